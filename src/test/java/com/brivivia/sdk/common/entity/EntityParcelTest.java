/*
 * Checks that a fixed list of data classes write and read their parcels symmetrically, and that a
 * few JSON factories parse and reject input as expected. For each class name that loads, filled
 * builds an instance with a distinct value in every field, and its Gson JSON becomes the expected
 * form. The same parcel bytes are read back once through CREATOR and, when the class has it, once
 * more through readFromParcel into a fresh instance; both results must serialize to the same JSON.
 * All values come from one shared counter, so the fields hold different values and a slot read out
 * of order changes the output.
 */
package com.brivivia.sdk.common.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SplashInfo;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data classes write their parcels by hand, keeping writeToParcel, the Parcel constructor and
 * readFromParcel in step; a field read in the wrong slot shows up as a changed value.
 */
@RunWith(RobolectricTestRunner.class)
public class EntityParcelTest {
    /**
     * Fully qualified names are loaded reflectively, so one list can cover classes from several
     * packages; a name that does not load is skipped at runtime.
     */
    private static final String[] PARCELLED = {
            "com.brivivia.sdk.common.entity.AppInfo", "com.brivivia.sdk.common.entity.PromotionConfigItem",
            "com.brivivia.sdk.common.entity.PushInfo", "com.brivivia.sdk.common.entity.QueryUserStateResp",
            "com.brivivia.sdk.common.entity.RealPlayVideoInfo", "com.brivivia.sdk.common.entity.RebateInfo",
            "com.brivivia.sdk.common.entity.RebateIntroInfo", "com.brivivia.sdk.common.entity.VipInfo",
            "com.brivivia.sdk.common.entity.VipOptionInfo", "com.brivivia.sdk.common.entity.VipPrivilegeInfo",
            "com.brivivia.sdk.common.entity.VipServiceConfigInfo", "com.brivivia.sdk.common.entity.VirtualPaidInfo",
            "com.brivivia.sdk.common.entity.WelfareCoinRecordInfo",
            "com.brivivia.android.common.entity.AllRankAppInfo", "com.brivivia.android.common.entity.AltAccountInfo",
            "com.brivivia.android.common.entity.AmwayInfo", "com.brivivia.android.common.entity.AnswerInfo",
            "com.brivivia.android.common.entity.AppCouponListInfo", "com.brivivia.android.common.entity.AppGiftInfo",
            "com.brivivia.android.common.entity.AskQuestionPushInfo", "com.brivivia.android.common.entity.BankInfo",
            "com.brivivia.android.common.entity.GameRecommendGiftInfo", "com.brivivia.android.common.entity.GameRecommendInfo",
            "com.brivivia.android.common.entity.GoodsInfo", "com.brivivia.android.common.entity.HighScoreMustPlayInfo",
            "com.brivivia.android.common.entity.HomeGameInfo", "com.brivivia.android.common.entity.HomeRankingInfo",
            "com.brivivia.android.common.entity.IntegralGoodsInfo", "com.brivivia.android.common.entity.IntegralInfo",
            "com.brivivia.android.common.entity.InviteRankInfo", "com.brivivia.android.common.entity.IssueConfigInfo",
            "com.brivivia.android.common.entity.IssueInfo", "com.brivivia.android.common.entity.PriceRangeInfo",
            "com.brivivia.android.common.entity.QaInfo", "com.brivivia.android.common.entity.ReconmendAppInfo",
            "com.brivivia.android.common.entity.RecycleAltAccountInfo", "com.brivivia.android.common.entity.RedDotInfo",
            "com.brivivia.android.common.entity.ReportInfo", "com.brivivia.android.common.entity.ReturnTaskInfo",
            "com.brivivia.android.common.entity.RewardsTaskInfo", "com.brivivia.android.common.entity.RollMsgInfo",
            "com.brivivia.android.common.entity.SaleAppInfo", "com.brivivia.android.common.entity.SaveMoneyCardInfo",
            "com.brivivia.android.common.entity.SeizeTreasureBaseInfo", "com.brivivia.android.common.entity.SignInInfo",
            "com.brivivia.android.common.entity.SplashInfo", "com.brivivia.android.common.entity.StrategyAppInfo",
            "com.brivivia.android.common.entity.StrategyInfo", "com.brivivia.android.common.entity.UserRankingInfo",
            "com.brivivia.android.data.bean.HomeHotPartTwoResp", "com.brivivia.android.imlib.base.bean.IMMessageInfo",
            "com.brivivia.android.imlib.base.bean.IMProgressInfo",
            "com.brivivia.android.ui2.cloud.bean.CloudAppBuyPriceInfo", "com.brivivia.android.ui2.cloud.bean.CloudAppInitInfo",
            "com.brivivia.android.ui2.cloud.bean.CloudAppSearchResp", "com.brivivia.android.ui2.cloud.bean.CloudBindGameDeviceBusInfo",
            "com.brivivia.android.ui2.cloud.bean.CloudDeviceGoodsItemInfo", "com.brivivia.android.ui2.cloud.bean.CloudDeviceInfo",
            "com.brivivia.android.ui2.cloud.bean.CloudFunInfo", "com.brivivia.android.ui2.cloud.bean.CloudGoodsBuyResp",
            "com.brivivia.android.ui2.cloud.bean.CloudMainInfo",
            "com.brivivia.android.ui2.home.bean.HomeADSplashCache", "com.brivivia.android.ui2.home.bean.HomeBottomBarInfo",
            "com.brivivia.android.ui2.home.bean.HomeBottomTabCache", "com.brivivia.android.ui2.home.bean.HomeCalendarGameBean",
            "com.brivivia.android.ui2.home.bean.HomeGameClassBean", "com.brivivia.android.ui2.home.bean.HomeGameRankBean",
            "com.brivivia.android.ui2.home.bean.HomeNewGameClassBean", "com.brivivia.android.ui2.home.bean.HomeRankClassBean",
            "com.brivivia.android.ui2.home.bean.HomeTabInfo", "com.brivivia.android.ui2.home.bean.HomeTopTabCache",
            "com.brivivia.android.ui2.vip.bean.UserVipInfo", "com.brivivia.android.ui2.vip.bean.VipActiveHistoryList",
            "com.brivivia.android.ui2.vip.bean.VipCompareItem", "com.brivivia.android.ui2.vip.bean.VipEquityDetailInfo",
            "com.brivivia.android.ui2.vip.bean.VipEquityItem",
            "com.evtarix.emuclicklib.base.ToolGlobalConfig", "com.evtarix.emuclicklib.bean.Plan",
            "com.evtarix.emuclicklib.bean.PlanDetail", "com.evtarix.emuclicklib.bean.Point",
            "com.evtarix.emuclicklib.bean.PointEventInfo", "com.evtarix.emuclicklib.bean.RecorderInfo",
    };

