/*
 * Describes one VIP benefit tile: an int type code, a title, an icon, hint text, a selection flag,
 * a jump target, and a nested VipEquityDetailInfo under the ext key. Gson fills it from JSON, and
 * it travels as a Parcelable. Unlike the other classes here, the Parcel constructor reads the
 * fields inline rather than through readFromParcel, so it must be kept in step with writeToParcel
 * by hand.
 */
package com.brivivia.android.ui2.vip.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

public class VipEquityItem implements Parcelable {

    /**
     * Codes for the type field, 1 through 10. Nothing in this class checks that type holds one of
     * them, so other values pass through Gson and the Parcel unchanged.
     */
    public static final int TYPE_PLAYER_REBATE = 1;//玩家号返利
    public static final int TYPE_DAILY_REBATE = 2;//日常返利
    public static final int TYPE_BIG_SEASON_GIFT = 3;//大季度礼包
    public static final int TYPE_CLOUD_GAME_WELFARE = 4;//云商礼包
    public static final int TYPE_TRADE_WELFARE = 5;//交易优惠
    public static final int TYPE_SIGN_IN_WELFARE = 6;//签到福利
    public static final int TYPE_VIP_BADGE = 7;//VIP角标
    public static final int TYPE_GAME_ALL_STRATEGY = 8;//游戏VIP全部攻略
    public static final int TYPE_VIP_ACTIVITY = 9;//VIP专属活动
    public static final int TYPE_PENDING = 10;//待开放

    @SerializedName("type")
    private int type;

    @SerializedName("title")
    private String name;

    @SerializedName("icon")
    private String icon;

    @SerializedName("tips")
    private String tips;//辅助提示

    /**
     * Mapped from the isSelected key and also writable through setSelected, so a value set in code
     * is carried across a Parcel too.
     */
    @SerializedName("isSelected")
    private boolean isSelected;


    @SerializedName("ext")
    private VipEquityDetailInfo vipEquityDetailInfo;

    @SerializedName("actobj")
    private JumpInfo jumpInfo;//跳转Bean

    public String getIcon() {
        return icon;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public String getTips() {
        return tips;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VipEquityDetailInfo getVipEquityDetailInfo() {
        return vipEquityDetailInfo;
    }

    public void setVipEquityDetailInfo(VipEquityDetailInfo vipEquityDetailInfo) {
        this.vipEquityDetailInfo = vipEquityDetailInfo;
    }

    public VipEquityItem() {
    }


    /**
     * Reads in the exact order writeToParcel writes: type, name, icon, tips, the selected byte,
     * jumpInfo, then vipEquityDetailInfo.
     */
    public VipEquityItem(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.tips = in.readString();
        // Any nonzero byte counts as true; writeToParcel writes only 1 or 0.
        this.isSelected = in.readByte() != 0;
        this.jumpInfo = in.readParcelable(JumpInfo.class.getClassLoader());
        // The nested detail is rebuilt through VipEquityDetailInfo's CREATOR by readParcelable; a
        // null detail written by writeParcelable comes back as null.
        this.vipEquityDetailInfo = in.readParcelable(VipEquityDetailInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.tips);
        // The flag is encoded as one byte, 1 for true and 0 for false, and decoded by the != 0
        // check in the Parcel constructor.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.jumpInfo, flags);
        // Written last, matching the last read in the Parcel constructor; the nested object writes
        // its own fields in its own order.
        dest.writeParcelable(this.vipEquityDetailInfo, flags);
    }



    /**
     * The framework and readParcelable use this to rebuild a tile through the Parcel constructor.
     */
    public static final Creator<VipEquityItem> CREATOR = new Creator<VipEquityItem>() {
        @Override
        public VipEquityItem createFromParcel(Parcel source) {
            return new VipEquityItem(source);
        }

        @Override
        public VipEquityItem[] newArray(int size) {
            return new VipEquityItem[size];
        }
    };
}
