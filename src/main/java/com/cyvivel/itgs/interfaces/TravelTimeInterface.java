package com.cyvivel.itgs.interfaces;

import com.cyvivel.itgs.interfaces.bean.QueryInfo;

/**
 * 布控车辆行程时间统计分析
 *
 */
public interface TravelTimeInterface {

	/**
	 *添加布控车辆行程时间统计分析任务
	 * @param firstTgs 起始卡口编号数组
	 * @param secondTgs 截止卡口编号数组
	 * @param begTime 开始时间
	 * @param endTime 截止时间
	 * @param travelOrientation 行驶方向
	 * @param queryInfo 查询对象
	 * @return
	 */
	boolean addTravel(String[] firstTgs, String[] secondTgs,String begTime,String endTime,String travelOrientation, QueryInfo queryInfo) throws Exception;

}
