/*
 * Holds lists of protobuf time, app and url group messages, a maxEtCnt count, and a separate list
 * of plain UrlGroup objects, each with its own UrlInfo list; every list starts null.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.localprotobuf.UcMLoveControl;

import java.util.ArrayList;
import java.util.List;

public class Protocal1500Parser extends BaseProtoBufParser {
    public List<UcMLoveControl.love_time_info> timeList;
    public List<UcMLoveControl.love_app_info> appInfoList;
    public int maxEtCnt;
    public ArrayList<UrlGroup> urlGroupList;
    public List<UcMLoveControl.url_group> urlGroupsList;

    /**
     * UrlGroup and UrlInfo are non-static inner classes, so each one can only be created through
     * an existing Protocal1500Parser instance.
     */
    public class UrlGroup {
        public int id;
        public String name;
        public int is_static;
        public int switch_on;
        public ArrayList<UrlInfo> urlInfoList;
    }

    public class UrlInfo {
        public String url_desc;
        public String url_name;
        public String url_path;
    }
}
