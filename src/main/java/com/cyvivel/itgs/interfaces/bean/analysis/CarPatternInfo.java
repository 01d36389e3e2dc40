/*
 * Holds query parameters: a time range, an array of tgs ids, a plate number and type, a pattern
 * type and a minimum occurrence count. The seven-argument constructor sets all of them at once.
 * The no-argument constructor leaves the field defaults in place for the setters to fill.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

/**
 * 卡扣组合信息
 * 
 */
public class CarPatternInfo {
	/**
	 * Object fields start as null and the two ints start as -1. So -1 marks an int that was never
	 * set, which keeps it apart from a real 0.
	 */
	private String begTime = null;
	private String endTime = null;
	private String[] tgs = null;
	/**
	 * The field name begins with a capital letter, but its accessors are getPlateNumber and
	 * setPlateNumber, so code going through them sees the property as plateNumber.
	 */
	private String PlateNumber = null;
	private String plateType = null;
	private int patternType = -1;// 查询模式
	private int minOccurrence = -1;// 满足条件的最小数量

	public CarPatternInfo() {

	}

	public CarPatternInfo(String begTime, String endTime, String[] tgs, String plateNumber, String plateType,
			int patternType, int minOccurrence) {
		super();
		this.begTime = begTime;
		this.endTime = endTime;
		// The array is stored as passed, without copying, so the caller's later edits show up
		// through getTgs.
		this.tgs = tgs;
		this.PlateNumber = plateNumber;
		this.plateType = plateType;
		this.patternType = patternType;
		this.minOccurrence = minOccurrence;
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

	public String[] getTgs() {
		return tgs;
	}

	public void setTgs(String[] tgs) {
		this.tgs = tgs;
	}

	public String getPlateNumber() {
		return PlateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.PlateNumber = plateNumber;
	}

	public String getPlateType() {
		return plateType;
	}

	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}

	public int getPatternType() {
		return patternType;
	}

	public void setPatternType(int patternType) {
		this.patternType = patternType;
	}

	public int getMinOccurrence() {
		return minOccurrence;
	}

	public void setMinOccurrence(int minOccurrence) {
		this.minOccurrence = minOccurrence;
	}

}
