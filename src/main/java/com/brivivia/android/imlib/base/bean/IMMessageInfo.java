/*
 * Holds one chat message as a plain data object that moves two ways: Gson maps each field to the
 * JSON key in its SerializedName, and Android's Parcel flattens it so it can be passed between
 * components. The message carries header data (ids, sender display data, status, type, self and
 * read flags, sequence, timestamp), a text string, nested image, video, tips and custom objects,
 * and an opaque Serializable SDK object of type M. Each nested class is itself Parcelable, so
 * writeToParcel hands them to writeParcelable and readFromParcel rebuilds them through their
 * CREATOR fields. Writing and reading must visit the fields in the same order.
 */
package com.brivivia.android.imlib.base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 消息信息
 */
public class IMMessageInfo<M extends Serializable> implements Parcelable {

    /**
     * Message type codes stored in elemType. The values are not contiguous (4, 6, 7 and 8 have no
     * constant here), so compare against these names rather than testing ranges.
     */
    public static final int MSG_TYPE_TEXT = 1;
    public static final int MSG_TYPE_CUSTOM = 2;
    public static final int MSG_TYPE_IMAGE = 3;
    public static final int MSG_TYPE_VIDEO = 5;
    public static final int MSG_TYPE_GROUP_TIPS = 9;

    // 消息状态
    public static final int MSG_STATUS_SENDING = 1; // 发送中
    /**
     * Status codes run from 1 to 6 in declaration order. They travel as a plain int, through
     * writeInt in a parcel and as a number under the status key in JSON.
     */
    public static final int MSG_STATUS_SEND_SUCC = 2; // 发送成功
    public static final int MSG_STATUS_SEND_FAIL = 3; // 发送失败
    public static final int MSG_STATUS_HAS_DELETED = 4; // 已删除
    public static final int MSG_STATUS_LOCAL_IMPORTED = 5; // 自定义导入消息
    public static final int MSG_STATUS_LOCAL_REVOKED = 6; // 消息被撤销(本地状态)

    /**
     * Each SerializedName sets the JSON key Gson uses both when writing and when reading, so
     * renaming the Java field does not change the JSON, but editing the annotation does.
     */
    @SerializedName("msg_id")
    private String msgId;

    /**
     * 会话id(群聊时，消息所属群组Id，C2C时，代表消息所属Id)
     */
    @SerializedName("group_id")
    private String groupId;

    /**
     * The JSON key is user_id. The value is read and written through getUserId and setUserId with
     * no checks, so it may be null.
     */
    @SerializedName("user_id")
    private String userId;

    /**
     * 昵称
     */
    @SerializedName("nick_name")
    private String nickName;

    /**
     * 消息发起方user_id
     */
    @SerializedName("sender_id")
    private String senderId;

    /**
     * 好友备注
     */
    @SerializedName("friend_remark")
    private String friendRemark;

    /**
     * 群名片
     */
    @SerializedName("name_card")
    private String nameCard;

    /**
     * 头像
     */
    @SerializedName("face_url")
    private String faceUrl;

    /**
     * 本地自定义数据
     */
    @SerializedName("local_custom_data")
    private String localCustomData;

    /**
     * 云端自定义数据
     */
    @SerializedName("cloud_custom_data")
    private String cloudCustomData;

    /**
     * 消息状态 {@see IMMessageInfo.MSG_STATUS_SENDING}
     * {@see IMMessageInfo.MSG_STATUS_SEND_SUCC}
     * {@see IMMessageInfo.MSG_STATUS_SEND_FAIL}
     * {@see IMMessageInfo.MSG_STATUS_HAS_DELETED}
     */
    @SerializedName("status")
    private int status;

    /**
     * 消息类型 {@see IMMessageInfo.MSG_TYPE_TEXT}
     * {@see IMMessageInfo.MSG_TYPE_CUSTOM}
     * {@see IMMessageInfo.MSG_TYPE_IMAGE}
     * {@see IMMessageInfo.MSG_TYPE_VIDEO}
     * {@see IMMessageInfo.MSG_TYPE_GROUP_TIPS}
     */
    @SerializedName("elemType")
    private int elemType;

    /**
     * 是否是自己发的消息
     */
    @SerializedName("is_self")
    private boolean isSelf;

    /**
     * 消息是否已读
     */
    @SerializedName("is_read")
    private boolean isRead;

