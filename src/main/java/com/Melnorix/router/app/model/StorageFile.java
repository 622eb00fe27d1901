package com.Melnorix.router.app.model;

import com.Melnorix.router.app.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson model for one file entry with name, type, modifyTime and size. Being Serializable, it can
 * travel in an Intent or a Bundle.
 */
public class StorageFile implements Serializable {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("type")
    private String type;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    @Expose
    @SerializedName("modifyTime")
    private Integer modifyTime;

    public Integer getModifyTime() {
        return modifyTime;
    }

    @Expose
    @SerializedName("size")
    private Long size;

    public Long getSize() {
        return size;
    }

    public String localPath;

    /**
     * Not from JSON; defaults to the router_online drawable id until code changes it.
     */
    public int extaType = R.mipmap.router_online;

}
