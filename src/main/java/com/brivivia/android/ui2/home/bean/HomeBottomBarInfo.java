/*
 * Describes one tab of the home bottom bar. Gson fills the title, type, icon URLs and font colors
 * from the JSON keys named in @SerializedName. position and the three drawable ids have no
 * annotation, so Gson fills them only from keys with the same field names and otherwise leaves 0.
 * All eleven fields go through a Parcel in one fixed order that writeToParcel, readFromParcel and
 * the Parcel constructor share. A new field must take the same slot in all three methods.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页底部tabbar
 */
public class HomeBottomBarInfo implements Parcelable {

    /**
     * JSON key names differ from the field names; for example "title" fills name and "active_icon"
     * fills selectIconUrl.
     */
    @SerializedName("title")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("default_icon")
    private String normalIconUrl;
    @SerializedName("active_icon")
    private String selectIconUrl;
    @SerializedName("default_font")
    private String normalColor;
    @SerializedName("active_font")
    private String selectColor;
    @SerializedName("top_icon")
    private String topIconUrl;

    /**
     * Has no JSON annotation and stays 0 unless set through setPosition or the Parcel.
     */
    private int position;

    /**
     * Drawable resource ids are stored as ints; 0 means none was set.
     */
    private int normalIcondrawableId;
    private int selectIcondrawableId;

    private int topIcondrawableId;

    /**
     * The anonymous TypeToken subclass keeps the generic ArrayList type for Gson. Gson returns
     * null for null or empty input and throws on malformed JSON.
     */
    public static List<HomeBottomBarInfo> parseList(String json) {
        Type type = new TypeToken<ArrayList<HomeBottomBarInfo>>() {
        }.getType();
        List<HomeBottomBarInfo> result = new Gson().fromJson(json, type);
        return result;
    }

    /**
     * Reads in write order: type, name, normal, select and top icon URLs, the two colors,
     * position, then the three drawable ids. This order differs from the field declaration order,
     * and any mismatch shifts every later field.
     */
    public void readFromParcel(Parcel in) {
        type = in.readInt();
        name = in.readString();
        normalIconUrl = in.readString();
        selectIconUrl = in.readString();
        topIconUrl = in.readString();
        normalColor = in.readString();
        selectColor = in.readString();
        position = in.readInt();
        normalIcondrawableId = in.readInt();
        selectIcondrawableId = in.readInt();
        topIcondrawableId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is written first even though it is declared after name; the readers expect this
        // order.
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(normalIconUrl);
        dest.writeString(selectIconUrl);
        dest.writeString(topIconUrl);
        dest.writeString(normalColor);
        dest.writeString(selectColor);
        dest.writeInt(position);
        dest.writeInt(normalIcondrawableId);
        dest.writeInt(selectIcondrawableId);
        dest.writeInt(topIcondrawableId);
    }

    public HomeBottomBarInfo() {
    }

    /**
     * Uses the same read order as readFromParcel, so the two must change together.
     */
    public HomeBottomBarInfo(Parcel in) {
        this.type = in.readInt();
        this.name = in.readString();
        this.normalIconUrl = in.readString();
        this.selectIconUrl = in.readString();
        this.topIconUrl = in.readString();
        this.normalColor = in.readString();
        this.selectColor = in.readString();
        this.position = in.readInt();
        this.normalIcondrawableId = in.readInt();
        this.selectIcondrawableId = in.readInt();
        this.topIcondrawableId = in.readInt();
    }

    public void setNormalColor(String normalColor) {
        this.normalColor = normalColor;
    }

    public String getName() {
        return this.name;
    }

    public void setNormalIconUrl(String normalIconUrl) {
        this.normalIconUrl = normalIconUrl;
    }

    public String getNormalColor() {
        return this.normalColor;
    }

    public void setNormalIcondrawableId(int normalIcondrawableId) {
        this.normalIcondrawableId = normalIcondrawableId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSelectColor(String selectColor) {
        this.selectColor = selectColor;
    }

    public String getNormalIconUrl() {
        return this.normalIconUrl;
    }

    public void setSelectIconUrl(String selectIconUrl) {
        this.selectIconUrl = selectIconUrl;
    }

    public int getNormalIcondrawableId() {
        return this.normalIcondrawableId;
    }

    public void setSelectIcondrawableId(int selectIcondrawableId) {
        this.selectIcondrawableId = selectIcondrawableId;
    }

    public int getPosition() {
        return this.position;
    }

    public void setTopIconUrl(String topIconUrl) {
        this.topIconUrl = topIconUrl;
    }

    public String getSelectColor() {
        return this.selectColor;
    }

    public void setTopIcondrawableId(int topIcondrawableId) {
        this.topIcondrawableId = topIcondrawableId;
    }

    public String getSelectIconUrl() {
        return this.selectIconUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSelectIcondrawableId() {
        return this.selectIcondrawableId;
    }

    public String getTopIconUrl() {
        return this.topIconUrl;
    }

    public int getTopIcondrawableId() {
        return this.topIcondrawableId;
    }

    public int getType() {
        return this.type;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Lists every field, including the local drawable ids and position.
        return "HomeBottomBarInfo{" +
                "type=" + type +
                ", name='" + name + '\'' +
                ", normalIconUrl='" + normalIconUrl + '\'' +
                ", selectIconUrl='" + selectIconUrl + '\'' +
                ", topIconUrl='" + topIconUrl + '\'' +
                ", normalColor='" + normalColor + '\'' +
                ", selectColor='" + selectColor + '\'' +
                ", position=" + position +
                ", normalIcondrawableId=" + normalIcondrawableId +
                ", selectIcondrawableId=" + selectIcondrawableId +
                ", topIcondrawableId=" + topIcondrawableId +
                '}';
    }

    /**
     * Delegates to the Parcel constructor, so parceling follows its read order.
     */
    public static final Parcelable.Creator<HomeBottomBarInfo> CREATOR = new Parcelable.Creator<HomeBottomBarInfo>() {
        @Override
        public HomeBottomBarInfo createFromParcel(Parcel source) {
            return new HomeBottomBarInfo(source);
        }

        @Override
        public HomeBottomBarInfo[] newArray(int size) {
            return new HomeBottomBarInfo[size];
        }
    };
}
