/*
 * Describes one game category entry with an id, a type and a title, plus a nested list of
 * HomeGameClassBean items from the "class_config" key. Gson builds the nested list when parseList
 * or fromJson parse the JSON. As a Parcelable it writes id, type, title, the nested list and then
 * the selection flag. readFromParcel and the Parcel constructor read in the same order, rebuilding
 * the nested list through HomeGameClassBean.CREATOR.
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
 * 游戏分类
 *
 */
public class HomeRankClassBean implements Parcelable {

    /**
     * Creates instances with the empty constructor and then fills them through readFromParcel,
     * which matches the Parcel constructor field for field.
     */
    public static final Parcelable.Creator<HomeRankClassBean> CREATOR = new Parcelable.Creator<HomeRankClassBean>() {
        @Override
        public HomeRankClassBean createFromParcel(Parcel source) {
            HomeRankClassBean data = new HomeRankClassBean();
            data.readFromParcel(source);
            return data;
        }

        @Override
        public HomeRankClassBean[] newArray(int size) {
            return new HomeRankClassBean[size];
        }
    };
    /**
     * ID
     */
    @SerializedName("id")
    private int id;
    /**
     * 类型
     */
    @SerializedName("type")
    private int type;
    /**
     * 名称
     */
    @SerializedName("title")
    private String title;
    /**
     * 子集
     */
    @SerializedName("class_config")
    private List<HomeGameClassBean> classConfig;
    /**
     * 是否选中
     */
    private boolean isSelected;

    /**
     * The TypeToken keeps the element type, so Gson also turns each nested "class_config" array
     * into HomeGameClassBean objects. Null input yields null, and malformed JSON throws.
     */
    public static List<HomeRankClassBean> parseList(String jsonStr) {
        TypeToken<ArrayList<HomeRankClassBean>> typeToken = new TypeToken<ArrayList<HomeRankClassBean>>() {
        };
        Gson gson = new Gson();
        List<HomeRankClassBean> beanList = gson.fromJson(jsonStr, typeToken.getType());
        return beanList;
    }

    public List<HomeGameClassBean> getClassConfig() {
        return classConfig;
    }

    public void setClassConfig(List<HomeGameClassBean> classConfig) {
        this.classConfig = classConfig;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.title);
        // writeTypedList asks each HomeGameClassBean to write itself in turn, and the readers
        // rebuild them with that class's CREATOR. Both sides therefore depend on
        // HomeGameClassBean's own parcel format, and a null list comes back as null.
        dest.writeTypedList(this.classConfig);
        // Casting the ternary's result gives the same single byte, 1 or 0, that the other beans
        // write for their flags.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
    }

    public void readFromParcel(Parcel source) {
        this.id = source.readInt();
        this.type = source.readInt();
        this.title = source.readString();
        this.classConfig = source.createTypedArrayList(HomeGameClassBean.CREATOR);
        this.isSelected = source.readByte() != 0;
    }

    public HomeRankClassBean() {
    }

    public HomeRankClassBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readInt();
        this.title = in.readString();
        this.classConfig = in.createTypedArrayList(HomeGameClassBean.CREATOR);
        this.isSelected = in.readByte() != 0;
    }

    public static HomeRankClassBean fromJson(String json) {
        return new Gson().fromJson(json, HomeRankClassBean.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
