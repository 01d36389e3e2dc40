/*
 * Names one checkpoint by tgs together with its travelOrientation and landIe arrays, the unit
 * RTAInterface uses in addTgs and addWarn.
 */
package com.cyvivel.itgs.interfaces.bean;

import java.io.Serializable;

/**
 * Must stay Serializable: TgsQueryBean and WarnQueryBean hold it in non-transient fields, and Java
 * serialization of them would otherwise fail.
 */
public class RTABean implements Serializable {

	private static final long serialVersionUID = 1L;
	//卡口编号
	private String tgs;
	//行驶方向
	private String[] travelOrientation;
	//方向
	private String[] landIe;
	/**
	 * 构造函数
	 * @param tgs 卡口编号
	 * @param travelOrientation 行驶方向
	 * @param landIe 方向
	 */
	public RTABean(String tgs, String[] travelOrientation, String[] landIe) {
		this.tgs = tgs;
		this.travelOrientation = travelOrientation;
		this.landIe = landIe;
	}
	public String getTgs() {
		return tgs;
	}
	public void setTgs(String tgs) {
		this.tgs = tgs;
	}
	public String[] getTravelOrientation() {
		return travelOrientation;
	}
	public void setTravelOrientation(String[] travelOrientation) {
		this.travelOrientation = travelOrientation;
	}
	public String[] getLandIe() {
		return landIe;
	}
	public void setLandIe(String[] landIe) {
		this.landIe = landIe;
	}
	
}
