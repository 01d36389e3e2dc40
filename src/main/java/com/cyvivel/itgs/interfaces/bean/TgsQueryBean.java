/*
 * Pairs one RTABean with the requester's QueryInfo; RTAInterface.queryTgs returns a List of these.
 */
package com.cyvivel.itgs.interfaces.bean;

import java.io.Serializable;

public class TgsQueryBean implements Serializable{

	private static final long serialVersionUID = -4078116593205335534L;
	// 卡口信息
	private RTABean bean;
	
	public RTABean getBean() {
		return bean;
	}
	
	public QueryInfo getQueryInfo() {
		return queryInfo;
	}
	public void setBean(RTABean bean) {
		this.bean = bean;
	}
	public void setQueryInfo(QueryInfo queryInfo) {
		this.queryInfo = queryInfo;
	}

	// 查询人信息
	private QueryInfo queryInfo;
}
