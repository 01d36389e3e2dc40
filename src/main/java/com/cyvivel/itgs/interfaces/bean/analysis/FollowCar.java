/*
 * Holds a request: a time range, a follow interval kept as text, a list of QueryCar entries and an
 * array of tgs ids. The five-argument constructor sets all of them. The empty constructor leaves
 * every field null for the setters to fill.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

import com.cyvivel.itgs.interfaces.bean.QueryCar;

import java.util.ArrayList;

public class FollowCar {
	private String begTime;
	private String endTime;
	/**
	 * Kept as text and never parsed here, so a non-numeric or empty value is accepted as it is.
	 */
	private String followSecond;
    /**
     * The list and the array are both kept by reference, so changes the caller makes after setting
     * them show up through the getters.
     */
    private ArrayList<QueryCar> carList;
    private String[] tgsid;
	
	public FollowCar(){}
	public FollowCar(String begTime, String endTime, String followSecond, ArrayList<QueryCar> carList,
			String[] tgsid) {
		super();
		this.begTime = begTime;
		this.endTime = endTime;
		this.followSecond = followSecond;
		this.carList = carList;
		this.tgsid = tgsid;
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
	
	public String getFollowSecond() {
		return followSecond;
	}
	public void setFollowSecond(String followSecond) {
		this.followSecond = followSecond;
	}
	public ArrayList<QueryCar> getCarList() {
		return carList;
	}
	public void setCarList(ArrayList<QueryCar> carList) {
		this.carList = carList;
	}
	public String[] getTgsid() {
		return tgsid;
	}
	public void setTgsid(String[] tgsid) {
		this.tgsid = tgsid;
	}
	
	
	
}
