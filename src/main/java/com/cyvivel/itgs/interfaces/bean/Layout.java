/*
 * Plain get/set state for one watch-list entry; LayoutImpl keys active entries by layoutId,
 * requires plateNumber, and lets an empty plateType match a plate of any type.
 */
package com.cyvivel.itgs.interfaces.bean;

/**
 * 布控信息
 */
public class Layout {
	// 布控编号
	private String layoutId;
	// 车牌号码
	private String plateNumber;
	// 车牌类型
	private String plateType;

	public String getLayoutId() {
		return layoutId;
	}

	public void setLayoutId(String layoutId) {
		this.layoutId = layoutId;
	}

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

}
