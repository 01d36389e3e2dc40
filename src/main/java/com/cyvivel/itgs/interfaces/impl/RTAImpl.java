/*
 * Keeps three in-memory task lists, each entry tagged with the QueryInfo of the user who added it:
 * watched checkpoints, watched vehicles, and control tasks that pair checkpoints with vehicle
 * states. The add methods check their input and append, the query methods hand back copies, and
 * cancel drops every entry of one user. check matches a single pass against all three lists while
 * holding the object lock, then calls the callbacks after releasing it, so a slow callback does
 * not block adds or cancels.
 */
package com.cyvivel.itgs.interfaces.impl;

import com.cyvivel.itgs.interfaces.RTAInterface;
import com.cyvivel.itgs.interfaces.bean.CarQueryBean;
import com.cyvivel.itgs.interfaces.bean.QueryInfo;
import com.cyvivel.itgs.interfaces.bean.RTABean;
import com.cyvivel.itgs.interfaces.bean.ResultCar;
import com.cyvivel.itgs.interfaces.bean.TgsQueryBean;
import com.cyvivel.itgs.interfaces.bean.WarnQueryBean;
import com.cyvivel.itgs.interfaces.callback.RTACallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * 实时数据分析接口实现：保存预警卡口、预警车辆和布控任务，由工厂的轮询逐条检查新过车
 */
public class RTAImpl implements RTAInterface {

	// 预警卡口
	private final List<TgsQueryBean> tgsBeans = new ArrayList<TgsQueryBean>();
	// 预警车辆
	private final List<CarQueryBean> carBeans = new ArrayList<CarQueryBean>();
	// 布控任务
	private final List<WarnQueryBean> warnBeans = new ArrayList<WarnQueryBean>();

	public synchronized boolean addTgs(RTABean bean, QueryInfo queryInfo) throws Exception {
		QueryImpl.require(bean != null && !QueryImpl.empty(bean.getTgs()) && queryInfo != null,
				"tgs and queryInfo are required");
		TgsQueryBean tgs = new TgsQueryBean();
		tgs.setBean(bean);
		tgs.setQueryInfo(queryInfo);
		// Duplicates are not merged; adding the same checkpoint twice keeps two entries.
		tgsBeans.add(tgs);
		return true;
	}

	public synchronized List<TgsQueryBean> queryTgs() {
		// A copy, so callers can iterate while other threads add or cancel tasks.
		return new ArrayList<TgsQueryBean>(tgsBeans);
	}

	public synchronized boolean addCar(String plateNumber, String plateType, QueryInfo queryInfo) throws Exception {
		QueryImpl.require(!QueryImpl.empty(plateNumber) && queryInfo != null, "plateNumber and queryInfo are required");
		CarQueryBean car = new CarQueryBean();
		car.setPlateNumber(plateNumber);
		car.setPlateType(plateType);
		car.setQueryInfo(queryInfo);
		carBeans.add(car);
		return true;
	}

	public synchronized List<CarQueryBean> queryCar() throws Exception {
		return new ArrayList<CarQueryBean>(carBeans);
	}

	public synchronized boolean addWarn(String[] warnType, RTABean[] bean, QueryInfo queryInfo) throws Exception {
		QueryImpl.require(warnType != null && warnType.length > 0 && bean != null && bean.length > 0 && queryInfo != null,
				"warnType, checkpoints and queryInfo are required");
		// Each checkpoint needs a tgs because matches calls equals on it with no null check.
		for (RTABean one : bean) {
			QueryImpl.require(one != null && !QueryImpl.empty(one.getTgs()), "every checkpoint needs tgs");
		}
		WarnQueryBean warn = new WarnQueryBean();
		warn.setWarnType(warnType);
		warn.setBean(bean);
		warn.setQueryInfo(queryInfo);
		warnBeans.add(warn);
		return true;
	}

	public synchronized List<WarnQueryBean> queryWarn() throws Exception {
		return new ArrayList<WarnQueryBean>(warnBeans);
	}

