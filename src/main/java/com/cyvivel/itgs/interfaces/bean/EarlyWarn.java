/*
 * Deprecated holder for an early-warning rule. It holds the checkpoints and plate prefixes it
 * covers, an occurrence time and count, a warning window from begTime to endTime, a validity value
 * and a type. The operator and insert time are set separately.
 */
package com.cyvivel.itgs.interfaces.bean;

import java.util.Date;

@Deprecated
public class EarlyWarn {
	private String warnId;// 预警ID
	
	private String areaId;//地域编码
	
	private String[] tgs;// 卡口ID
	
	private String[] plateBeg;//车牌起始字符
	
	private long occurTime;//出现时间
	
	private int occurCount;//出现次数
	
	private String begTime;// 预警开始时间
	
	private String endTime;//预警结束时间
	
	private long validDate;//有效日期
	
	private String warnType;// 预警类型
	
	private String addUser;//操作员
	
	private Date insertTime;//插入时间

	public EarlyWarn() {
		super();
	}

	/**
	 * Fills ten of the twelve fields; addUser and insertTime stay null until their setters are
	 * called.
	 */
	public EarlyWarn(String warnId, String areaId, String[] tgs, String[] plateBeg, long occurTime, int occurCount,
			String begTime, String endTime, long validDate, String warnType) {
		super();
		this.warnId = warnId;
		this.areaId = areaId;
		// The tgs and plateBeg arrays are stored by reference, so later changes by the caller show
		// through this object, and the getters hand the same arrays back.
		this.tgs = tgs;
		this.plateBeg = plateBeg;
		// occurTime and validDate are long while begTime and endTime are strings. The class does
		// no conversion between them and fixes no unit.
		this.occurTime = occurTime;
		this.occurCount = occurCount;
		this.begTime = begTime;
		this.endTime = endTime;
		this.validDate = validDate;
		this.warnType = warnType;
	}

	public String getWarnId() {
		return warnId;
	}

	public void setWarnId(String warnId) {
		this.warnId = warnId;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String[] getTgs() {
		return tgs;
	}

	public void setTgs(String[] tgs) {
		this.tgs = tgs;
	}

	public String[] getPlateBeg() {
		return plateBeg;
	}

	public void setPlateBeg(String[] plateBeg) {
		this.plateBeg = plateBeg;
	}

	public long getOccurTime() {
		return occurTime;
	}

	public void setOccurTime(long occurTime) {
		this.occurTime = occurTime;
	}

	public int getOccurCount() {
		return occurCount;
	}

	public void setOccurCount(int occurCount) {
		this.occurCount = occurCount;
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

	public long getValidDate() {
		return validDate;
	}

	public void setValidDate(long validDate) {
		this.validDate = validDate;
	}

	public String getWarnType() {
		return warnType;
	}

	public void setWarnType(String warnType) {
		this.warnType = warnType;
	}

	public String getAddUser() {
		return addUser;
	}

	public void setAddUser(String addUser) {
		this.addUser = addUser;
	}

	public Date getInsertTime() {
		return insertTime;
	}

	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}

}
