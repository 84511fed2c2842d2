/*
 * Robolectric tests for dialogs the app opens from its own openers: the big download button, the
 * photo picker and the game detail page. setUp starts the StubServer, logs out and makes a plain
 * Activity to host views and dialogs. Tests that need an account log in by phone with the code the
 * server recorded, and game data comes from the stub through an ApiRequest. Each test acts on the
 * opener, takes the dialog from ShadowDialog, clicks through it, and checks that it closes and
 * what it started, downloaded or reserved.
 */
package com.brivivia.android.ui.dialog;

import static com.brivivia.android.ui.dialog.DialogTestSupport.click;
import static com.brivivia.android.ui.dialog.DialogTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.CompoundButton;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.core.AppConfig;
import com.brivivia.android.common.helper.PhotoPicker;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui2.gamedetail.GameDetailActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.HomeFloatInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.user.UserManager;
import com.brivivia.sdk.common.user.UserManagerAccess;
import com.brivivia.sdk.data.loader.DataLoader;
import com.brivivia.sdk.data.loader.LoaderConstants;
import com.brivivia.sdk.data.loader.SmsLoader;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import api.ApiRequest;
import download.DownloadManager;
import stubserver.StubServer;

/**
 * Dialogs the app opens itself, reached from their openers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ThisApplication.class)
public class OpenedDialogsTest {

    private Application app;
    private Activity activity;

    @Before
    public void setUp() {
        StubServer.start();
        UserManagerAccess.reload();
        // Each test starts logged out; the reserve test logs in itself.
        UserManager.logout();
        app = RuntimeEnvironment.getApplication();
        // Host for the button and for dialogs opened from it.
        activity = Robolectric.setupActivity(Activity.class);
    }

    @Test
    public void magicButtonOffersNormalOrFastDownloadForAGameWithAFastPackage() {
        // The stub's game as JSON, so fast-package fields can be added that the stub does not
        // send.
        JsonObject json = new Gson().toJsonTree(game("1002")).getAsJsonObject();
        json.addProperty("jiasu_appid", "91002");
        json.addProperty("jiasu_filehash", "hash91002");
        // The fast package reuses the normal package's address but has its own file hash, which is
        // how the download assertions tell the two apart.
        json.addProperty("jiasu_packageaddress", json.get("packageaddress").getAsString());
        json.addProperty("jiasu_packagebytes", 1024);
        BigMagicButton button = new BigMagicButton(activity);
        show(button, new Gson().fromJson(json, AppInfo.class));
        button.checkFirstRun();

        button.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChooseDownloadDialog);
        // Picking the fast download closes the chooser.
        click(dialog.findViewById(R.id.tv_quicken));
        assertFalse(dialog.isShowing());
        assertNotNull(DownloadManager.getDownloadFile("hash91002"));
        // Only the fast package's hash is registered with DownloadManager; the normal one is not.
        assertNull(DownloadManager.getDownloadFile(game("1002").getFileHash()));
    }

    @Test
    public void reserveDialogTogglesWifiOnlyAndCancelReservesNothing() {
        login("13800000002");
        // Calendar permissions are granted up front so the reserve dialog opens without a
        // permission request in between.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        BigMagicButton button = new BigMagicButton(activity);
        show(button, game("1013"));

        button.performClick();
        OrderGameDialog dialog = (OrderGameDialog) ShadowDialog.getLatestDialog();
        CompoundButton wifi = dialog.binding.wifiSwitch;
        // Read before the tap, so the check holds whichever state the switch starts in.
        boolean before = wifi.isChecked();
        click(dialog.findViewById(R.id.rl_order_wifi_download));
        assertEquals(!before, wifi.isChecked());
        click(dialog.findViewById(R.id.btn_cancel));
        assertFalse(dialog.isShowing());
        // The stub's reservation set under "10002" has no entry for game 1013 after cancel.
        assertFalse(StubServer.state().setOf(StubServer.state().reservations, "10002").contains("1013"));
    }

    @Test
    public void photoPickerOffersCameraAndAlbum() {
        // Camera permission is granted so taking a photo goes straight to the capture intent.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The picked-path callback does nothing; only the dialog and the intent it starts are
        // checked.
        new PhotoPicker(false, path -> { }).showPhotoDialog();
        ModifyUserPhotoDialog dialog = (ModifyUserPhotoDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.app_tv_take_photo));
        // The capture intent is started from the host activity, not from the application.
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertFalse(dialog.isShowing());

        new PhotoPicker(false, path -> { }).showPhotoDialog();
        dialog = (ModifyUserPhotoDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.app_tv_cancel));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gameDetailShowsTheNewbieWelfareWhoseImageOpensTheWelfarePage() {
        Intent intent = new Intent().putExtra(GameDetailActivity.KEY_APP_ID, "1001");
        GameDetailActivity detail = Robolectric.buildActivity(GameDetailActivity.class, intent).setup().get();
        // Waits for the page to load its game before changing the config the welfare dialog reads.
        waitFor(() -> detail.appInfo != null);
        // Gives the base URL for the images and the jump page used below.
        String base = StubServer.start();
        AppConfig.newbieWelfareImgUrl = base + "img/newbie.png";
        AppConfig.homeFloatInfo = new Gson().fromJson("{\"icon\":\"" + base + "img/float.png\"}", HomeFloatInfo.class);
        AppConfig.welfareJumpInfo = new Gson().fromJson("{\"type\":2,\"url\":\"" + base + "page/welfare\"}", JumpInfo.class);
        detail.showNewbieWelfareDialog();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof NewbieWelfareDialog);
        NewbieWelfareDialog dialog = (NewbieWelfareDialog) ShadowDialog.getLatestDialog();
        // Cleared so the next started activity can only be the one the image tap starts.
        shadowOf(app).clearNextStartedActivities();
        click(dialog.mIvImage);
        assertFalse(dialog.isShowing());
        // The tap opens a web page whose web_url extra is the welfare jump's URL.
        assertEquals(base + "page/welfare", shadowOf(app).getNextStartedActivity().getStringExtra("web_url"));
    }

    private void login(String phone) {
        SmsLoader.sendSmsCode("", phone, "", LoaderConstants.SMS_TYPE_LOGIN);
        assertTrue(DataLoader.loginByPhone(phone, StubServer.state().smsCodes.get(phone), "").isSuccess());
    }

    private static AppInfo game(String appId) {
        // Fetches the game's AppInfo from the stub by appid, parsed straight into AppInfo.
        return (AppInfo) new ApiRequest(10251).addParam("appid", appId).setDataClass(AppInfo.class).execute().getData();
    }

    private void show(BigMagicButton button, AppInfo appInfo) {
        // Attaches the button to the activity so its clicks can open dialogs.
        activity.setContentView(button);
        // The button reads its game from the tag; refreshState then sets its state from that
        // AppInfo.
        button.setTag(appInfo);
        button.refreshState();
    }
}
