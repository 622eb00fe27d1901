/*
 * Empty class with no fields or methods.
 */
package com.Melnorix.router.network.net.data;

public class PluginAllUnitGson {
}
