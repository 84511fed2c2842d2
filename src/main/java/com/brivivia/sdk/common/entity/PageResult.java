package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One page of a list command: {"list": [...], "page": n, "hasmore": 0|1}.
 */
public class PageResult<T> {

    @SerializedName("list")
    private List<T> list;
    @SerializedName("page")
    private int page;
    @SerializedName("hasmore")
    private int hasMore;

    /**
     * The type to hand to HttpRequest.Builder.addCommand for a page of itemClass.
     */
    public static Type typeOf(Class<?> itemClass) {
        return TypeToken.getParameterized(PageResult.class, itemClass).getType();
    }

    public List<T> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public boolean hasMore() {
        return hasMore == 1;
    }
}
