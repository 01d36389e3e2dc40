package com.cyvivel.itgs.interfaces;

import com.cyvivel.itgs.interfaces.bean.CarQueryBean;
import com.cyvivel.itgs.interfaces.bean.QueryInfo;
import com.cyvivel.itgs.interfaces.bean.RTABean;
import com.cyvivel.itgs.interfaces.bean.TgsQueryBean;
import com.cyvivel.itgs.interfaces.bean.WarnQueryBean;

import java.util.List;

/**
  * 实时数据分析接口
  */
public interface RTAInterface {

	/**
	 * 设置所需要分析的卡口以及方向
	 * @param bean 卡口信息
	 * @param queryInfo
	 * @return boolean
	 * @throws Exception
	 */
	boolean addTgs(RTABean bean,QueryInfo queryInfo) throws Exception;
	/**
	 * 查询所有分析的卡口和方向
	 * @return List<TgsQueryBean>
	 */
	public List<TgsQueryBean> queryTgs();
	/**
	 * 设置车辆预警信息
	 * @param plateNumber 车牌号
	 * @param plateType 车牌类型
	 * @param queryInfo
	 * @return boolean
	 * @throws Exception
	 */
	boolean addCar(String plateNumber,String plateType,QueryInfo queryInfo) throws Exception;
	/**
	 *  查询所有预警车辆
	 * @return List<CarQueryBean>
	 * @throws Exception 
	 */
	public List<CarQueryBean> queryCar() throws Exception;
	
	/**
	 * 设置布控车辆
	 * @param warnType 布控类型
	 * @param bean 卡口信息
	 * @param queryInfo 用户信息
	 * @return
	 */
	boolean addWarn(String[] warnType,RTABean[] bean,QueryInfo queryInfo) throws Exception;
	/**
	 * 查询所有布控车辆
	 * @return
	 * @throws Exception
	 */
	public List<WarnQueryBean> queryWarn() throws Exception;
	
	/**
	 * 任务取消
	 * @param queryInfo
	 * @return boolean
	 * @throws Exception
	 */
	boolean cancel(QueryInfo queryInfo) throws Exception;
}
