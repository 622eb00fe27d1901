package com.Melnorix.router.app.activity.Anew.Mesh.Bean;

import com.google.gson.annotations.SerializedName;

/**
 * The cloud's list of router models that can be managed through the cloud; en is the English
 * list of model names.
 */
public class SupportTypeBean {

    @SerializedName("en")
    private String en;

    public String getEn() {
        return en;
    }
}
