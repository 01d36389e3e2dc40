/*
 * Carries the caller's user id; each QueryImpl query requires a non-null instance but reads none
 * of its fields.
 */
package com.cyvivel.itgs.interfaces.bean;

import java.io.Serializable;

/**
 * 查询人信息
 */
public class QueryInfo implements Serializable {

	private static final long serialVersionUID = 3818126510270434618L;

	// 查询人编号
	private String userId;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
