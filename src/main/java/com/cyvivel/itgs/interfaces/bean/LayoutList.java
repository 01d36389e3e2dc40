/*
 * Deprecated holder for one layout: its id in bkbh, a string array of car descriptions, and jsdw.
 * The fields are plain get/set with no checks.
 */
package com.cyvivel.itgs.interfaces.bean;

@Deprecated
public class LayoutList {
	// 布控编号
	private String bkbh;
	// 布控车辆具体车辆描述
	private String[] carInfoList;

	// 接收单位
	private String jsdw;

	public String getBkbh() {
		return bkbh;
	}

	public void setBkbh(String bkbh) {
		this.bkbh = bkbh;
	}

	public String[] getCarInfoList() {
		return carInfoList;
	}

	public void setCarInfoList(String[] carInfoList) {
		this.carInfoList = carInfoList;
	}

	public String getJsdw() {
		return jsdw;
	}

	public void setJsdw(String jsdw) {
		this.jsdw = jsdw;
	}

}
