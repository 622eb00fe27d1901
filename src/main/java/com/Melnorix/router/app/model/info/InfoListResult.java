/*
 * Gson model holding only an "info" list of UsbPart, which is empty until it is filled.
 */
package com.Melnorix.router.app.model.info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InfoListResult {

	@Expose
	@SerializedName("info")
	private List<UsbPart> info = new ArrayList<>();

	public List<UsbPart> getInfo() {
		return info;
	}
	

}
