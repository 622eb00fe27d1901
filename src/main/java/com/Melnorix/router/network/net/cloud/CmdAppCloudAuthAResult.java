/*
 * Result holding one Tlv, randNum, on top of BaseResult.
 */
package com.Melnorix.router.network.net.cloud;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class CmdAppCloudAuthAResult extends BaseResult {
    public Tlv randNum;
}
