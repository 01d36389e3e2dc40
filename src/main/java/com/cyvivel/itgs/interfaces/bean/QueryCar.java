/*
 * Collects optional filters for a pass-vehicle query, which QueryInterface.query receives together
 * with the checkpoint list, time range and paging. Most fields are string arrays, so one filter
 * can hold several values; plateNumber is a single string and isMainCar a flag. Only setSpeed
 * validates its input, and every other setter stores what it gets.
 */
package com.cyvivel.itgs.interfaces.bean;

/**
 * ITGS 过车信息查询
 * 功能: 车辆信息查询条件
 */
public class QueryCar {

	//车辆品牌
	private String[] carBrand;
	//车身颜色
	private String[] carColor;
	//车牌颜色
	private String[] plateColor;
	//车牌号码
	private String plateNumber;
	//车牌类型
	private String[] plateType;
	//行驶方向
	private String[] travelOrientation;
	//车辆状态
	private String[] carState;
	//卡口编号
	private String[] loncatonId;
	//车辆速度,格式速度最小和速度最大,该字段会主动验证最大速度是否大于最小速度，如果不正确，会导致该字段不生效
	private String[] speed;
	//方向
	private String[] landIe;
	//抓拍方向
	private String[] captureDir;
	
	// 是否为主车
	private boolean isMainCar;
	
	
	
	public boolean isMainCar() {
		return isMainCar;
	}

	/**
	 * Following bean naming, the boolean property is read by isMainCar and written by setMainCar.
	 */
	public void setMainCar(boolean isMainCar) {
		this.isMainCar = isMainCar;
	}

	public String[] getCarBrand() {
		return carBrand;
	}

	public void setCarBrand(String[] carBrand) {
		this.carBrand = carBrand;
	}

	public String[] getCarColor() {
		return carColor;
	}

	public void setCarColor(String[] carColor) {
		this.carColor = carColor;
	}

	

	public String[] getPlateColor() {
		return plateColor;
	}

	public void setPlateColor(String[] plateColor) {
		this.plateColor = plateColor;
	}

	public String getPlateNumber() {
		return plateNumber;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public String[] getPlateType() {
		return plateType;
	}

	public void setPlateType(String[] plateType) {
		this.plateType = plateType;
	}

	public String[] getLandIe() {
		return landIe;
	}

	public void setLandIe(String[] landIe) {
		this.landIe = landIe;
	}

	public String[] getSpeed() {
		return speed;
	}

	public void setSpeed(String[] speed) {
		// Accepts only a two-element array [min, max] whose integers satisfy max - min >= 0.
		// ["30", "80"] and ["50", "50"] are stored. ["80", "30"], ["30"] or ["a", "80"] are
		// dropped silently, and the previous value remains.
		if(speed.length==2){
			try{
				if(Integer.parseInt(speed[1])-Integer.parseInt(speed[0])>=0){
					this.speed = speed;
				}
				return;
			}catch(Exception e){
				return;
			}
		}else{
			return;
		}
	}

	public String[] getTravelOrientation() {
		return travelOrientation;
	}

	public void setTravelOrientation(String[] travelOrientation) {
		this.travelOrientation = travelOrientation;
	}

	public String[] getCarState() {
		return carState;
	}

	public void setCarState(String[] carState) {
		this.carState = carState;
	}

	public String[] getLoncatonId() {
		return loncatonId;
	}

	public void setLoncatonId(String[] loncatonId) {
		this.loncatonId = loncatonId;
	}

	public String[] getCaptureDir() {
		return captureDir;
	}

	public void setCaptureDir(String[] captureDir) {
		this.captureDir = captureDir;
	}
	
	
	
}
