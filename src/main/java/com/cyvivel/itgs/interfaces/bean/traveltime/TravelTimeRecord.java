/*
 * Carries one travel-time result for a link: id and name, length in metres, normal and actual
 * travel time and delay in seconds, average speed in km/h, an update timestamp string, and a fixed
 * granularity. Every value except granularity comes from the caller through the constructor, and
 * nothing here computes or cross-checks them, so delayedTime and avgTravelSpeed agree with the
 * other fields only if the caller makes them agree.
 */
package com.cyvivel.itgs.interfaces.bean.traveltime;

/**
 * 路段行程时间信息
 */
public class TravelTimeRecord {

	/**
	 * 路段id
	 */
	private String linkId = null;

	/**
	 * 路段名称
	 */
	private String linkName = null;

	/**
	 * 路段长度，单位：米（m）
	 */
	private int linkLenght = -1;

	/**
	 * 正常出行时间，单位：秒（s）
	 */
	private int normalTravelTime = -1;

	/**
	 * 实际出行时间，单位：秒（s）
	 */
	private int actualTravelTime = -1;

	/**
	 * 延误时间，单位：秒（s）
	 */
	private int delayedTime = -1;

	/**
	 * 平均行车速度，单位为 km/h
	 */
	private double avgTravelSpeed = -1;

	/**
	 * 行程时间更新的时间戳
	 */
	private String updateTime = null;

	/**
	 * 数据颗粒度，参考：60(代表1分钟)
	 */
	private final int granularity = 60;

	/**
	 * Takes every field except granularity, which stays 60 on every instance; values are stored as
	 * passed, so -1 or other out-of-range numbers go through unchanged.
	 */
	public TravelTimeRecord(String linkId, String linkName, int linkLenght, int normalTravelTime, int actualTravelTime, int delayedTime, double avgTravelSpeed, String updateTime) {
		this.linkId = linkId;
		this.linkName = linkName;
		this.linkLenght = linkLenght;
		this.normalTravelTime = normalTravelTime;
		this.actualTravelTime = actualTravelTime;
		this.delayedTime = delayedTime;
		this.avgTravelSpeed = avgTravelSpeed;
		this.updateTime = updateTime;
	}

	public String getLinkId() {
		return linkId;
	}

	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}

	public String getLinkName() {
		return linkName;
	}

	public void setLinkName(String linkName) {
		this.linkName = linkName;
	}

	public int getLinkLenght() {
		return linkLenght;
	}

	public void setLinkLenght(int linkLenght) {
		this.linkLenght = linkLenght;
	}

	public int getNormalTravelTime() {
		return normalTravelTime;
	}

	public void setNormalTravelTime(int normalTravelTime) {
		this.normalTravelTime = normalTravelTime;
	}

	public int getActualTravelTime() {
		return actualTravelTime;
	}

	public void setActualTravelTime(int actualTravelTime) {
		this.actualTravelTime = actualTravelTime;
	}

	public int getDelayedTime() {
		return delayedTime;
	}

	public void setDelayedTime(int delayedTime) {
		this.delayedTime = delayedTime;
	}

	public double getAvgTravelSpeed() {
		return avgTravelSpeed;
	}

	public void setAvgTravelSpeed(double avgTravelSpeed) {
		this.avgTravelSpeed = avgTravelSpeed;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	/**
	 * Always returns 60, because the field is final, set where it is declared, and has no setter.
	 */
	public int getGranularity() {
		return granularity;
	}

}
