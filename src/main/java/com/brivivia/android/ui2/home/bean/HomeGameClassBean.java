/*
 * Describes one game category with id, name, type, icon URL and a selected flag, read from JSON by
 * Gson as a single object or a list. It goes through a Parcel in the order classId, className,
 * type, img, selected. The writer, readFromParcel and the Parcel constructor all use that order.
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
 * 游戏分类
 */
public class HomeGameClassBean implements Parcelable {
    /**
     * Named values for type; nothing in this class checks type against them, so any int from JSON
     * is kept.
     */
    public static final int TYPE_WANFA = 1;
    public static final int TYPE_TRAIT = 2;

    /**
     * The id is kept as a string, exactly as it arrives under "classid".
     */
    @SerializedName("classid")
    private String classId;

    @SerializedName("classname")
    private String className;
    /**
     * 1玩法 2特色
     */
    @SerializedName("type")
    private int type;

    /**
     * The JSON "icon" value is stored as img.
     */
    @SerializedName("icon")
    private String img;

    /**
     * Can come from JSON; defaults to false when the key is absent.
     */
    @SerializedName("selected")
    private boolean selected;

    public HomeGameClassBean() {
    }

    /**
     * The TypeToken keeps the ArrayList element type. Null or empty JSON gives null, and malformed
     * JSON throws.
     */
    public static List<HomeGameClassBean> parseList(String json) {
        Type type = new TypeToken<ArrayList<HomeGameClassBean>>() {
        }.getType();
        List<HomeGameClassBean> result = new Gson().fromJson(json, type);
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.classId);
        dest.writeString(this.className);
        dest.writeInt(this.type);
        dest.writeString(this.img);
        // The boolean is written as a byte, 1 or 0.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read in the same order writeToParcel writes, or every later field shifts.
     */
    public void readFromParcel(Parcel source) {
        this.classId = source.readString();
        this.className = source.readString();
        this.type = source.readInt();
        this.img = source.readString();
        this.selected = source.readByte() != 0;
    }

    public HomeGameClassBean(Parcel in) {
        this.classId = in.readString();
        this.className = in.readString();
        this.type = in.readInt();
        this.img = in.readString();
        this.selected = in.readByte() != 0;
    }

    /**
     * Returns null when json is null or empty.
     */
    public static HomeGameClassBean parse(String json) {
        HomeGameClassBean result = new Gson().fromJson(json, HomeGameClassBean.class);
        return result;
    }

    public String getClassId() {
        return this.classId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getClassName() {
        return this.className;
    }

    public String getImg() {
        return this.img;
    }

    public int getType() {
        return this.type;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Rebuilds instances through the Parcel constructor, which follows the write order.
     */
    public static final Creator<HomeGameClassBean> CREATOR = new Creator<HomeGameClassBean>() {
        @Override
        public HomeGameClassBean createFromParcel(Parcel source) {
            return new HomeGameClassBean(source);
        }

        @Override
        public HomeGameClassBean[] newArray(int size) {
            return new HomeGameClassBean[size];
        }
    };

}
