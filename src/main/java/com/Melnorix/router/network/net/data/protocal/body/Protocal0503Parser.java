/*
 * Holds the guest network settings as one immutable protobuf, guest_info. Getters read from it,
 * and each setter replaces it with a rebuilt copy. Band getters find the 2.4 GHz or 5 GHz entry by
 * type through indexOf. Band setters read the current entry, change one field and write it back at
 * the same index, so the other fields stay as they were. mGuestDetails is a separate array that
 * none of these accessors read.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMWifi;

import java.util.ArrayList;
import java.util.List;

/**
 * Guest Wi-Fi. The band flag of the accessors is true for 2.4 GHz and false for 5 GHz; setters
 * edit guest_info, the message sent back with setWifiGuestNet.
 */
public class Protocal0503Parser extends BaseProtoBufParser {
    public GuestDetail[] mGuestDetails;
    /**
     * Starts as the default instance, so before a response is loaded the getters return protobuf
     * defaults such as "" and 0, never null.
     */
    public UcMWifi.proto_guest_info guest_info = UcMWifi.proto_guest_info.getDefaultInstance();

    public Protocal0503Parser(int count) {
        mGuestDetails = new GuestDetail[count];
        for (int i = 0; i < count; i++) {
            mGuestDetails[i] = new GuestDetail();
        }
    }

    /**
     * Linear scan that returns the first entry of the matching type. It returns -1 when guest_info
     * has no entry for that band.
     */
    private int indexOf(boolean is24g) {
        UcMWifi.WIFI_TYPE type = is24g ? UcMWifi.WIFI_TYPE.WIFI_2G : UcMWifi.WIFI_TYPE.WIFI_5G;
        for (int i = 0; i < guest_info.getGuestDetailCount(); i++) {
            if (guest_info.getGuestDetail(i).getType() == type) {
                return i;
            }
        }
        return -1;
    }

    private UcMWifi.proto_guest_detail detail(boolean is24g) {
        int i = indexOf(is24g);
        // A missing band yields the default detail, so getters return "" or 0 and do not throw.
        return i < 0 ? UcMWifi.proto_guest_detail.getDefaultInstance() : guest_info.getGuestDetail(i);
    }

    /**
     * The message is immutable, so the list entry is replaced through toBuilder and build. If the
     * band is absent, nothing changes and no error is reported.
     */
    private Protocal0503Parser setDetail(boolean is24g, UcMWifi.proto_guest_detail.Builder detail) {
        int i = indexOf(is24g);
        if (i >= 0) {
            guest_info = guest_info.toBuilder().setGuestDetail(i, detail).build();
        }
        return this;
    }

    public String getSsid(boolean is24g) {
        return detail(is24g).getGuestSsid();
    }

    public String getPasswd(boolean is24g) {
        return detail(is24g).getGuestPasswd();
    }

    public String getPrefix(boolean is24g) {
        return detail(is24g).getSsidPrefix();
    }

    public int getEnable(boolean is24g) {
        return detail(is24g).getGuestEnable();
    }

    public Protocal0503Parser setEnable(boolean is24g, int enable) {
        // Read-modify-write: the current entry is copied, only the enable field is changed, and
        // setDetail stores the result at the same index.
        return setDetail(is24g, detail(is24g).toBuilder().setGuestEnable(enable));
    }

    public Protocal0503Parser setSsid(boolean is24g, String ssid) {
        return setDetail(is24g, detail(is24g).toBuilder().setGuestSsid(ssid));
    }

    public Protocal0503Parser setPasswd(boolean is24g, String passwd) {
        return setDetail(is24g, detail(is24g).toBuilder().setGuestPasswd(passwd));
    }

    public int getLimitTime() {
        return guest_info.getLimitTime();
    }

    public Protocal0503Parser setLimitTime(int limitTime) {
        // guest_info is rebuilt whole, so every other field and the band entries carry over
        // unchanged.
        guest_info = guest_info.toBuilder().setLimitTime(limitTime).build();
        return this;
    }

    public int getLimitRate() {
        return guest_info.getLimitRate();
    }

    public Protocal0503Parser setLimitRate(int limitRate) {
        guest_info = guest_info.toBuilder().setLimitRate(limitRate).build();
        return this;
    }

    public int getMaxLimit() {
        return guest_info.getMaxLimit();
    }

    public List<Integer> getRatetToptions() {
        // Returns the message's own list. getTimeoptions, by contrast, copies into a new ArrayList
        // that callers can change.
        return guest_info.getRateOptionsList();
    }

    public ArrayList<Integer> getTimeoptions() {
        // The copy is separate from guest_info, so editing the returned list does not change the
        // message.
        return new ArrayList<>(guest_info.getTimeOptionsList());
    }

    /**
     * Plain holder that starts with Java defaults. The band accessors above read guest_info, not
     * these objects.
     */
    public static class GuestDetail {
        public UcMWifi.WIFI_TYPE type;
        public int guest_enable;
        public String Guest_ssid;
        public String guest_passwd;
        public String sec;
        public String prefix;
    }
}
