/*
 * Holds one pass at a single tgs id: its time, an array of image URL strings, speed and travel
 * orientation. All of these are text, with no parsing or checks.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

public class PassTgsInfo {
	private String tgsId;
	private String passTime;
	/**
	 * Kept by reference and null until set. A reader must handle null and an empty array as
	 * separate states.
	 */
	private String[] imgUrl;
	/**
	 * Speed is a String, so this class fixes neither its units nor its number format.
	 */
	private String speed;
	private String travelOrientation;

	public String getTgsId() {
		return tgsId;
	}

	public void setTgsId(String tgsId) {
		this.tgsId = tgsId;
	}

	/**
	 * 
	 * @return 过车时间
	 */
	public String getPassTime() {
		return passTime;
	}

	public void setPassTime(String passTime) {
		this.passTime = passTime;
	}

	/**
	 * 
	 * @return 过车图片集
	 */
	public String[] getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String[] imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * 
	 * @return 途经卡扣时车辆速度
	 */
	public String getSpeed() {
		return speed;
	}

	public void setSpeed(String speed) {
		this.speed = speed;
	}

	/**
	 * 
	 * @return 通过卡扣的方向
	 */
	public String getTravelOrientation() {
		return travelOrientation;
	}

	public void setTravelOrientation(String travelOrientation) {
		this.travelOrientation = travelOrientation;
	}

}
