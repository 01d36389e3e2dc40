/*
 * Describes one configured road link: its id and name, length in metres, normal travel time in
 * seconds, the highest speed used when drawing it on the map, and the checkpoints at each end with
 * their direction codes. Checkpoint ids are kept as one comma-separated string per end, and
 * direction codes are strings, so splitting and comparing them is left to whoever reads these
 * values. The constructor fills every field, and the setters let any of them be changed later.
 */
package com.cyvivel.itgs.interfaces.bean.traveltime;

/**
 * 路段配置信息
 */
public class LinkConfig {

	/**
	 * 路段标识
	 */
	private String linkId = null;

	/**
	 * 路段名称，不能包含一些特殊字符
	 */
	private String linkName = null;

	/**
	 * 路段长度 (m)
	 */
	private int linkLength = -1;

	/**
	 * 路段正常行程时间(秒)
	 */
	private int normalTravelTime = -1;

	/**
	 * 绘制该路段所能达到的最高车速，用于绘制地图，单位 km/h
	 */
	private double maxSpeed = -1;

	/**
	 * 该路段的起始卡口列表编号，多个卡口id之间用“,”间隔
	 */
	private String startTgsId = null;

	/**
	 * 该路段的起始卡口方向，取值说明： 1-表示起始卡口通过标识为进入该路段的车辆 2-表示起始卡口通过标识为离开该路段的车辆
	 */
	private String startTgsDirectionId = null;

	/**
	 * 该路段的结束卡口列表编号，多个卡口id之间用“,”间隔
	 */
	private String endTgsId = null;

	/**
	 * 该路段的结束卡口方向，取值说明： 1-表示结束卡口通过标识为进入该路段的车辆 2-表示结束卡口通过标识为离开该路段的车辆
	 */
	private String endTgsDirectionId = null;

	/**
	 * Argument order matters because four of these are Strings in a row: startTgsId,
	 * startTgsDirectionId, endTgsId and endTgsDirectionId can be swapped with no compile error.
	 * Values are stored without checks.
	 */
	public LinkConfig(String linkId, String linkName, int linkLength, int normalTravelTime, double maxSpeed, String startTgsId, String startTgsDirectionId,
			String endTgsId, String endTgsDirectionId) {
		this.linkId = linkId;
		this.linkName = linkName;
		this.linkLength = linkLength;
		this.normalTravelTime = normalTravelTime;
		this.maxSpeed = maxSpeed;
		this.startTgsId = startTgsId;
		this.startTgsDirectionId = startTgsDirectionId;
		this.endTgsId = endTgsId;
		this.endTgsDirectionId = endTgsDirectionId;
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

	public int getLinkLength() {
		return linkLength;
	}

	public void setLinkLength(int linkLength) {
		this.linkLength = linkLength;
	}

	public int getNormalTravelTime() {
		return normalTravelTime;
	}

	public void setNormalTravelTime(int normalTravelTime) {
		this.normalTravelTime = normalTravelTime;
	}

	public double getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(double maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	/**
	 * Returns the raw list, e.g. "A,B" for two start checkpoints; callers split it themselves.
	 */
	public String getStartTgsId() {
		return startTgsId;
	}

	public void setStartTgsId(String startTgsId) {
		this.startTgsId = startTgsId;
	}

	public String getEndTgsId() {
		return endTgsId;
	}

	public void setEndTgsId(String endTgsId) {
		this.endTgsId = endTgsId;
	}

	/**
	 * The direction is a String, not an int, so it has to be compared with string equality, e.g.
	 * against "1" or "2".
	 */
	public String getStartTgsDirectionId() {
		return startTgsDirectionId;
	}

	public void setStartTgsDirectionId(String startTgsDirectionId) {
		this.startTgsDirectionId = startTgsDirectionId;
	}

	public String getEndTgsDirectionId() {
		return endTgsDirectionId;
	}

	public void setEndTgsDirectionId(String endTgsDirectionId) {
		this.endTgsDirectionId = endTgsDirectionId;
	}

}
