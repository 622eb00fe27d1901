/*
 * Result that keeps a raw JSON string, stored through setJson.
 */
package com.Melnorix.router.network.net.cloud;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class CmdAppPartyLoginAuthResult extends BaseResult {
    private String json;

    public void setJson(String json) {
        this.json = json;
    }
}
