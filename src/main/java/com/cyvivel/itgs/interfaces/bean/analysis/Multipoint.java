/*
 * One point of a multipoint analysis: multipointAnalysis requires a non-empty tgs array and both
 * times, ORs the points into a single query, and keeps a car only if some pass of it hits every
 * point.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

/**
 * 多点碰撞的点位信息
 */
public class Multipoint {
	// 卡口编号
	private String[] tgs;
	// 起始时间
	private String begTime;
	// 结束时间
	private String endTime;

	public String[] getTgs() {
		return tgs;
	}

	public void setTgs(String[] tgs) {
		this.tgs = tgs;
	}

	public String getBegTime() {
		return begTime;
	}

	public void setBegTime(String begTime) {
		this.begTime = begTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

}
