/*
 * Result carrying two int settings for notifications and notification timing.
 */
package com.Melnorix.router.network.net.cloud;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class CmdNotificatonResult extends BaseResult {
    public int notificationEnable;
    public int notificationTimeEnable;
}