    /** Local state the class keeps out of its parcel on purpose. */
    private static final java.util.Set<String> LOCAL = new java.util.HashSet<>(java.util.Arrays.asList(
            "IntegralGoodsInfo.endTime"));

    /**
     * Gson serializes the non-static, non-transient fields, so comparing the JSON strings compares
     * every field the parcel should carry, nested objects and lists included.
     */
    private final Gson gson = new Gson();
    /**
     * Incremented on every valueOf call and never reset inside an instance; JUnit builds a new
     * test instance per test method, so each test starts counting from zero.
     */
    private int counter;

    @Test
    public void everyFieldSurvivesTheParcelThroughCreatorAndReadFromParcel() throws Exception {
        // Counts the classes actually exercised; the final assertion fails the test if no listed
        // class could be loaded.
        int checked = 0;
        for (String name : PARCELLED) {
            Class<?> clazz;
            try {
                clazz = Class.forName(name);
            } catch (ClassNotFoundException e) {
                continue; // not in the build yet
            }
            // Depth 0 lets nested Parcelable fields and list elements go two levels down before
            // valueOf leaves them null.
            Object original = filled(clazz, 0);
            // Taken from the source object before parceling; both read paths must reproduce
            // exactly this string.
            String expected = gson.toJson(original);

            Parcel parcel = Parcel.obtain();
            ((Parcelable) original).writeToParcel(parcel, 0);
            // Rewinds to the start; without this, createFromParcel would begin reading at the end
            // of the written data.
            parcel.setDataPosition(0);
            // getField only finds public fields, so a class whose CREATOR is not public fails here
            // with NoSuchFieldException.
            Parcelable.Creator<?> creator = (Parcelable.Creator<?>) clazz.getField("CREATOR").get(null);
            // The message names the class and the read path, so a failure points at the reader
            // that went wrong.
            assertEquals(name + " via CREATOR", expected, gson.toJson(creator.createFromParcel(parcel)));

            Method readFromParcel = findReadFromParcel(clazz);
            if (readFromParcel != null) {
                // The same bytes are rewound again, so the second reader sees exactly what the
                // first one did.
                parcel.setDataPosition(0);
                // A fresh no-argument instance: any field the parcel did not supply keeps its
                // constructor value, which differs from the filled value and shows up in the
                // comparison.
                Object refilled = newInstance(clazz);
                readFromParcel.invoke(refilled, parcel);
                assertEquals(name + " via readFromParcel", expected, gson.toJson(refilled));
            }
            // Returns the parcel to Android's pool once both readers have used it.
            parcel.recycle();
            checked++;
        }
        assertTrue(checked > 0);
    }

