/*
 * Describes one form field in an issue form as delivered in JSON: its name, the kind of control
 * from formType, default and placeholder text, description and tips, whether it is required or
 * editable, and whether a verification code is tied to it. Gson fills it through parseList or
 * parseInfo. As a Parcelable, its writeToParcel and Parcel constructor must keep the same sixteen
 * values in the same order. The string constants list the formType and selectType values and the
 * int constants the tipsType values, but nothing in this class checks the fields against them.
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

/**
 * Issue配置信息
 */

public class IssueConfigInfo implements Parcelable {
    /**
     * 文本显示
     */
    public static final String FORM_TYPE_TEXT = "text";

    /**
     * 输入框显示
     */
    public static final String FORM_TYPE_INPUT = "input";

    /**
     * 图片显示
     */
    public static final String FORM_TYPE_IMAGE = "image";
    /**
     * 选择
     */
    public static final String FORM_TYPE_SELECT = "select";

    /**
     * 显示底部内容
     */
    public static final String SELECT_TYPE_BOTTOM = "bottom";

    /**
     * 选择APP
     */
    public static final String SELECT_TYPE_APP = "app";

    /**
     * 配置的文字
     */
    public static final int TIPS_TYPE_TEXT = 0;

    /**
     * 配置的HTML
     */
    public static final int TIPS_TYPE_HTML = 1;

    /**
     * 表单名
     */
    @SerializedName("form_name")
    private String formName;

    /**
     * 表单类型
     */
    @SerializedName("form_type")
    private String formType;

    /**
     * 表单占位符
     */
    @SerializedName("placeholder")
    private String placeholder;
    /**
     * 表单默认值
     */
    @SerializedName("default")
    private String defaultValue;

    /**
     * 表单说明
     */
    @SerializedName("title")
    private String title;

    /**
     * 表单描述
     */
    @SerializedName("desc")
    private String desc;

    /**
     * 描述标题
     */
    @SerializedName("desc_title")
    private String descTitle;

    /**
     * 表单选择
     */
    @SerializedName("select_type")
    private String selectType;

    /**
     * 表单提示内容
     */
    @SerializedName("tips")
    private String tips;

    /**
     * 配置类型 0:文字 1:HTML
     */
    @SerializedName("tips_type")
    private int tipsType;

    /**
     * 选择方式
     */
    @SerializedName("select_val")
    private List<IssueSelectInfo> selectList;

    /**
     * 是否需要填写
     */
    @SerializedName("required")
    private boolean required;
    /**
     * 是否需要验证码
     */
    @SerializedName("verifycode")
    private boolean verifyCode;

    /**
     * 验证码表单参数
     */
    @SerializedName("verifycode_form_name")
    private String verifyCodeFormName;

    /**
     * 验证码表单发送操作类型
     */
    @SerializedName("verifycode_optype")
    private int verifyCodeOptType;

    /**
     * 是否可修改
     */
    @SerializedName("modify")
    private boolean modify;

    /**
     * Reads in this order: formType, title, defaultValue, placeholder, formName, required,
     * descTitle, desc, tips, tipsType, verifyCode, verifyCodeFormName, verifyCodeOptType, modify,
     * selectType, selectList.
     */
    public IssueConfigInfo(Parcel source) {
        this.formType = source.readString();
        this.title = source.readString();
        this.defaultValue = source.readString();
        this.placeholder = source.readString();
        this.formName = source.readString();
        // Booleans travel as one byte each; any nonzero byte reads back as true.
        this.required = source.readByte() != 0;
        this.descTitle = source.readString();
        this.desc = source.readString();
        this.tips = source.readString();
        this.tipsType = source.readInt();
        this.verifyCode = source.readByte() != 0;
        this.verifyCodeFormName = source.readString();
        this.verifyCodeOptType = source.readInt();
        this.modify = source.readByte() != 0;
        this.selectType = source.readString();
        // Relies on IssueSelectInfo.CREATOR; a list written as null comes back as null rather than
        // empty.
        this.selectList = source.createTypedArrayList(IssueSelectInfo.CREATOR);
    }

