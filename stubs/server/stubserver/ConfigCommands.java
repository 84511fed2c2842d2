package stubserver;

import com.brivivia.sdk.data.loader.LoaderConstants;
import com.google.gson.JsonObject;

/**
 * Configuration, reports and analytics events (kept in state().reports), the SDK update check and the SDK licence check (the app's update
 * check is in DownloadCommands).
 */
class ConfigCommands {

    static void register(StubServer server) {
        // The licence check never passes here.
        server.on("sdk/check", call -> StubServer.Reply.error(0, "unauthorised"));
        server.on("sdk/update", call -> {
            JsonObject result = new JsonObject();
            result.addProperty("isupdate", 0);
            return StubServer.Reply.ok(result);
        });
        server.on(LoaderConstants.CMD_SDK_CONFIG, call -> StubServer.Reply.ok(call.data().get("sdkconfig")));
        server.on(LoaderConstants.CMD_SERVICE_INFO,
                call -> StubServer.Reply.ok(call.data().getAsJsonObject("sdkconfig").get("serviceinfo")));
        server.on(LoaderConstants.CMD_APP_CONFIG, call -> StubServer.Reply.ok(call.data().get("appconfig")));
        server.on(LoaderConstants.CMD_PROMOTIONS, call -> StubServer.Reply.ok(call.data().get("promotions")));
        // No ad-statistics platform is configured.
        server.on(LoaderConstants.CMD_STATIS_CONFIG, call -> StubServer.Reply.ok(""));
        server.on(LoaderConstants.CMD_ANALYTICS, call -> {
            JsonObject event = new JsonObject();
            event.addProperty("event", call.param("event"));
            event.addProperty("app", call.param("app"));
            event.add("params", com.google.gson.JsonParser.parseString(call.param("params")));
            call.state().reports.add(event);
            return StubServer.Reply.ok();
        });
        server.on(LoaderConstants.CMD_REPORT, call -> {
            JsonObject report = call.params.deepCopy();
            report.remove("i");
            report.addProperty("deviceid", call.common.getOrDefault("deviceid", ""));
            report.addProperty("userid", call.common.getOrDefault("userid", ""));
            call.state().reports.add(report);
            System.out.println("[server] report " + report);
            return StubServer.Reply.ok();
        });
    }
}
