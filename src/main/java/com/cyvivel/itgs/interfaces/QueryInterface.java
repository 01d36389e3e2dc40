package com.cyvivel.itgs.interfaces;

import com.cyvivel.itgs.interfaces.bean.BackResult;
import com.cyvivel.itgs.interfaces.bean.QueryCar;
import com.cyvivel.itgs.interfaces.bean.QueryInfo;
import com.cyvivel.itgs.interfaces.bean.ResultCar;
import com.cyvivel.itgs.interfaces.bean.analysis.AbnormalBehavior;
import com.cyvivel.itgs.interfaces.bean.analysis.AbnormalBehaviorResult;
import com.cyvivel.itgs.interfaces.bean.analysis.CarPatternInfo;
import com.cyvivel.itgs.interfaces.bean.analysis.CarPatternResult;
import com.cyvivel.itgs.interfaces.bean.analysis.FollowCar;
import com.cyvivel.itgs.interfaces.bean.analysis.LocusCarResult;
import com.cyvivel.itgs.interfaces.bean.analysis.Multipoint;
import com.cyvivel.itgs.interfaces.bean.analysis.TheGround;
import com.cyvivel.itgs.interfaces.bean.analysis.TrafficFlow;

import java.util.ArrayList;

/**
 * ITGS 过车信息查询接口
 */
public interface QueryInterface {

	/**
	 * 过车信息查询 功能:获取符合查询条件的过车信息，反馈状态三种，1)系统查询异常status=-1，2)查询成功无数据status=0，
	 * 3)查询成功有数据status=1
	 * 
	 * @param queryCar
	 *            过车信息查询条件
	 * @param tgsList
	 *            一个或多个卡口
	 * @param beginTime
	 *            起始时间 YYYYMMDDHHMISS
	 * @param endTime
	 *            结束时间 YYYYMMDDHHMISS
	 * @param pageIndex
	 *            页码数
	 * @param pageNum
	 *            页大小
	 * @param queryInfo
	 *            查询人信息
	 * @return 结果反馈
	 * @throws Exception
	 *             过车信息查询信息不完成或查询异常时所抛出异常，
	 */
	public BackResult<ResultCar> query(QueryCar queryCar, String[] tgsList,
			String beginTime, String endTime, int pageIndex, int pageNum,
			QueryInfo queryInfo) throws Exception;

	/**
	 * 指定号码车辆运行轨迹数据 功能:获取符合查询条件的车辆经过的卡口信息
	 * 
	 * @param follow
	 *            创建轨迹对象
	 * @param index
	 *            页码数
	 * @param num
	 *            页大小
	 * @param queryInfo
	 *            查询人信息
	 * @return 车辆通行的卡口信息集合
	 * @throws Exception
	 *             车辆信息数据不完整所抛出异常
	 */
	public BackResult<ArrayList<LocusCarResult>> getCrafxcCarInfo(
			FollowCar follow, int index, int num, QueryInfo queryInfo)
			throws Exception;

	/**
	 * 多点碰撞分析 功能:获取符合多个卡口查询与车辆信息相关的车辆信息
	 * 
	 * @param dataList
	 *            点位信息集合
	 * @param index
	 *            页码
	 * @param num
	 *            页大小
	 * @param queryInfo
	 *            查询人信息
	 * @return 碰撞车辆信息
	 * @throws Exception
	 *             点位信息车辆查询条件不完整和查询信息为空所抛出异常
	 */
	public BackResult<LocusCarResult> multipointAnalysis(
			ArrayList<Multipoint> dataList, int index, int num,
			QueryInfo queryInfo) throws Exception;

	/**
	 * 车辆轨迹或异常报警 功能:根据查询条件查询在当前段时间内车辆经过多个卡口的信息
	 * 
	 * @param the
	 *            出界信息
	 * @param index
	 *            页码
	 * @param num
	 *            页大小
	 * @param queryInfo
	 *            查询人信息
	 * @return 车辆经过的卡口信息
	 * @throws Exception
	 *             点位信息创建不完整，操作异常时，返回信息出现时，所抛出异常
	 */

	public BackResult<LocusCarResult> passTheGround(TheGround the, int index,
			int num, QueryInfo queryInfo) throws Exception;

	/**
	 * 车辆异常行为数据分析 功能:获取在指定时间段内，指定车辆的异常行为信息。如：套牌、伪牌
	 * 
	 * @param abnormalBehavior
	 *            异常行为数据对象
	 * @param pageNo
	 *            页码
	 * @param pageSize
	 *            页大小
	 * @param queryInfo
	 *            查询人信息
	 * @return 异常数据分类
	 * @throws Exception
	 *             查询分析不完整或者排除不正常的时候抛出该异常
	 */

	public BackResult<AbnormalBehaviorResult> getAbnormalBehaviorAnalysis(
			AbnormalBehavior abnormalBehavior, int pageNo, int pageSize,
			QueryInfo queryInfo) throws Exception;

	/**
	 * 卡口过车流量
	 * 
	 * @param begTimes
	 *            起始时间
	 * @param endTimes
	 *            结束时间
	 * @param tgsList
	 *            卡口集合
	 * @param kkbh
	 *            卡口编号
	 * @param hphm4type
	 *            号牌号码与类型
	 * @param index
	 *            页码数
	 * @param size
	 *            页大小
	 * @param queryInfo
	 *            查询人信息
	 * @return 过车流量
	 * @throws Exception
	 *             查询异常时，抛出异常
	 */
	public BackResult<ArrayList<TrafficFlow>> getTrafficFlow(String begTimes,
			String endTimes, String[] tgsList, String kkbh,  String hphm4type, int index,
			int size, QueryInfo queryInfo) throws Exception;

	/**
	 * 车辆数据碰撞
	 * 
	 * @param carPatternInfo
	 *            车辆碰撞分析内容
	 * @param pageNo
	 *            页码
	 * @param pageNum
	 *            页大小
	 * @param queryInfo
	 *            查询人信息
	 * @return 碰撞数据
	 * @throws Exception
	 *             查询过程中出现异常时，抛出异常
	 */
	public BackResult<CarPatternResult> getPatternForCar(
			CarPatternInfo carPatternInfo, int pageNo, int pageNum,
			QueryInfo queryInfo) throws Exception;

}
