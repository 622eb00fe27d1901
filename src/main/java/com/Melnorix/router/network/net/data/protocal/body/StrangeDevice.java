/*
 * Holds four strings about one device: the date and time it was added, its name and its MAC. Each
 * setter stores its value unchanged, and every field starts null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

public class StrangeDevice {
    private String add_date;
    private String add_time;
    private String dev_name;
    private String mac;

    public void setAdd_date(String add_date) {
        this.add_date = add_date;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setDev_name(String dev_name) {
        this.dev_name = dev_name;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}
