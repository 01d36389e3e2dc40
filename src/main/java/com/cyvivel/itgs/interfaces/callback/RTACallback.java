package com.cyvivel.itgs.interfaces.callback;

import com.cyvivel.itgs.interfaces.bean.QueryInfo;
import com.cyvivel.itgs.interfaces.bean.ResultCar;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Each call carries one vehicle pass plus either a control-alarm query or a warning map from Long
 * keys to sets of strings.
 */
public interface RTACallback {

	/**
	 * <p>
	 * 供接口层调用实时车流布控告警信息，由实现层填充入口参数
	 * </p>
	 * 
	 * @param rc
	 *            实时车流基础信息
	 * @param qi
	 *            告警信息
	 * @return boolean
	 */
	public boolean setRTAInfo(ResultCar rc, QueryInfo qi);

	/**
	 * <p>
	 * 供接口层调用实时车流预警信息，由实现层填充入口参数
	 * </p>
	 * 
	 * @param rc
	 *            实时车流基础信息
	 * @param hm
	 *            预警信息
	 * @return boolean
	 */
	public boolean setWarnInfo(ResultCar rc, HashMap<Long, HashSet<String>> hm);

}