    /**
     * 所属群聊，@人列表
     */
    @SerializedName("group_at_user_list")
    private List<String> groupAtUserList;

    /**
     * 消息序列号
     */
    @SerializedName("seq")
    private long seq;

    /**
     * 时间戳
     */
    @SerializedName("timestamp")
    private long timestamp;

    /**
     * 文本消息信息
     */
    @SerializedName("text_msg_content")
    private String textMsgContent;

    /**
     * 图片消息信息
     */
    @SerializedName("image_msg_content")
    private IMImageMsgInfo imageMsgContent;

    /**
     * 视频消息信息
     */
    @SerializedName("video_msg_content")
    private IMVideoMsgInfo videoMsgContent;

    /**
     * 提示消息信息
     */
    @SerializedName("tips_msg_content")
    private IMTipsMsgInfo tipsMsgContent;

    /**
     * 自定义消息信息
     */
    @SerializedName("custom_msg_content")
    private IMCustomMsgInfo customMsgContent;

    /**
     * M is bounded by Serializable because this field is parceled with writeSerializable rather
     * than as a Parcelable. Gson can resolve M when reading JSON only if it is given the full
     * parameterized type. With the raw IMMessageInfo class it has no concrete class for this
     * field.
     */
    @SerializedName("sdk_message")
    private M sdkMessage;

    /**
     * Used by Gson and by code that fills the message through setters. Every field starts at its
     * Java default: null for references, 0 for numbers and false for the two flags.
     */
    public IMMessageInfo() {

    }

    /**
     * Delegates to readFromParcel, so the read order is defined in one place for the outer class.
     */
    public IMMessageInfo(Parcel source) {
        readFromParcel(source);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only content this bit
        // mask reports.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.msgId);
        dest.writeString(this.groupId);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.senderId);
        dest.writeString(this.friendRemark);
        dest.writeString(this.nameCard);
        dest.writeString(this.faceUrl);
        dest.writeString(this.localCustomData);
        dest.writeString(this.cloudCustomData);
        // status and elemType are written as raw ints, so any int survives the trip, including
        // values that match no constant.
        dest.writeInt(this.status);
        dest.writeInt(this.elemType);
        // Parcel has no boolean writer here, so each flag becomes one byte: 1 for true and 0 for
        // false.
        dest.writeByte(this.isSelf ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        // writeStringList also accepts a null list. createStringArrayList on the read side then
        // returns null, so a null list stays null instead of becoming empty.
        dest.writeStringList(this.groupAtUserList);
        dest.writeLong(this.seq);
        dest.writeLong(this.timestamp);
        dest.writeString(this.textMsgContent);
        // writeParcelable records the object's class name before its contents, and a null object
        // is written as a null marker. This lets messages without image, video, tips or custom
        // content round-trip with those fields still null.
        dest.writeParcelable(this.imageMsgContent, flags);
        dest.writeParcelable(this.videoMsgContent, flags);
        dest.writeParcelable(this.tipsMsgContent, flags);
        dest.writeParcelable(this.customMsgContent, flags);
        // Uses Java serialization, so M and every object it references must be Serializable.
        // Otherwise Parcel throws a RuntimeException at this point. The value is written last, so
        // the other fields are unaffected by the size of the SDK object.
        dest.writeSerializable(this.sdkMessage);
    }

    /**
     * Mirrors writeToParcel field by field. Suppose a new String were written after faceUrl but
     * never read here. localCustomData would receive that string, and every later read would shift
     * by one value, which can corrupt or break the whole message.
     */
    public void readFromParcel(Parcel source) {
        this.msgId = source.readString();
        this.groupId = source.readString();
        this.userId = source.readString();
        this.nickName = source.readString();
        this.senderId = source.readString();
        this.friendRemark = source.readString();
        this.nameCard = source.readString();
        this.faceUrl = source.readString();
        this.localCustomData = source.readString();
        this.cloudCustomData = source.readString();
        this.status = source.readInt();
        this.elemType = source.readInt();
        // Any nonzero byte reads back as true, which matches the 1 and 0 bytes written for the two
        // flags.
        this.isSelf = source.readByte() != 0;
        this.isRead = source.readByte() != 0;
        // createStringArrayList returns a new ArrayList, or null when a null list was written, so
        // callers must handle both cases.
        this.groupAtUserList = source.createStringArrayList();
        this.seq = source.readLong();
        this.timestamp = source.readLong();
        this.textMsgContent = source.readString();
        // Passing the nested class's own loader lets Parcel find the app class named in the
        // parcel. A loader that cannot see app classes would fail to rebuild the object.
        this.imageMsgContent = source.readParcelable(IMImageMsgInfo.class.getClassLoader());
        this.videoMsgContent = source.readParcelable(IMVideoMsgInfo.class.getClassLoader());
        this.tipsMsgContent = source.readParcelable(IMTipsMsgInfo.class.getClassLoader());
        this.customMsgContent = source.readParcelable(IMCustomMsgInfo.class.getClassLoader());
        // The cast is unchecked because of type erasure. If the serialized object is not really an
        // M, the error surfaces only where a caller uses the value as M, not here.
        this.sdkMessage = (M) source.readSerializable();
    }

