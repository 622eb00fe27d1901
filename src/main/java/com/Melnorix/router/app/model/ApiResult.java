/*
 * Gson model for a reply holding a "stok" string, a "code" number and an "info" list of
 * StorageFile. info starts as an empty list when the JSON has no such key.
 */
package com.Melnorix.router.app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ApiResult{

    @Expose
    @SerializedName("stok")
    private String stok;

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("info")
    private List<StorageFile> info = new ArrayList<>();

    public List<StorageFile> getInfo() {
        return info;
    }

    public Integer getCode() {
        return code;
    }

    public String getStok() {
        return stok;
    }
}
