/*
 * Empty Serializable type: completion listeners get replies as this type, and callers such as
 * RouterSession.ask cast them to the subclass they expect.
 */
package com.Melnorix.router.network.net.data.protocal;

import java.io.Serializable;

public class BaseResult implements Serializable {
}
