/*
 * Holds one Advance.AutoMaint message behind a getter and setter that keep the given reference; it
 * starts null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.Advance;

public class Protocal2304Parser extends BaseProtoBufParser {
    private Advance.AutoMaint autoMaint;

    public Advance.AutoMaint getAutoMaint() {
        return autoMaint;
    }

    public void setAutoMaint(Advance.AutoMaint autoMaint) {
        this.autoMaint = autoMaint;
    }
}
