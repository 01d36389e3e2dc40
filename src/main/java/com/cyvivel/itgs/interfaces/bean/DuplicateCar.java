/*
 * Describes a suspected duplicate plate: one plate number and type seen at two checkpoints, with
 * the checkpoint name, capture time and image reference for each sighting, plus the interval
 * between them and a suspicion rank.
 */
package com.cyvivel.itgs.interfaces.bean;

public class DuplicateCar {
	private String plateNumber;// 车牌号
	private String plateType;// 车牌类型
	private String firstTgs;// 第一次卡口名称
	private String firstTime;// 第一次抓拍时间
	private String firstImgUrl;// 第一次抓拍图片
	private String secondTgs;// 第二次卡口名称
	private String secondTime;// 第二次抓拍时间
	private String secondImgUrl;// 第二次抓拍图片
	/**
	 * Kept as a string like every other field. This class does not compute it from firstTime and
	 * secondTime, so whoever fills it must keep the three consistent.
	 */
	private String intervalTime;// 时间间隔
	/**
	 * Stored as given; no range or ordering is enforced here.
	 */
	private String rank;// 疑似套牌等级
	public String getPlateNumber() {
		return plateNumber;
	}
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	public String getFirstTgs() {
		return firstTgs;
	}
	public void setFirstTgs(String firstTgs) {
		this.firstTgs = firstTgs;
	}
	public String getFirstTime() {
		return firstTime;
	}
	public void setFirstTime(String firstTime) {
		this.firstTime = firstTime;
	}
	public String getFirstImgUrl() {
		return firstImgUrl;
	}
	public void setFirstImgUrl(String firstImgUrl) {
		this.firstImgUrl = firstImgUrl;
	}
	public String getSecondTgs() {
		return secondTgs;
	}
	public void setSecondTgs(String secondTgs) {
		this.secondTgs = secondTgs;
	}
	public String getSecondTime() {
		return secondTime;
	}
	public void setSecondTime(String secondTime) {
		this.secondTime = secondTime;
	}
	public String getSecondImgUrl() {
		return secondImgUrl;
	}
	public void setSecondImgUrl(String secondImgUrl) {
		this.secondImgUrl = secondImgUrl;
	}
	public String getIntervalTime() {
		return intervalTime;
	}
	public void setIntervalTime(String intervalTime) {
		this.intervalTime = intervalTime;
	}
	public String getRank() {
		return rank;
	}
	public void setRank(String rank) {
		this.rank = rank;
	}
	public String getPlateType() {
		return plateType;
	}
	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}
}