    /**
     * Android looks up this static CREATOR field by reflection when it unparcels an IMMessageInfo.
     * It is declared with the raw type, so objects it creates carry no M, and callers cast as
     * needed.
     */
    public static final Creator<IMMessageInfo> CREATOR = new Creator<IMMessageInfo>() {

        @Override
        public IMMessageInfo createFromParcel(Parcel source) {
            // The new message is filled through the Parcel constructor, so it reads fields in the
            // same order as readFromParcel.
            return new IMMessageInfo(source);
        }

        @Override
        public IMMessageInfo[] newArray(int size) {
            return new IMMessageInfo[size];
        }
    };

    public long getSeq() {
        return seq;
    }

    public void setTipsMsgContent(IMTipsMsgInfo tipsMsgContent) {
        this.tipsMsgContent = tipsMsgContent;
    }

    public void setVideoMsgContent(IMVideoMsgInfo videoMsgContent) {
        this.videoMsgContent = videoMsgContent;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setTextMsgContent(String textMsgContent) {
        this.textMsgContent = textMsgContent;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCloudCustomData() {
        return cloudCustomData;
    }

    public IMCustomMsgInfo getCustomMsgContent() {
        return customMsgContent;
    }

    public int getStatus() {
        return status;
    }

    public IMTipsMsgInfo getTipsMsgContent() {
        return tipsMsgContent;
    }

    public String getTextMsgContent() {
        return textMsgContent;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUserId() {
        return userId;
    }

    public int getElemType() {
        return elemType;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public IMVideoMsgInfo getVideoMsgContent() {
        return videoMsgContent;
    }

    public String getFriendRemark() {
        return friendRemark;
    }

    public boolean isRead() {
        return isRead;
    }

    public List<String> getGroupAtUserList() {
        return groupAtUserList;
    }

    public boolean isSelf() {
        return isSelf;
    }

    public IMImageMsgInfo getImageMsgContent() {
        return imageMsgContent;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setCloudCustomData(String cloudCustomData) {
        this.cloudCustomData = cloudCustomData;
    }

    public String getLocalCustomData() {
        return localCustomData;
    }

    public void setCustomMsgContent(IMCustomMsgInfo customMsgContent) {
        this.customMsgContent = customMsgContent;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setElemType(int elemType) {
        this.elemType = elemType;
    }

    public String getNameCard() {
        return nameCard;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setFriendRemark(String friendRemark) {
        this.friendRemark = friendRemark;
    }

    /**
     * Returns whatever was last set or unparceled, typed as M only by the unchecked cast in
     * readFromParcel.
     */
    public M getSdkMessage() {
        return sdkMessage;
    }

    /**
     * The list reference itself is stored and returned by getGroupAtUserList without a copy. Later
     * changes a caller makes to the list are therefore seen by this message and by anyone else
     * holding it.
     */
    public void setGroupAtUserList(List<String> groupAtUserList) {
        this.groupAtUserList = groupAtUserList;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setImageMsgContent(IMImageMsgInfo imageMsgContent) {
        this.imageMsgContent = imageMsgContent;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setLocalCustomData(String localCustomData) {
        this.localCustomData = localCustomData;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setNameCard(String nameCard) {
        this.nameCard = nameCard;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Maps to the isRead field, which Gson writes under is_read. setSelf below does the same for
     * is_self.
     */
    public void setRead(boolean read) {
        isRead = read;
    }

    public void setSdkMessage(M sdkMessage) {
        this.sdkMessage = sdkMessage;
    }

    public void setSelf(boolean self) {
        isSelf = self;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    /**
     * 图片消息
     */
    public static class IMImageMsgInfo implements Parcelable {

        /**
         * Image kind codes 0 to 2 stored in type. They travel as a plain int in both the parcel
         * and the JSON.
         */
        public static final int IMAGE_TYPE_ORIGIN = 0;    // 原图
        public static final int IMAGE_TYPE_THUMB = 1;     // 缩略图
        public static final int IMAGE_TYPE_LARGE = 2;     // 大图

        /**
         * 本地图片路径地址, 本地数据时有效
         */
        @SerializedName("path")
        private String path;

        /**
         * 网络图片地址, 远端数据时有效
         */
        @SerializedName("img_url")
        private String imgUrl;

        /**
         * The JSON key is uuid. It is parceled third, after path and imgUrl.
         */
        @SerializedName("uuid")
        private String uuid;

        /**
         * 图片类型
         * {@see IMImageMsgInfo#IMAGE_TYPE_ORIGIN} 原图数据
         * {@see  IMImageMsgInfo#IMAGE_TYPE_THUMB} 缩略图数据
         * {@see IMImageMsgInfo#IMAGE_TYPE_LARGE} 大图数据
         */
        @SerializedName("type")
        private int type;

        /**
         * 原始图片大小
         */
        @SerializedName("size")
        private int size;

        /**
         * 原始图片宽
         */
        @SerializedName("width")
        private int width;

        /**
         * 原始图片高
         */
        @SerializedName("height")
        private int height;

        public IMImageMsgInfo() {

        }

        /**
         * Reads the same seven values in the same order as readFromParcel instead of calling it.
         * This constructor, readFromParcel and writeToParcel must therefore all be changed
         * together.
         */
        public IMImageMsgInfo(Parcel source) {
            this.path = source.readString();
            this.imgUrl = source.readString();
            this.uuid = source.readString();
            this.type = source.readInt();
            this.size = source.readInt();
            this.width = source.readInt();
            this.height = source.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.path);
            dest.writeString(this.imgUrl);
            dest.writeString(this.uuid);
            dest.writeInt(this.type);
            dest.writeInt(this.size);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        /**
         * Lets an existing object be refilled from a parcel. It reads the same order as the
         * constructor above.
         */
        public void readFromParcel(Parcel source) {
            this.path = source.readString();
            this.imgUrl = source.readString();
            this.uuid = source.readString();
            this.type = source.readInt();
            this.size = source.readInt();
            this.width = source.readInt();
            this.height = source.readInt();
        }

        /**
         * Found by Parcel when the outer readFromParcel calls readParcelable for the image field.
         * It rebuilds the image through the Parcel constructor.
         */
        public static final Creator<IMImageMsgInfo> CREATOR = new Creator<IMImageMsgInfo>() {

            @Override
            public IMImageMsgInfo createFromParcel(Parcel source) {
                return new IMImageMsgInfo(source);
            }

            @Override
            public IMImageMsgInfo[] newArray(int size) {
                return new IMImageMsgInfo[size];
            }
        };

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getPath() {
            return path;
        }

        public int getSize() {
            return size;
        }

        public int getType() {
            return type;
        }

        public String getUuid() {
            return uuid;
        }

        public int getHeight() {
            return height;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }

    /**
     * 提示消息
     */
    public static class IMTipsMsgInfo implements Parcelable {

        /**
         * 无效信息
         */
        public static final int GROUP_TIPS_TYPE_INVALID = 0x0; // 无效

        /**
         * 加入群组
         */
        public static final int GROUP_TIPS_TYPE_JOIN = 0x1; // 加入群组

        /**
         * 邀请加入群组
         */
        public static final int GROUP_TIPS_TYPE_INVITE = 0x2; // 邀请加入群组

        /**
         * 离开群组
         */
        public static final int GROUP_TIPS_TYPE_QUIT = 0x3; // 离开群组

        /**
         * 踢出群聊
         */
        public static final int GROUP_TIPS_TYPE_KICKED = 0x4; // 踢出群聊

        /**
         * 设置管理员
         */
        public static final int GROUP_TIPS_TYPE_SET_ADMIN = 0x5; // 设置管理员

        /**
         * 取消管理员
         */
        public static final int GROUP_TIPS_TYPE_CANCEL_ADMIN = 0x6; // 取消管理员

        /**
         * 群信息变更
         */
        public static final int GROUP_TIPS_TYPE_GROUP_INFO_CHANGE = 0x7; // 群信息变更

        /**
         * 群成员信息变更
         */
        public static final int GROUP_TIPS_TYPE_MEMBER_INFO_CHANGE = 0x8; // 群成员信息变更

        /**
         * Holds a tips kind code as a raw int. Unparceling and Gson both accept any int, including
         * values outside 0 to 8.
         */
        @SerializedName("type")
        private int type;

        /**
         * im 组id
         */
        @SerializedName("group_id")
        private String groupId;

        public IMTipsMsgInfo() {

        }

        /**
         * Reads type and then groupId, matching writeToParcel. readFromParcel below repeats the
         * same two reads.
         */
        public IMTipsMsgInfo(Parcel source) {
            this.type = source.readInt();
            this.groupId = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Two values, int then String. Any field added later must be appended here and in both
            // read paths in the same position.
            dest.writeInt(this.type);
            dest.writeString(this.groupId);
        }

        public void readFromParcel(Parcel source) {
            this.type = source.readInt();
            this.groupId = source.readString();
        }

        public static final Creator<IMTipsMsgInfo> CREATOR = new Creator<IMTipsMsgInfo>() {

            @Override
            public IMTipsMsgInfo createFromParcel(Parcel source) {
                return new IMTipsMsgInfo(source);
            }

            @Override
            public IMTipsMsgInfo[] newArray(int size) {
                return new IMTipsMsgInfo[size];
            }
        };

        public String getGroupId() {
            return groupId;
        }

        public int getType() {
            return type;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * 视频消息
     */
    public static class IMVideoMsgInfo<VM extends Serializable> implements Parcelable {

        /**
         * 视频唯一标识
         */
        @SerializedName("videoUUID")
        private String videoUUID;

        /**
         * 本地视频路径
         */
        @SerializedName("videoPath")
        private String videoPath;

        /**
         * 视频大小
         */
        @SerializedName("videoSize")
        private int videoSize;

        /**
         * 时长
         */
        @SerializedName("duration")
        private int duration;

        /**
         * 视频封面唯一标识
         */
        @SerializedName("snapshotUUID")
        private String snapshotUUID;

        /**
         * 视频封面本地路径
         */
        @SerializedName("snapshotPath")
        private String snapshotPath;

        /**
         * 视频封面大小
         */
        @SerializedName("snapshotSize")
        private int snapshotSize;

        /**
         * 视频封面宽
         */
        @SerializedName("snapshotWidth")
        private int snapshotWidth;

        /**
         * 视频封面高
         */
        @SerializedName("snapshotHeight")
        private int snapshotHeight;

        /**
         * VM is bounded by Serializable for the same reason as M in the outer class: it is
         * parceled last with writeSerializable. Gson needs the parameterized type to give it a
         * concrete class when reading JSON.
         */
        @SerializedName("sdkVideoModel")
        private VM sdkVideoModel;

        public IMVideoMsgInfo() {

        }

        /**
         * Reads strings and ints in the order writeToParcel writes them, then the Serializable
         * model. It duplicates readFromParcel, so the two must stay identical.
         */
        public IMVideoMsgInfo(Parcel source) {
            this.videoUUID = source.readString();
            this.videoPath = source.readString();
            this.videoSize = source.readInt();
            this.duration = source.readInt();
            this.snapshotUUID = source.readString();
            this.snapshotPath = source.readString();
            this.snapshotSize = source.readInt();
            this.snapshotWidth = source.readInt();
            this.snapshotHeight = source.readInt();
            this.sdkVideoModel = (VM) source.readSerializable();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order is the video uuid, path, size and duration, then the cover uuid, path,
            // size, width and height, then the SDK model. The last write throws a RuntimeException
            // if the model holds anything not Serializable.
            dest.writeString(this.videoUUID);
            dest.writeString(this.videoPath);
            dest.writeInt(this.videoSize);
            dest.writeInt(this.duration);
            dest.writeString(this.snapshotUUID);
            dest.writeString(this.snapshotPath);
            dest.writeInt(this.snapshotSize);
            dest.writeInt(this.snapshotWidth);
            dest.writeInt(this.snapshotHeight);
            dest.writeSerializable(this.sdkVideoModel);
        }

        public void readFromParcel(Parcel source) {
            this.videoUUID = source.readString();
            this.videoPath = source.readString();
            this.videoSize = source.readInt();
            this.duration = source.readInt();
            this.snapshotUUID = source.readString();
            this.snapshotPath = source.readString();
            this.snapshotSize = source.readInt();
            this.snapshotWidth = source.readInt();
            this.snapshotHeight = source.readInt();
            // The cast is unchecked. A serialized object of the wrong type surfaces only where
            // getSdkVideoModel's result is used as VM.
            this.sdkVideoModel = (VM) source.readSerializable();
        }

        /**
         * Declared with the raw type, like the outer CREATOR, so the outer readParcelable gets an
         * IMVideoMsgInfo whose VM is unknown.
         */
        public static final Creator<IMVideoMsgInfo> CREATOR = new Creator<IMVideoMsgInfo>() {

            @Override
            public IMVideoMsgInfo createFromParcel(Parcel source) {
                return new IMVideoMsgInfo(source);
            }

            @Override
            public IMVideoMsgInfo[] newArray(int size) {
                return new IMVideoMsgInfo[size];
            }
        };

        public void setSnapshotPath(String snapshotPath) {
            this.snapshotPath = snapshotPath;
        }

        public int getDuration() {
            return duration;
        }

        public void setSnapshotSize(int snapshotSize) {
            this.snapshotSize = snapshotSize;
        }

        public VM getSdkVideoModel() {
            return sdkVideoModel;
        }

        public void setSnapshotUUID(String snapshotUUID) {
            this.snapshotUUID = snapshotUUID;
        }

        public void setSnapshotWidth(int snapshotWidth) {
            this.snapshotWidth = snapshotWidth;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public int getSnapshotHeight() {
            return snapshotHeight;
        }

        public void setVideoSize(int videoSize) {
            this.videoSize = videoSize;
        }

        public String getSnapshotPath() {
            return snapshotPath;
        }

        public void setVideoUUID(String videoUUID) {
            this.videoUUID = videoUUID;
        }

        public int getSnapshotSize() {
            return snapshotSize;
        }

        public String getSnapshotUUID() {
            return snapshotUUID;
        }

        public int getSnapshotWidth() {
            return snapshotWidth;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public int getVideoSize() {
            return videoSize;
        }

        public String getVideoUUID() {
            return videoUUID;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setSdkVideoModel(VM sdkVideoModel) {
            this.sdkVideoModel = sdkVideoModel;
        }

        public void setSnapshotHeight(int snapshotHeight) {
            this.snapshotHeight = snapshotHeight;
        }
    }

    /**
     * 自定义消息
     */
    public static class IMCustomMsgInfo implements Parcelable {

        /**
         * 自定义消息
         */
        @SerializedName("data")
        private String data;

        /**
         * 标识信息 比如: 通话请求
         */
        @SerializedName("description")
        private String description;

        /**
         * 扩展
         */
        @SerializedName("extension")
        private String extension;

        public IMCustomMsgInfo() {

        }

        /**
         * Reads data, description and extension in the order writeToParcel writes them.
         * readFromParcel repeats the same reads.
         */
        public IMCustomMsgInfo(Parcel source) {
            this.data = source.readString();
            this.description = source.readString();
            this.extension = source.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Three strings, each of which may be null. A null written here reads back as null
            // rather than as an empty string.
            dest.writeString(this.data);
            dest.writeString(this.description);
            dest.writeString(this.extension);
        }

        public void readFromParcel(Parcel source) {
            this.data = source.readString();
            this.description = source.readString();
            this.extension = source.readString();
        }

        /**
         * Parcelable.Creator is the same interface the other classes refer to as Creator. It is
         * spelled out in full here but behaves the same way.
         */
        public static final Parcelable.Creator<IMCustomMsgInfo> CREATOR = new Parcelable.Creator<IMCustomMsgInfo>() {

            @Override
            public IMCustomMsgInfo createFromParcel(Parcel source) {
                return new IMCustomMsgInfo(source);
            }

            @Override
            public IMCustomMsgInfo[] newArray(int size) {
                return new IMCustomMsgInfo[size];
            }
        };

        public String getData() {
            return data;
        }

        public String getDescription() {
            return description;
        }

        public String getExtension() {
            return extension;
        }

        public void setData(String data) {
            this.data = data;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setExtension(String extension) {
            this.extension = extension;
        }
    }
}
