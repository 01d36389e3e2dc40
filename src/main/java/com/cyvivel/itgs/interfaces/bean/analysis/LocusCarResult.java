/*
 * Pairs one vehicle's ResultCar with an ArrayList of PassTgsInfo entries, kept in list order. Both
 * fields start null and are stored by reference.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

import com.cyvivel.itgs.interfaces.bean.ResultCar;

import java.util.ArrayList;

public class LocusCarResult {
	private ResultCar car;
	private ArrayList<PassTgsInfo> tgsInfo;

	/**
	 * 
	 * @return 某一辆车过车信息
	 */
	public ResultCar getCar() {
		return car;
	}

	/**
	 * 
	 * @param car
	 *            某一辆车过车信息
	 */
	public void setCar(ResultCar car) {
		this.car = car;
	}

	/**
	 * 
	 * @return 过车卡扣列表
	 */
	public ArrayList<PassTgsInfo> getTgsInfo() {
		return tgsInfo;
	}
	
	public void setTgsInfo(ArrayList<PassTgsInfo> tgsInfo) {
		this.tgsInfo = tgsInfo;
	}
	
	
}
