/*
 * Holds one result row: a plate's number and type, tgs as a single string rather than the array
 * used in AbnormalBehavior, two description strings and a map of pass information.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

import java.util.LinkedHashMap;

public class AbnormalBehaviorResult {
	private String plateNumber;
	private String plateType;
	private String tgs;
	private String abnormalDes;
	private String normalDes;
	/**
	 * A LinkedHashMap keeps keys in insertion order, so whatever fills it decides the order in
	 * which entries are read back. The setter keeps the given map by reference.
	 */
	private LinkedHashMap<String, String> passInfo;
	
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
	public String getTgs() {
		return tgs;
	}
	public void setTgs(String tgs) {
		this.tgs = tgs;
	}
	public String getAbnormalDes() {
		return abnormalDes;
	}
	public void setAbnormalDes(String abnormalDes) {
		this.abnormalDes = abnormalDes;
	}
	public LinkedHashMap<String, String> getPassInfo() {
		return passInfo;
	}
	public void setPassInfo(LinkedHashMap<String, String> passInfo) {
		this.passInfo = passInfo;
	}
	public String getNormalDes() {
		return normalDes;
	}
	public void setNormalDes(String normalDes) {
		this.normalDes = normalDes;
	}
	
}