    /**
     * Gson uses this constructor, so fields missing from the JSON keep Java defaults: null
     * strings, 0 ints and false flags.
     */
    public IssueConfigInfo() {
    }

    public static List<IssueConfigInfo> parseList(String jsonStr) {
        // TypeToken preserves the element type so each entry becomes an IssueConfigInfo; malformed
        // JSON throws JsonSyntaxException.
        Type objType = new TypeToken<ArrayList<IssueConfigInfo>>() {
        }.getType();
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, objType);
    }

    /**
     * Parses one form field object; unknown JSON keys are ignored.
     */
    public static IssueConfigInfo parseInfo(String jsonStr) {
        Gson gson = new Gson();
        return gson.fromJson(jsonStr, IssueConfigInfo.class);
    }

    public static final Creator<IssueConfigInfo> CREATOR = new Creator<IssueConfigInfo>() {

        @Override
        public IssueConfigInfo createFromParcel(Parcel source) {
            return new IssueConfigInfo(source);
        }

        @Override
        public IssueConfigInfo[] newArray(int size) {
            return new IssueConfigInfo[size];
        }

    };

    public int describeContents() {
        return 0;
    }

    /**
     * Any change here, such as a new field, must be mirrored at the same position in the Parcel
     * constructor, or every later value is read from the wrong bytes.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.formType);
        dest.writeString(this.title);
        dest.writeString(this.defaultValue);
        dest.writeString(this.placeholder);
        dest.writeString(this.formName);
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeString(this.descTitle);
        dest.writeString(this.desc);
        dest.writeString(this.tips);
        dest.writeInt(this.tipsType);
        dest.writeByte(this.verifyCode ? (byte) 1 : (byte) 0);
        dest.writeString(this.verifyCodeFormName);
        dest.writeInt(this.verifyCodeOptType);
        dest.writeByte(this.modify ? (byte) 1 : (byte) 0);
        dest.writeString(this.selectType);
        // writeTypedList writes the list length and then calls writeToParcel on each
        // IssueSelectInfo in turn.
        dest.writeTypedList(this.selectList);
    }

    /**
     * Holds the JSON key default, which is a Java keyword and so cannot be the field name.
     */
    public String getDefaultValue() {
        return defaultValue;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescTitle() {
        return descTitle;
    }

    public String getFormName() {
        return formName;
    }

    public String getFormType() {
        return formType;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public List<IssueSelectInfo> getSelectList() {
        return selectList;
    }

    public String getSelectType() {
        return selectType;
    }

    public String getTips() {
        return tips;
    }

    /**
     * Per the field note, 0 means text and 1 means HTML, the same values as TIPS_TYPE_TEXT and
     * TIPS_TYPE_HTML; other values pass through unchanged.
     */
    public int getTipsType() {
        return tipsType;
    }

    public String getTitle() {
        return title;
    }

    public String getVerifyCodeFormName() {
        return verifyCodeFormName;
    }

    public int getVerifyCodeOptType() {
        return verifyCodeOptType;
    }

    /**
     * Read from the JSON key modify, and false when that key is absent.
     */
    public boolean isModify() {
        return modify;
    }

    public boolean isRequired() {
        return required;
    }

    public boolean isVerifyCode() {
        return verifyCode;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescTitle(String descTitle) {
        this.descTitle = descTitle;
    }

    public void setFormName(String formName) {
        this.formName = formName;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setModify(boolean modify) {
        this.modify = modify;
    }

    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    /**
     * Stores the given list itself, so later changes by the caller show through this object.
     */
    public void setSelectList(List<IssueSelectInfo> selectList) {
        this.selectList = selectList;
    }

    public void setSelectType(String selectType) {
        this.selectType = selectType;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public void setTipsType(int tipsType) {
        this.tipsType = tipsType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVerifyCode(boolean verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setVerifyCodeFormName(String verifyCodeFormName) {
        this.verifyCodeFormName = verifyCodeFormName;
    }

    /**
     * Stored as given; this class attaches no meaning to the number.
     */
    public void setVerifyCodeOptType(int verifyCodeOptType) {
        this.verifyCodeOptType = verifyCodeOptType;
    }
}
