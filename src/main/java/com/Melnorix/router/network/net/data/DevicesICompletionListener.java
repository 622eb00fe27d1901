/*
 * Marker subtype of ICompletionListener that adds no methods.
 */
package com.Melnorix.router.network.net.data;

public interface DevicesICompletionListener extends ICompletionListener {
}
