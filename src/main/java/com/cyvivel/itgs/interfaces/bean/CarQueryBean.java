/*
 * Carries one warning-car entry: a plate number and plate type, the same values
 * RTAInterface.addCar takes, plus the requester's QueryInfo. queryCar returns a List of these,
 * serializable with a fixed serialVersionUID.
 */
package com.cyvivel.itgs.interfaces.bean;

import java.io.Serializable;

public class CarQueryBean implements Serializable {

	private static final long serialVersionUID = -8150254558172448983L;
	// 车牌号码
	private String plateNumber;
	// 车牌类型
	private String plateType;

	// 查询人信息
	private QueryInfo queryInfo;

	public String getPlateNumber() {
		return plateNumber;
	}

	public String getPlateType() {
		return plateType;
	}

	public QueryInfo getQueryInfo() {
		return queryInfo;
	}

	public void setPlateNumber(String plateNumber) {
		this.plateNumber = plateNumber;
	}

	public void setPlateType(String plateType) {
		this.plateType = plateType;
	}

	public void setQueryInfo(QueryInfo queryInfo) {
		this.queryInfo = queryInfo;
	}

}