	/**
	 * 取消该查询人添加的全部任务
	 */
	public synchronized boolean cancel(QueryInfo queryInfo) throws Exception {
		QueryImpl.require(queryInfo != null, "queryInfo is required");
		boolean removed = false;
		// Matching is by user id only, so one cancel removes a user's tasks of all three kinds;
		// the result is true if any list shrank.
		for (Iterator<TgsQueryBean> it = tgsBeans.iterator(); it.hasNext();) {
			if (sameUser(it.next().getQueryInfo(), queryInfo)) {
				it.remove();
				removed = true;
			}
		}
		for (Iterator<CarQueryBean> it = carBeans.iterator(); it.hasNext();) {
			if (sameUser(it.next().getQueryInfo(), queryInfo)) {
				it.remove();
				removed = true;
			}
		}
		for (Iterator<WarnQueryBean> it = warnBeans.iterator(); it.hasNext();) {
			if (sameUser(it.next().getQueryInfo(), queryInfo)) {
				it.remove();
				removed = true;
			}
		}
		return removed;
	}

	private static boolean sameUser(QueryInfo a, QueryInfo b) {
		// Two null user ids count as the same user.
		return a.getUserId() == null ? b.getUserId() == null : a.getUserId().equals(b.getUserId());
	}

	/**
	 * 检查一条新过车：预警车辆经过预警卡口时推送预警，车辆状态符合布控类型时推送布控告警
	 */
	void check(ResultCar pass, List<RTACallback> callbacks) {
		// A set, so a user who watches the same plate in two entries is reported once.
		HashSet<String> users = new HashSet<String>();
		boolean atTgs = false;
		ArrayList<QueryInfo> controls = new ArrayList<QueryInfo>();
		synchronized (this) {
			for (CarQueryBean car : carBeans) {
				if (QueryImpl.isCar(pass, car.getPlateNumber(), car.getPlateType())) {
					users.add(car.getQueryInfo().getUserId());
				}
			}
			for (TgsQueryBean tgs : tgsBeans) {
				// The checkpoint side is not tied to a user: a pass at any registered checkpoint
				// lets every user watching the plate be warned.
				atTgs = atTgs || matches(tgs.getBean(), pass);
			}
			for (WarnQueryBean warn : warnBeans) {
				boolean atWarnTgs = false;
				for (RTABean bean : warn.getBean()) {
					atWarnTgs = atWarnTgs || matches(bean, pass);
				}
				// A control task fires when the pass is at any of its checkpoints and the car
				// state is one of its warnType values; each firing task yields one setRTAInfo per
				// callback.
				if (atWarnTgs && QueryImpl.contains(warn.getWarnType(), pass.getCarState())) {
					controls.add(warn.getQueryInfo());
				}
			}
		}
		// Example: u1 and u2 both watch A1 and someone watches T1; a pass of A1 at T1 gives each
		// callback one map from the pass time in milliseconds to {u1, u2}.
		if (atTgs && !users.isEmpty()) {
			HashMap<Long, HashSet<String>> warning = new HashMap<Long, HashSet<String>>();
			warning.put(Long.valueOf(QueryImpl.millis(pass.getPassTime())), users);
			for (RTACallback callback : callbacks) {
				callback.setWarnInfo(pass, warning);
			}
		}
		for (QueryInfo queryInfo : controls) {
			for (RTACallback callback : callbacks) {
				callback.setRTAInfo(pass, queryInfo);
			}
		}
	}

	/**
	 * 过车与卡口设置相符：卡口相同，行驶方向与方向在设置的数组中（数组为空时不限）
	 */
	private static boolean matches(RTABean bean, ResultCar pass) {
		return bean.getTgs().equals(pass.getTgs())
				&& QueryImpl.allows(bean.getTravelOrientation(), pass.getTravelOrientation())
				&& QueryImpl.allows(bean.getLandIe(), pass.getLandIe());
	}
}
