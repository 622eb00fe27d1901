/*
 * Result holding account strings in a list that starts empty, not null.
 */
package com.Melnorix.router.network.net.cloud;

import com.Melnorix.router.network.net.data.protocal.BaseResult;

import java.util.ArrayList;

public class CmdSharedAccountsResult extends BaseResult {
    public ArrayList<String> accounts = new ArrayList<>();
}
