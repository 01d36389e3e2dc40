/*
 * Holds the parameters for a comparison over an array of tgs ids as plain strings and ints. It has
 * two time ranges, one with the abnormal prefix and one with the normal prefix, each paired with a
 * count and an OP value, plus vehicle and plate attributes. Each field is reached only through its
 * own getter and setter, which do no checks or conversion. Callers can fill it in any order before
 * passing it on.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

public class AbnormalBehavior {
	/**
	 * Stored by reference: setTgs keeps the caller's array and getTgs returns that same array, so
	 * later changes to it on either side are seen through both.
	 */
	private String[] tgs;
	/**
	 * The times are kept as strings and never parsed or compared here. Their format, and whether a
	 * begin time comes before its end time, are left entirely to the caller.
	 */
	private String abnormalBegTime;
	private String abnormalEndTime;
	private String normalBegTime;
	private String normalEndTime;
	private String carBrand;
	private String carColor;
	private String carType;
	private String plateColor;
	private String plateNumber;
	private String plateType;
	/**
	 * A primitive int defaults to 0 when it is never set, so an unset count cannot be told apart
	 * from an explicit zero.
	 */
	private int abnormalCount;
	/**
	 * Paired with abnormalCount. It is a free string, and no value is rejected here.
	 */
	private String abnormalOP;
	private int normalCount;
	private String normalOP;
	public String[] getTgs() {
		return tgs;
	}
	public void setTgs(String[] tgs) {
		this.tgs = tgs;
	}
	public String getAbnormalBegTime() {
		return abnormalBegTime;
	}
	public void setAbnormalBegTime(String abnormalBegTime) {
		this.abnormalBegTime = abnormalBegTime;
	}
	public String getAbnormalEndTime() {
		return abnormalEndTime;
	}
	public void setAbnormalEndTime(String abnormalEndTime) {
		this.abnormalEndTime = abnormalEndTime;
	}
	public String getNormalBegTime() {
		return normalBegTime;
	}
	public void setNormalBegTime(String normalBegTime) {
		this.normalBegTime = normalBegTime;
	}
	public String getNormalEndTime() {
		return normalEndTime;
	}
	public void setNormalEndTime(String normalEndTime) {
		this.normalEndTime = normalEndTime;
	}
	public String getCarBrand() {
		return carBrand;
	}
	public void setCarBrand(String carBrand) {
		this.carBrand = carBrand;
	}
	public String getCarColor() {
		return carColor;
	}
	public void setCarColor(String carColor) {
		this.carColor = carColor;
	}
	public String getCarType() {
		return carType;
	}
	public void setCarType(String carType) {
		this.carType = carType;
	}
	public String getPlateColor() {
		return plateColor;
	}
	public void setPlateColor(String plateColor) {
		this.plateColor = plateColor;
	}
	public String getPlateNumber() {
		return plateNumber;
	}
	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}
	public String getPlateType() {
		return plateType;
	}
	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}
	public int getAbnormalCount() {
		return abnormalCount;
	}
	public void setAbnormalCount(int abnormalCount) {
		this.abnormalCount = abnormalCount;
	}
	public String getAbnormalOP() {
		return abnormalOP;
	}
	public void setAbnormalOP(String abnormalOP) {
		this.abnormalOP = abnormalOP;
	}
	public int getNormalCount() {
		return normalCount;
	}
	public void setNormalCount(int normalCount) {
		this.normalCount = normalCount;
	}
	public String getNormalOP() {
		return normalOP;
	}
	public void setNormalOP(String normalOP) {
		this.normalOP = normalOP;
	}
	
	
	
}
