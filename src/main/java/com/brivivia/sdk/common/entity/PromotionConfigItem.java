/*
 * Holds one promotion slot as a numeric type code plus a list of BannerMsgInfo entries, read from
 * JSON with Gson and passed between components as a Parcelable. Gson fills the two private fields
 * from the keys "type" and "list". The Parcel constructor, readFromParcel and writeToParcel move
 * the same two fields in one order, int first and then the typed list, so all three must change
 * together. parseList and fromJson catch parse exceptions and return an empty list or null
 * instead.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 推广通用单条数据
 */
public class PromotionConfigItem implements Parcelable {
    /**
     * Compared against the TYPE_PROMOTION_* constants below; Gson leaves it 0 when the JSON has no
     * "type" key, and 0 matches none of them.
     */
    @SerializedName("type")
    private int type;

    /**
     * Parcel readers such as readParcelable and createTypedArrayList rebuild instances through the
     * Parcel constructor.
     */
    public static final Creator<PromotionConfigItem> CREATOR = new Creator<PromotionConfigItem>() {
        @Override
        public PromotionConfigItem createFromParcel(Parcel in) {
            return new PromotionConfigItem(in);
        }

        @Override
        public PromotionConfigItem[] newArray(int size) {
            return new PromotionConfigItem[size];
        }
    };

    public int getType() {
        return type;
    }

    public static final int TYPE_PROMOTION_SDK_LOGIN_CONNECTION = 1; // SDK登录-双弹接口
    public static final int TYPE_PROMOTION_SDK_CHARGE_CONNECTION = 2; // SDK充值-双弹接口
    public static final int TYPE_PROMOTION_SDK_SERVICE = 3; // SDK客户服务
    public static final int TYPE_PROMOTION_PAOMADENG = 4; // 跑马灯接口
    public static final int TYPE_PROMOTION_BOX_UNLOGIN_CONNECTION = 5; // 盒子游戏界面点击-未登录-双弹接口
    public static final int TYPE_PROMOTION_BOX_CHARGE_CONNECTION = 6; // 盒子充值-双弹接口
    public static final int TYPE_PROMOTION_BOX_GAME_DOWNLOAD = 7; // 下载包的广告接口 包含下载成功和启动游戏广告
    public static final int TYPE_PROMOTION_BOX_SUPERCARD_CONNECTION = 8; // 盒子超级卡-双弹接口
    public static final int TYPE_PROMOTION_BOX_SERVICE = 9; // 盒子客户服务
    public static final int TYPE_PROMOTION_SDK_FLOAT_WINDOW = 11; // 悬浮窗
    public static final int TYPE_PROMOTION_BOX_HOME_BOTTOM_PAGE = 13; // 首页底部资源位
    public static final int TYPE_PROMOTION_BOX_SEARCH_PAGE = 14; // 搜索页
    public static final int TYPE_PROMOTION_DONOT_GET_BY_821 = -1; //本字段不走接口，而是根据821 其他接口控制
    public static final int TYPE_PROMOTION_BOX_EXIT_CONNECT = 15; //退出推广
    public static final int TYPE_PROMOTION_BOX_GAME_DETAIL_DIALOG = 16; //游戏详情页弹窗推广
    public static final int TYPE_PROMOTION_BOX_WUYOU_DETAIL = 17; //无忧推广详情
    public static final int TYPE_PROMOTION_BOX_WUYOU_INTRODUCE = 18; //无忧推广介绍
    public static final int TYPE_PROMOTION_BOX_GAME_HUB = 19; //游戏hub底部资源位
    public static final int TYPE_PROMOTION_BOX_SEARCH_PAGE_NEW = 20; //搜索页推广

    /**
     * May be null if the JSON omits "list"; writeTypedList then records a null list, and
     * createTypedArrayList reads it back as null rather than empty.
     */
    @SerializedName("list")
    private List<BannerMsgInfo> list;

    public List<BannerMsgInfo> getList() {
        return list;
    }

    /**
     * The anonymous TypeToken subclass keeps the element type at runtime, so Gson builds
     * PromotionConfigItem objects rather than maps. Any parse failure yields a new empty list, but
     * Gson itself returns null for null input.
     */
    public static List<PromotionConfigItem> parseList(String json) {
        try {
            // 使用匿名内部类保留泛型类型信息
            Type listType = new TypeToken<ArrayList<PromotionConfigItem>>() {
            }.getType();
            return new Gson().fromJson(json, listType);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Overwrites this instance in place, reading in writeToParcel order; the Parcel must be
     * positioned at the start of this object's data.
     */
    public void readFromParcel(Parcel in) {
        type = in.readInt();
        list = in.createTypedArrayList(BannerMsgInfo.CREATOR);
    }

    public PromotionConfigItem(Parcel in) {
        type = in.readInt();
        list = in.createTypedArrayList(BannerMsgInfo.CREATOR);
    }

    /**
     * Returns null instead of throwing when the text cannot be parsed into this shape, so callers
     * must null-check.
     */
    @Nullable
    public static PromotionConfigItem fromJson(String data) {
        try {
            return new Gson().fromJson(data, PromotionConfigItem.class);
        } catch (Exception e) {
            return null;
        }
    }

    public PromotionConfigItem() {

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(type);
        parcel.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setList(List<BannerMsgInfo> list) {
        this.list = list;
    }

    public void setType(int type) {
        this.type = type;
    }
}
