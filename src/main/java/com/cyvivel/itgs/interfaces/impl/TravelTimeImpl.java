/*
 * Estimates travel time over a configured road link for one request. It picks the link joining the
 * two checkpoint sets from the callbacks' link configurations, then reads passes at either set
 * through QueryImpl. Each departure is paired with the car's next arrival, and the travel seconds
 * are averaged per arrival minute. One record per minute is pushed back to the callbacks, and
 * nothing is kept between calls.
 */
package com.cyvivel.itgs.interfaces.impl;

import com.cyvivel.itgs.interfaces.TravelTimeInterface;
import com.cyvivel.itgs.interfaces.bean.QueryInfo;
import com.cyvivel.itgs.interfaces.bean.ResultCar;
import com.cyvivel.itgs.interfaces.bean.traveltime.LinkConfig;
import com.cyvivel.itgs.interfaces.bean.traveltime.TravelTimeRecord;
import com.cyvivel.itgs.interfaces.callback.TravelTimeCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 路段行程时间分析实现：按分钟统计车辆从起始卡口到截止卡口的行程时间
 */
public class TravelTimeImpl implements TravelTimeInterface {

	private final QueryImpl query;
	// 工厂登记的行程时间回调
	private final List<TravelTimeCallback> callbacks;

	TravelTimeImpl(QueryImpl query, List<TravelTimeCallback> callbacks) {
		this.query = query;
		this.callbacks = callbacks;
	}

	public boolean addTravel(String[] firstTgs, String[] secondTgs, String begTime, String endTime,
			String travelOrientation, QueryInfo queryInfo) throws Exception {
		// At least one callback is required, since both the link configurations and the results go
		// through callbacks.
		QueryImpl.require(!callbacks.isEmpty(), "no TravelTimeCallback is registered");
		QueryImpl.require(firstTgs != null && firstTgs.length > 0 && secondTgs != null && secondTgs.length > 0
				&& queryInfo != null, "first and second checkpoints and queryInfo are required");
		QueryImpl.requireTimes(begTime, endTime);
		LinkConfig link = null;
		for (TravelTimeCallback callback : callbacks) {
			LinkConfig[] configs = callback.getAllLinkConfigs();
			// The link == null condition stops the scan at the first match, so the first matching
			// config of the earliest registered callback wins.
			for (int i = 0; link == null && configs != null && i < configs.length; i++) {
				if (holdsAny(configs[i].getStartTgsId(), firstTgs) && holdsAny(configs[i].getEndTgsId(), secondTgs)) {
					link = configs[i];
				}
			}
		}
		QueryImpl.require(link != null, "no link joins these checkpoints");
		// Only the start time bounds the query by time; endTime is applied below to the departure
		// pass alone.
		StringBuilder where = new StringBuilder("pass_time >= ?");
		List<Object> params = new ArrayList<Object>();
		params.add(begTime);
		ArrayList<String> tgs = new ArrayList<String>(Arrays.asList(firstTgs));
		tgs.addAll(Arrays.asList(secondTgs));
		QueryImpl.in(where, params, "tgs", tgs.toArray(new String[0]));
		// 分钟 yyyyMMddHHmm → {行程秒数之和, 车次}
		TreeMap<String, long[]> minutes = new TreeMap<String, long[]>();
		for (ArrayList<ResultCar> car : QueryImpl.byCar(query.passes(where, params)).values()) {
			for (int i = 0; i < car.size(); i++) {
				ResultCar first = car.get(i);
				if (!QueryImpl.contains(firstTgs, first.getTgs()) || first.getPassTime().compareTo(endTime) > 0
						|| !QueryImpl.empty(travelOrientation) && !travelOrientation.equals(first.getTravelOrientation())) {
					continue;
				}
				// The break pairs a departure with the next arrival after it in the car's list;
				// two departures before one arrival each pair with that arrival.
				for (int j = i + 1; j < car.size(); j++) {
					ResultCar second = car.get(j);
					if (QueryImpl.contains(secondTgs, second.getTgs())) {
						// Arrival 20260101081530 goes into minute 202601010815, written out as
						// 20260101081500.
						String minute = second.getPassTime().substring(0, 12);
						if (!minutes.containsKey(minute)) {
							minutes.put(minute, new long[2]);
						}
						minutes.get(minute)[0] += QueryImpl.seconds(second.getPassTime())
								- QueryImpl.seconds(first.getPassTime());
						minutes.get(minute)[1]++;
						break;
					}
				}
			}
		}
		TravelTimeRecord[] records = new TravelTimeRecord[minutes.size()];
		int i = 0;
		for (Map.Entry<String, long[]> minute : minutes.entrySet()) {
			// Example: trips of 300 and 420 seconds in one minute average to 360; a link length of
			// 1200 then gives 1200 / 360 * 3.6 = 12.0, and with a normal time of 300 the delay is
			// 60.
			int actual = (int) Math.round((double) minute.getValue()[0] / minute.getValue()[1]);
			records[i++] = new TravelTimeRecord(link.getLinkId(), link.getLinkName(), link.getLinkLength(),
					link.getNormalTravelTime(), actual, actual - link.getNormalTravelTime(),
					(double) link.getLinkLength() / actual * 3.6, minute.getKey() + "00");
		}
		if (records.length > 0) {
			for (TravelTimeCallback callback : callbacks) {
				callback.addTravelTimeEstimationRecords(records);
			}
		}
		// True only when at least one minute had a trip; callbacks are not called otherwise.
		return records.length > 0;
	}

	/**
	 * 逗号分隔的卡口列表中是否有数组中的某个卡口
	 */
	private static boolean holdsAny(String tgsList, String[] tgs) {
		// Example: "T1, T2" with tgs {T2} is true after trimming; a null list is false.
		if (tgsList != null) {
			for (String one : tgsList.split(",")) {
				if (QueryImpl.contains(tgs, one.trim())) {
					return true;
				}
			}
		}
		return false;
	}
}
