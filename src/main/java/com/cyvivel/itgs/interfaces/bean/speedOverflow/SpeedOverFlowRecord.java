/*
 * Holds one speeding record for a road section: the section distance, the highest allowed average
 * speed, the measured average speed, the seconds between two passes, and the vehicle data captured
 * at each pass. The int fields start at -1 and the two ResultCar references at null, but the only
 * constructor overwrites all six, so those defaults are never seen on a constructed object.
 */
package com.cyvivel.itgs.interfaces.bean.speedOverflow;

import com.cyvivel.itgs.interfaces.bean.ResultCar;

/**
 * 超速记录记录信息
 */
public class SpeedOverFlowRecord {

	/**
	 * 区间距离
	 */
	private int distance = -1;

	/**
	 * 最高平均车速
	 */
	private int maxSpeed = -1;

	/**
	 * 实际最高平均车速
	 */
	private int actualSpeed = -1;

	/**
	 * 两次过车时间间隔，单位s
	 */
	private int timeInterval = -1;

	/**
	 * 第一次过车时车辆信息
	 */
	private ResultCar rc1 = null;

	/**
	 * 第二次过车时车辆信息
	 */
	private ResultCar rc2 = null;

	/**
	 * Stores each argument as passed with no checks; actualSpeed is taken as given rather than
	 * worked out from distance and timeInterval.
	 */
	public SpeedOverFlowRecord(int distance, int maxSpeed, int actualSpeed, int timeInterval, ResultCar rc1, ResultCar rc2) {
		this.distance = distance;
		this.maxSpeed = maxSpeed;
		this.actualSpeed = actualSpeed;
		this.timeInterval = timeInterval;
		this.rc1 = rc1;
		this.rc2 = rc2;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getMaxSpeed() {
		return maxSpeed;
	}

	public void setMaxSpeed(int maxSpeed) {
		this.maxSpeed = maxSpeed;
	}

	public int getActualSpeed() {
		return actualSpeed;
	}

	public void setActualSpeed(int actualSpeed) {
		this.actualSpeed = actualSpeed;
	}

	public int getTimeInterval() {
		return timeInterval;
	}

	public void setTimeInterval(int timeInterval) {
		this.timeInterval = timeInterval;
	}

	/**
	 * rc1 belongs to the first pass and rc2 to the second; the setters replace the reference
	 * rather than copying it.
	 */
	public ResultCar getRc1() {
		return rc1;
	}

	public void setRc1(ResultCar rc1) {
		this.rc1 = rc1;
	}

	public ResultCar getRc2() {
		return rc2;
	}

	public void setRc2(ResultCar rc2) {
		this.rc2 = rc2;
	}

}
