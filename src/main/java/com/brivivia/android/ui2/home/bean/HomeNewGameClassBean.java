/*
 * Describes one category of the new-game section: an id, a title and an int type parsed from JSON,
 * plus a local selection flag. Lists are parsed with Gson through parseList and single objects
 * through fromJson. As a Parcelable it writes id, type, title and the flag in that order, and
 * readFromParcel and the Parcel constructor must read in the same order. It also declares four int
 * constants with values 0 to 3.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 新游推荐
 *
 */
public class HomeNewGameClassBean implements Parcelable {

    /**
     * This CREATOR delegates to the Parcel constructor; readFromParcel reads the same order and
     * refills an existing instance instead.
     */
    public static final Parcelable.Creator<HomeNewGameClassBean> CREATOR = new Parcelable.Creator<HomeNewGameClassBean>() {
        @Override
        public HomeNewGameClassBean createFromParcel(Parcel source) {
            return new HomeNewGameClassBean(source);
        }

        @Override
        public HomeNewGameClassBean[] newArray(int size) {
            return new HomeNewGameClassBean[size];
        }
    };
    /**
     * 最近发布
     */
    public static final int TYPE_RECENTLY_LAUNCHED = 0;

    /**
     * 开始测试
     */
    public static final int TYPE_START_TEST = 1;

    /**
     * 开放预约
     */
    public static final int TYPE_NEWGAME_ORDER = 2;

    /**
     * 开服表
     */
    public static final int TYPE_OPEN_SERVER = 3;

    /**
     * ID
     */
    @SerializedName("id")
    private int id;
    /**
     * 名称
     */
    @SerializedName("title")
    private String title;
    /**
     * 类型
     */
    @SerializedName("type")
    private int type;
    /**
     * 是否选中
     */
    private boolean isSelected;

    /**
     * The TypeToken tells Gson that the list elements are beans of this class; without it they
     * would come back as generic maps. Null JSON gives null, and malformed JSON throws.
     */
    public static List<HomeNewGameClassBean> parseList(String jsonStr) {
        TypeToken<ArrayList<HomeNewGameClassBean>> typeToken = new TypeToken<ArrayList<HomeNewGameClassBean>>() {
        };
        Gson gson = new Gson();
        List<HomeNewGameClassBean> beanList = gson.fromJson(jsonStr, typeToken.getType());
        return beanList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reordering these writes without changing both readers would shift every later field read
        // from the Parcel.
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        // The selection flag is parceled too, so the chosen state is kept when the bean is passed
        // along.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.type = source.readInt();
        this.title = source.readString();
        this.isSelected = source.readByte() != 0;
    }

    public HomeNewGameClassBean() {
    }

    public HomeNewGameClassBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.isSelected = in.readByte() != 0;
    }

    public static HomeNewGameClassBean fromJson(String json) {
        return new Gson().fromJson(json, HomeNewGameClassBean.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
