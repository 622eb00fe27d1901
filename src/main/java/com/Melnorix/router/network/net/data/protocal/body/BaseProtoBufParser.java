/*
 * Base for protocol body results, adding a short response code.
 */
package com.Melnorix.router.network.net.data.protocal.body;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class BaseProtoBufParser extends BaseResult {
    public short resp_code;
}
