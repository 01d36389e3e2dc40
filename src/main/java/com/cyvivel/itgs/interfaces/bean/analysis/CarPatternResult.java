/*
 * Holds the result for one vehicle: its plate number and type plus a two-dimensional array of
 * CarPatternRecord. Each record pairs a tgs id with the ResultCar entries seen there. Both classes
 * are plain holders whose arrays are stored and returned by reference, without copying or checks.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

import com.cyvivel.itgs.interfaces.bean.ResultCar;

/**
 * 固定车辆识别结果
 * 
 * 
 */
public class CarPatternResult {
	private String plateNumber = null;
	private String plateType = null;
	/**
	 * This is a jagged array: each row may have its own length, and any row or element may be
	 * null, since nothing in this class fills or checks it.
	 */
	private CarPatternRecord[][] records = null;

	public CarPatternResult() {

	}

	public CarPatternResult(String plateNumber, String plateType, CarPatternRecord[][] records) {
		super();
		this.plateNumber = plateNumber;
		this.plateType = plateType;
		this.records = records;
	}

	/**
	 * 固定车辆在某卡扣的过车记录
	 * 
	 * 
	 */
	public static class CarPatternRecord {
		private String tgsId = null;
		/**
		 * Null until set. A record built with the no-argument constructor has neither a tgsId nor
		 * cars, so readers must handle both nulls.
		 */
		private ResultCar[] cars = null;

		public CarPatternRecord() {
		}

		public CarPatternRecord(String tgsId, ResultCar[] cars) {
			super();
			this.tgsId = tgsId;
			this.cars = cars;
		}

		public String getTgsId() {
			return tgsId;
		}

		public void setTgsId(String tgsId) {
			this.tgsId = tgsId;
		}

		public ResultCar[] getCars() {
			return cars;
		}

		public void setCars(ResultCar[] cars) {
			this.cars = cars;
		}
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

	public CarPatternRecord[][] getRecords() {
		return records;
	}

	public void setRecords(CarPatternRecord[][] records) {
		this.records = records;
	}

}
