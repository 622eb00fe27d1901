/*
 * Serializable model of one router as the app tracks it: serial, firmware, SSID, mesh, mark,
 * online, selected and local flags, cloud address and bind time. Every setter returns this, so a
 * RouterData can be built in one chained expression. addr is a CmdWhereRouteAResult, which is
 * Serializable too, so a whole RouterData can be serialized.
 */
package com.Melnorix.router.network.net.data;

import com.Melnorix.router.network.net.cloud.CmdWhereRouteAResult;

import java.io.Serializable;

public class RouterData implements Serializable {
	private String sn;
	private String firm;
	private String ssid;
	private String mesh;
	private String mark;
	private boolean online;
	private boolean selected;
	private boolean local;
	private boolean localIsCloudBind;
	private CmdWhereRouteAResult addr;
	private long bindtime;
	/**
	 * Public and also exposed through isShared() and setShared(), so both paths change the same
	 * value.
	 */
	public boolean isShared;
	/**
	 * Public field with no accessor, read and written directly.
	 */
	public int guide_done;

	public String getSn() {
		return sn;
	}

	public RouterData setSn(String sn) {
		this.sn = sn;
		return this;
	}

	public String getFirm() {
		return firm;
	}

	public RouterData setFirm(String firm) {
		this.firm = firm;
		return this;
	}

	public String getSsid() {
		return ssid;
	}

	public RouterData setSsid(String ssid) {
		this.ssid = ssid;
		return this;
	}

	public String getMesh() {
		return mesh;
	}

	public RouterData setMesh(String mesh) {
		this.mesh = mesh;
		return this;
	}

	public String getMark() {
		return mark;
	}

	public RouterData setMark(String mark) {
		this.mark = mark;
		return this;
	}

	public boolean isOnline() {
		return online;
	}

	public RouterData setOnline(boolean online) {
		this.online = online;
		return this;
	}

	public boolean isSelected() {
		return selected;
	}

	public RouterData setSelected(boolean selected) {
		this.selected = selected;
		return this;
	}

	public boolean isLocal() {
		return local;
	}

	public RouterData setLocal(boolean local) {
		this.local = local;
		return this;
	}

	public boolean isShared() {
		return isShared;
	}

	public RouterData setShared(boolean shared) {
		this.isShared = shared;
		return this;
	}

	public boolean isLocalIsCloudBind() {
		return localIsCloudBind;
	}

	public CmdWhereRouteAResult getAddr() {
		return addr;
	}

	public RouterData setAddr(CmdWhereRouteAResult addr) {
		this.addr = addr;
		return this;
	}

	public RouterData setBindtime(long bindtime) {
		this.bindtime = bindtime;
		return this;
	}
}
