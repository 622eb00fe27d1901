/*
 * Result holding the newest version string and an array of update logs. Each log pairs a language
 * tag with its text, and both are set only through the constructors.
 */
package com.Melnorix.router.network.net.cloud;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class CmdAppNewVerAResult extends BaseResult {
    public String newest_ver;
    public UpdateLog[] logs;

    public CmdAppNewVerAResult(String newestVer, UpdateLog[] logs) {
        this.newest_ver = newestVer;
        this.logs = logs;
    }

    public static class UpdateLog {
        public String lang;
        public String content;

        public UpdateLog(String lang, String content) {
            this.lang = lang;
            this.content = content;
        }
    }
}
