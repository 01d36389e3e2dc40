/*
 * Keeps the active watch-list entries keyed by layoutId in insertion order. layout and
 * cancelLayout change them, and the factory's polling thread reads them through alarms, all under
 * the instance lock. Both changing methods check every entry before applying any, so a rejected
 * list changes nothing; the QueryInfo argument is not read.
 */
package com.cyvivel.itgs.interfaces.impl;

import com.cyvivel.itgs.interfaces.LayoutInterface;
import com.cyvivel.itgs.interfaces.bean.Alarm;
import com.cyvivel.itgs.interfaces.bean.Layout;
import com.cyvivel.itgs.interfaces.bean.QueryInfo;
import com.cyvivel.itgs.interfaces.bean.ResultCar;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 布控接口实现：保存生效的布控，由工厂的轮询对新过车报警
 */
public class LayoutImpl implements LayoutInterface {

	// 生效的布控，按布控编号
	private final LinkedHashMap<String, Layout> active = new LinkedHashMap<String, Layout>();

	/**
	 * Throws on a null or empty list or on an entry lacking layoutId or plateNumber; otherwise
	 * returns true.
	 */
	public synchronized boolean layout(ArrayList<Layout> datas, QueryInfo queryInfo) throws Exception {
		QueryImpl.require(datas != null && !datas.isEmpty(), "layouts are required");
		for (Layout layout : datas) {
			QueryImpl.require(layout != null && !QueryImpl.empty(layout.getLayoutId())
					&& !QueryImpl.empty(layout.getPlateNumber()), "every layout needs layoutId and plateNumber");
		}
		for (Layout layout : datas) {
			// A repeated layoutId replaces the earlier entry and keeps that entry's original place
			// in the iteration order.
			active.put(layout.getLayoutId(), layout);
		}
		return true;
	}

	public synchronized boolean cancelLayout(ArrayList<Layout> datas, QueryInfo queryInfo) throws Exception {
		QueryImpl.require(datas != null && !datas.isEmpty(), "layouts are required");
		for (Layout layout : datas) {
			QueryImpl.require(layout != null && !QueryImpl.empty(layout.getLayoutId()), "every layout needs layoutId");
			// Any id not currently active rejects the whole list before anything is removed.
			QueryImpl.require(active.containsKey(layout.getLayoutId()), "layout " + layout.getLayoutId() + " is not active");
		}
		for (Layout layout : datas) {
			active.remove(layout.getLayoutId());
		}
		return true;
	}

	/**
	 * 过车车牌与生效布控相符时报警（布控有车牌类型时类型也须相同）
	 */
	synchronized void alarms(ResultCar pass, String alarmTime, ArrayList<Alarm> alarms) {
		for (Layout layout : active.values()) {
			// One pass can raise several alarms, one per matching entry; an entry without
			// plateType matches the plate under any type.
			if (QueryImpl.isCar(pass, layout.getPlateNumber(), layout.getPlateType())) {
				Alarm alarm = new Alarm();
				alarm.setLayoutId(layout.getLayoutId());
				alarm.setResultCar(pass);
				alarm.setAlarmTime(alarmTime);
				alarms.add(alarm);
			}
		}
	}
}
