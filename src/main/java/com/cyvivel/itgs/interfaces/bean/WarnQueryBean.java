/*
 * Holds the warnType array and RTABean array that RTAInterface.addWarn takes, plus the requester's
 * QueryInfo; queryWarn returns a List of these. Both arrays are stored by reference without
 * copying or checks.
 */
package com.cyvivel.itgs.interfaces.bean;

import java.io.Serializable;

public class WarnQueryBean implements Serializable {

	private static final long serialVersionUID = -2359965305916033433L;

	// 布控类型
	private String[] warnType;
	
	// 卡口信息
	private RTABean[] bean;
	
	public String[] getWarnType() {
		return warnType;
	}

	// 查询人信息
	private QueryInfo queryInfo;

	public RTABean[] getBean() {
		return bean;
	}

	
	
	public QueryInfo getQueryInfo() {
		return queryInfo;
	}

	public void setBean(RTABean[] bean) {
		this.bean = bean;
	}



	public void setQueryInfo(QueryInfo queryInfo) {
		this.queryInfo = queryInfo;
	}


	
	public void setWarnType(String[] warnType) {
		this.warnType = warnType;
	}
	

}
