/*
 * Result carrying two flags, compress and encrypt, both false until set.
 */
package com.Melnorix.router.network.net.cloud;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

public class CmdAppEncryptLResult extends BaseResult {
    public boolean compress;
    public boolean encrypt;
}
