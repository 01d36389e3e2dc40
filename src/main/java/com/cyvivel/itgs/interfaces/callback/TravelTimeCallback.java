package com.cyvivel.itgs.interfaces.callback;

import com.cyvivel.itgs.interfaces.bean.traveltime.LinkConfig;
import com.cyvivel.itgs.interfaces.bean.traveltime.TravelTimeRecord;

/**
 * Runs in two directions: link configs are pulled from the implementation, and travel-time records
 * are pushed to it at one-minute granularity.
 */
public interface TravelTimeCallback {

	/**
	 * <p>
	 * 供接口层调用，获取项目配置的路段信息,需要返回事先在设备中配置路段信息
	 * </p>
	 * 
	 * @return LinkConfig[] 路段配置信息
	 */
	public LinkConfig[] getAllLinkConfigs();

	/**
	 * <p>
	 * 给接口层传递路段通行时间信息。数据颗粒度为分钟
	 * </p>
	 * 
	 * @param param
	 *            路段出行信息
	 */
	public void addTravelTimeEstimationRecords(TravelTimeRecord[] param);
}