    @Test
    public void jumpInfoParsesFromJsonAndRejectsMalformedInput() {
        // Example: type 2, the URL and openbox 1 must come back through the getters; the JSON key
        // is openbox while the getter is getOpenBox.
        JumpInfo info = JumpInfo.fromJson("{\"type\":2,\"url\":\"https://example.invalid/a\",\"openbox\":1}");
        assertEquals(2, info.getType());
        assertEquals("https://example.invalid/a", info.getUrl());
        assertEquals(1, info.getOpenBox());
        // A truncated object and an empty string both yield null instead of throwing.
        assertNull(JumpInfo.fromJson("{\"type\":"));
        assertNull(JumpInfo.fromJson(""));
        // A malformed list parses as empty rather than null.
        assertTrue(AppInfo.parseList("[{\"appid\":").isEmpty());

        // Data classes hold their jump under the "actobj" key.
        SplashInfo splash = SplashInfo.fromJson("{\"actobj\":{\"type\":69,\"id\":\"7\"}}");
        // The nested actobj object becomes the splash's JumpInfo, with the id kept as a string.
        assertEquals(69, splash.getJumpInfo().getType());
        assertEquals("7", splash.getJumpInfo().getId());
    }

    /**
     * getMethod finds public methods only, inherited ones included; a class without a public
     * readFromParcel(Parcel) gets null here, and that read path is skipped.
     */
    private static Method findReadFromParcel(Class<?> clazz) {
        try {
            return clazz.getMethod("readFromParcel", Parcel.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    /**
     * Uses the declared no-argument constructor, made accessible so private ones work too; a class
     * without one makes getDeclaredConstructor throw NoSuchMethodException, which fails the test.
     */
    private static Object newInstance(Class<?> clazz) throws Exception {
        java.lang.reflect.Constructor<?> constructor = clazz.getDeclaredConstructor();
        constructor.setAccessible(true);
        return constructor.newInstance();
    }

    /** An instance whose every field holds a distinct value; nesting stops after two levels. */
    private Object filled(Class<?> clazz, int depth) throws Exception {
        Object object = newInstance(clazz);
        // Walks up the superclass chain so inherited fields are filled as well, stopping before
        // Object.
        for (Class<?> c = clazz; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                // Static and transient fields are skipped, and so are LOCAL entries, keyed as the
                // declaring class's simple name, a dot and the field name; a skipped field keeps
                // whatever the constructor gave it.
                if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0
                        || LOCAL.contains(c.getSimpleName() + "." + field.getName())) {
                    continue;
                }
                // Makes non-public fields writable through reflection.
                field.setAccessible(true);
                Object value = valueOf(field.getType(), field.getGenericType(), depth);
                // Null means the type is not handled or the depth limit was reached, so the field
                // keeps its default.
                if (value != null) {
                    field.set(object, value);
                }
            }
        }
        return object;
    }

    private Object valueOf(Class<?> type, Type generic, int depth) throws Exception {
        // Bumped before the type checks, so every call uses up a number, even one that returns
        // null, and that shifts the values of later fields.
        counter++;
        // Worked values for a call numbered 5: a String gets v5, an int 5, a long 1005, a double
        // 5.5, a float 5.25 and a boolean false.
        if (type == String.class) return "v" + counter;
        if (type == int.class || type == Integer.class) return counter;
        if (type == long.class || type == Long.class) return 1000L + counter;
        if (type == double.class || type == Double.class) return counter + 0.5;
        if (type == float.class || type == Float.class) return counter + 0.25f;
        // Booleans alternate: even calls give true and odd calls give false.
        if (type == boolean.class || type == Boolean.class) return counter % 2 == 0;
        // Strings and primitive types are produced at any depth; lists and nested objects stop at
        // depth 2 and return null.
        if (depth >= 2) return null;
        if (List.class.isAssignableFrom(type) && generic instanceof ParameterizedType) {
            // Only the first type argument is used; a wildcard, type variable or parameterized
            // element is not a Class, so the list field stays unset.
            Type element = ((ParameterizedType) generic).getActualTypeArguments()[0];
            if (!(element instanceof Class)) return null;
            List<Object> list = new ArrayList<>();
            // Builds exactly one element at depth plus one; if the element comes back null,
            // because its type is unsupported or the depth limit was hit, the list is still set
            // but stays empty.
            Object item = valueOf((Class<?>) element, element, depth + 1);
            if (item != null) list.add(item);
            return list;
        }
        // Abstract types, interfaces included, cannot be instantiated and are left null; concrete
        // Parcelable types are filled recursively.
        if (Parcelable.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
            return filled(type, depth + 1);
        }
        return null;
    }
}
