/*
 * Holds one alarm record: the layout id it was raised under, the matching ResultCar and the alarm
 * time kept as a string, with only getters and setters.
 */
package com.cyvivel.itgs.interfaces.bean;

public class Alarm{
	// 布控编号
	private String layoutId;
	// 报警车辆信息
	private ResultCar resultCar;
	// 告警时间
	private String alarmTime;
	public String getLayoutId() {
		return layoutId;
	}
	public void setLayoutId(String layoutId) {
		this.layoutId = layoutId;
	}
	public ResultCar getResultCar() {
		return resultCar;
	}
	public void setResultCar(ResultCar resultCar) {
		this.resultCar = resultCar;
	}
	public String getAlarmTime() {
		return alarmTime;
	}
	public void setAlarmTime(String alarmTime) {
		this.alarmTime = alarmTime;
	}

	
}
