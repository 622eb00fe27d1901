/*
 * A read-only record that Gson fills from JSON keys matching the field names; with no setters, the
 * values come only from deserialization. Every value stays a string, so callers parse the sizes
 * and the percent themselves, and a missing key makes its getter return null.
 */
package com.Melnorix.router.app.model.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One partition in the router's USB list. Sizes are in KB, usedPercent like "45%".
 */
public class UsbPart {

	@Expose
	@SerializedName("usbName")
	private String usbName;

	@Expose
	@SerializedName("partName")
	private String partName;

	@Expose
	@SerializedName("totalSize")
	private String totalSize;

	@Expose
	@SerializedName("freeSize")
	private String freeSize;

	@Expose
	@SerializedName("usedPercent")
	private String usedPercent;

	public String getUsbName() {
		return usbName;
	}

	public String getPartName() {
		return partName;
	}

	public String getTotalSize() {
		return totalSize;
	}

	public String getFreeSize() {
		return freeSize;
	}

	public String getUsedPercent() {
		return usedPercent;
	}
}
