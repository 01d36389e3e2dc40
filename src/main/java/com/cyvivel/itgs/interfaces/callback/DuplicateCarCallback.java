/*
 * Callback through which the interface layer hands over duplicate-vehicle records as an ArrayList
 * of DuplicateCar.
 */
package com.cyvivel.itgs.interfaces.callback;

import com.cyvivel.itgs.interfaces.bean.DuplicateCar;

import java.util.ArrayList;

public interface DuplicateCarCallback {

	/**
	 * <p>
	 * 供接口层调用重复车辆信息，由实现层填充入口参数
	 * </p>
	 * 
	 * @param ac
	 *            重复车辆信息list
	 */
	public void setDuplicateCarInfo(ArrayList<DuplicateCar> ac);

}
