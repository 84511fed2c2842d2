/*
 * Holds one gift entry (a numeric id, a name and a content text) that Gson fills from the JSON
 * keys id, giftname and giftcontent, and that can be passed between Android components as a
 * Parcel. JSON comes in through parseList or parseObject. Parcel data goes out through
 * writeToParcel and comes back through CREATOR, which calls the Parcel constructor, which in turn
 * calls readFromParcel.
 */
package com.brivivia.android.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GameRecommendGiftInfo implements Parcelable {
    @SerializedName("id")
    private int id;
    @SerializedName("giftname")
    private String name;
    @SerializedName("giftcontent")
    private String desc;

    public static List<GameRecommendGiftInfo> parseList(String json) {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds GameRecommendGiftInfo objects rather than maps. A null or empty string yields
        // null, and malformed JSON throws.
        Type type = new TypeToken<ArrayList<GameRecommendGiftInfo>>(){}.getType();
        
        return new Gson().fromJson(json, type);
    }
    
    public GameRecommendGiftInfo() {
        
    }
    
    public GameRecommendGiftInfo(Parcel in) {
        readFromParcel(in);
    }

    public static final Creator<GameRecommendGiftInfo> CREATOR = new Creator<GameRecommendGiftInfo>() {
        @Override
        public GameRecommendGiftInfo createFromParcel(Parcel in) {
            return new GameRecommendGiftInfo(in);
        }

        @Override
        public GameRecommendGiftInfo[] newArray(int size) {
            return new GameRecommendGiftInfo[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: int id, then name, then desc. Reordering
     * either side shifts every later value.
     */
    public void readFromParcel(Parcel in) {
        id = in.readInt();
        name = in.readString();
        desc = in.readString();
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.desc);
    }

    public static GameRecommendGiftInfo parseObject(String json) {
        return new Gson().fromJson(json, GameRecommendGiftInfo.class);
    }

    public String getDesc() {
        return desc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
