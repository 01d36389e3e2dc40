/*
 * One pass record, filled field for field from a pass_car row by QueryImpl.toResultCar in the
 * order of QueryImpl.COLUMNS. The factory's polling, the watch-list alarms, duplicate detection
 * and every analysis work on these objects, grouping them by plate number plus plate type.
 */
package com.cyvivel.itgs.interfaces.bean;

/**
 * 过车信息（一条过车记录）
 */
public class ResultCar {
	// 车牌号码
	private String plateNumber;
	// 车牌类型
	private String plateType;
	// 车牌颜色
	private String plateColor;
	// 车辆品牌
	private String carBrand;
	// 车身颜色
	private String carColor;
	// 车辆类型
	private String carType;
	// 车辆状态
	private String carState;
	// 卡口编号
	private String tgs;
	// 行驶方向
	private String travelOrientation;
	// 方向
	private String landIe;
	// 抓拍方向
	private String captureDir;
	// 过车时间 yyyyMMddHHmmss
	private String passTime;
	// 过车图片
	private String imgUrl;
	// 车速
	private int speed;

	/**
	 * Together with plateType this forms the "number/type" car key used by byCar and by the
	 * factory's map of last passes.
	 */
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

	public String getPlateColor() {
		return plateColor;
	}

	public void setPlateColor(String plateColor) {
		this.plateColor = plateColor;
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

	/**
	 * getTrafficFlow keys its per-hour counts by this value.
	 */
	public String getCarType() {
		return carType;
	}

	public void setCarType(String carType) {
		this.carType = carType;
	}

	public String getCarState() {
		return carState;
	}

	public void setCarState(String carState) {
		this.carState = carState;
	}

	/**
	 * Duplicate detection, follow checks and traffic flow call equals on this value, so pass
	 * records need a non-null checkpoint.
	 */
	public String getTgs() {
		return tgs;
	}

	public void setTgs(String tgs) {
		this.tgs = tgs;
	}

	/**
	 * passTheGround matches this against a checkpoint's in or out set, and getTrafficFlow builds
	 * one flow per distinct value.
	 */
	public String getTravelOrientation() {
		return travelOrientation;
	}

	public void setTravelOrientation(String travelOrientation) {
		this.travelOrientation = travelOrientation;
	}

	public String getLandIe() {
		return landIe;
	}

	public void setLandIe(String landIe) {
		this.landIe = landIe;
	}

	public String getCaptureDir() {
		return captureDir;
	}

	public void setCaptureDir(String captureDir) {
		this.captureDir = captureDir;
	}

	/**
	 * Kept as 14-character text, so string order is time order, and the first 8 or 10 characters
	 * give the day or the hour.
	 */
	public String getPassTime() {
		return passTime;
	}

	public void setPassTime(String passTime) {
		this.passTime = passTime;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	/**
	 * Read with getInt, so a SQL NULL speed arrives as 0.
	 */
	public int getSpeed() {
		return speed;
	}

	public void setSpeed(int speed) {
		this.speed = speed;
	}

}
