/*
 * Ties the interface layer to the pass_car table over JDBC and owns one query, real-time,
 * watch-list and travel-time object, returning the same instance from each create call. The
 * constructor records the highest existing id and starts a daemon timer that calls tick every
 * second. tick opens its own connection, reports a heartbeat, reads newer rows in id order, feeds
 * each row to the watch-list alarms, the real-time check and duplicate detection, then notifies
 * listeners. addListener files a listener under each callback interface it implements, while the
 * timer thread iterates those lists.
 */
package com.cyvivel.itgs.interfaces.impl;

import com.cyvivel.itgs.interfaces.LayoutInterface;
import com.cyvivel.itgs.interfaces.QueryInterface;
import com.cyvivel.itgs.interfaces.RTAInterface;
import com.cyvivel.itgs.interfaces.TravelTimeInterface;
import com.cyvivel.itgs.interfaces.bean.Alarm;
import com.cyvivel.itgs.interfaces.bean.DuplicateCar;
import com.cyvivel.itgs.interfaces.bean.Layout;
import com.cyvivel.itgs.interfaces.bean.ResultCar;
import com.cyvivel.itgs.interfaces.callback.AlarmCallback;
import com.cyvivel.itgs.interfaces.callback.DuplicateCarCallback;
import com.cyvivel.itgs.interfaces.callback.LayoutCallback;
import com.cyvivel.itgs.interfaces.callback.RTACallback;
import com.cyvivel.itgs.interfaces.callback.ServerStatusCallBack;
import com.cyvivel.itgs.interfaces.callback.TgsStatusCallback;
import com.cyvivel.itgs.interfaces.callback.TravelTimeCallback;
import com.cyvivel.itgs.interfaces.factory.FactoryInterface;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 接口工厂实现：通过 JDBC 连接 ITGS 过车数据库，创建各接口对象，并每秒轮询新的过车记录
 */
public class FactoryImpl implements FactoryInterface {

	// 数据库连接信息
	private final String url;
	private final String user;
	private final String password;

	// 各接口对象，每个工厂各一个
	private final QueryImpl query;
	private final RTAImpl rta = new RTAImpl();
	private final LayoutImpl layout = new LayoutImpl();
	/**
	 * Built in the constructor because it needs the query object, and it receives the
	 * travelTimeCallbacks list itself, the list that addListener appends to.
	 */
	private final TravelTimeImpl travelTime;

	// 已注册的回调
	private final List<AlarmCallback> alarmCallbacks = new CopyOnWriteArrayList<AlarmCallback>();
	/**
	 * Like the other callback lists it is copy-on-write, so addListener can append while the timer
	 * thread iterates a snapshot.
	 */
	private final List<DuplicateCarCallback> duplicateCarCallbacks = new CopyOnWriteArrayList<DuplicateCarCallback>();
	private final List<RTACallback> rtaCallbacks = new CopyOnWriteArrayList<RTACallback>();
	private final List<ServerStatusCallBack> serverStatusCallbacks = new CopyOnWriteArrayList<ServerStatusCallBack>();
	private final List<TgsStatusCallback> tgsStatusCallbacks = new CopyOnWriteArrayList<TgsStatusCallback>();
	private final List<TravelTimeCallback> travelTimeCallbacks = new CopyOnWriteArrayList<TravelTimeCallback>();

	// 轮询已处理到的最新过车记录编号
	private long lastId;
	// 轮询看到的每辆车的上一次过车，用于发现重复车辆
	private final HashMap<String, ResultCar> lastPasses = new HashMap<String, ResultCar>();
	// 上次报告的不上传卡口
	private ArrayList<String> lastSilent = new ArrayList<String>();

	/**
	 * 连接过车数据库，记住最新的过车记录编号，并启动每秒一次的轮询
	 *
	 * @param url JDBC 地址
	 * @param user 用户名
	 * @param password 密码
	 * @throws SQLException 数据库无法连接或查询时抛出
	 */
	public FactoryImpl(String url, String user, String password) throws SQLException {
		this.url = url;
		this.user = user;
		this.password = password;
		// This connection is used only to read MAX(id), and it is closed before the timer starts.
		Connection conn = getConnection();
		try {
			Statement st = conn.createStatement();
			ResultSet rs = st.executeQuery("SELECT MAX(id) FROM pass_car");
			rs.next();
			// On an empty table MAX(id) is NULL and getLong returns 0, so every later row counts
			// as new.
			lastId = rs.getLong(1);
		} finally {
			conn.close();
		}
		// query must exist before travelTime, which is handed it.
		query = new QueryImpl(this);
		travelTime = new TravelTimeImpl(query, travelTimeCallbacks);
		// A daemon thread does not keep the JVM alive; the first run comes after one second, then
		// one run per second, and this thread is where lastId, lastPasses and lastSilent change.
		Timer timer = new Timer("itgs-poll", true);
		timer.schedule(new TimerTask() {
			public void run() {
				tick();
			}
		}, 1000, 1000);
	}

	/**
	 * 为一次操作打开数据库连接
	 */
	Connection getConnection() throws SQLException {
		// Every operation opens a fresh connection, and each caller in this code closes the
		// connection it gets.
		return DriverManager.getConnection(url, user, password);
	}

	/**
	 * 每秒一次的轮询：心跳，逐条处理新过车，报告不上传的卡口
	 */
	void tick() {
		Connection conn;
		try {
			conn = getConnection();
		} catch (SQLException e) {
			// A failed connect still produces a heartbeat, FAIL: plus the driver message, and the
			// tick ends without moving lastId.
			heartbeat("FAIL: " + e.getMessage());
			return;
		}
		try {
			// isValid waits up to 5 seconds; an invalid connection is reported here and then
			// closed by the finally block.
			if (!conn.isValid(5)) {
				heartbeat("FAIL: connection is not valid");
				return;
			}
			heartbeat("OK");
			// One timestamp per tick: every alarm raised in this tick carries the poll time as
			// alarmTime, not the pass time.
			String now = QueryImpl.time(System.currentTimeMillis());
			ArrayList<Alarm> alarms = new ArrayList<Alarm>();
			ArrayList<DuplicateCar> duplicates = new ArrayList<DuplicateCar>();
			// Ordering by id leaves lastId at the largest id read, and it gives duplicate
			// detection the passes in insert order.
			ResultSet rs = QueryImpl.prepare(conn, "SELECT id, " + QueryImpl.COLUMNS + " FROM pass_car WHERE id > ? ORDER BY id",
					Arrays.<Object>asList(Long.valueOf(lastId))).executeQuery();
			while (rs.next()) {
				// lastId moves before the row is processed, so a row whose processing throws is
				// not read again, and the catch below drops the alarms and duplicates gathered in
				// this tick.
				lastId = rs.getLong("id");
				ResultCar pass = QueryImpl.toResultCar(rs);
				layout.alarms(pass, now, alarms);
				rta.check(pass, rtaCallbacks);
				duplicate(pass, duplicates);
			}
			// Each listener gets the whole batch for the tick in one call, and gets no call when
			// the batch is empty.
			if (!alarms.isEmpty()) {
				for (AlarmCallback callback : alarmCallbacks) {
					callback.setAlarmInfo(alarms);
				}
			}
			if (!duplicates.isEmpty()) {
				for (DuplicateCarCallback callback : duplicateCarCallbacks) {
					callback.setDuplicateCarInfo(duplicates);
				}
			}
			// The silent-checkpoint query runs only while at least one checkpoint-status listener
			// is registered.
			if (!tgsStatusCallbacks.isEmpty()) {
				reportSilentTgs(conn);
			}
		} catch (Exception e) {
			// 本次轮询失败，下一秒重试
		} finally {
			try {
				conn.close();
			} catch (SQLException e) {
				// 连接已不可用
			}
		}
	}

	/**
	 * Called once per tick before any row is read, with OK or a FAIL: message.
	 */
	private void heartbeat(String result) {
		for (ServerStatusCallBack callback : serverStatusCallbacks) {
			callback.heartbeatCheck(result);
		}
	}

	/**
	 * 同一车辆在 300 秒内经过另一卡口时记为重复车辆
	 */
	private void duplicate(ResultCar pass, ArrayList<DuplicateCar> duplicates) {
		// put stores this pass and returns the car's previous one, so each pass is compared with
		// the last pass seen for the same plate number and type; the map keeps one entry per car
		// seen since the factory started.
		ResultCar previous = lastPasses.put(QueryImpl.carKey(pass), pass);
		// Two passes at the same checkpoint are never a duplicate, nor is a car's first pass.
		if (previous == null || previous.getTgs().equals(pass.getTgs())) {
			return;
		}
		// Example: previous pass at T1 at 08:00:00 and this one at T2 at 08:04:10 give an interval
		// of 250, which lies inside 0..299 and is reported. A pass older than the stored one gives
		// a negative interval and is skipped.
		long interval = QueryImpl.seconds(pass.getPassTime()) - QueryImpl.seconds(previous.getPassTime());
		if (interval >= 0 && interval < 300) {
			DuplicateCar car = new DuplicateCar();
			car.setPlateNumber(pass.getPlateNumber());
			car.setPlateType(pass.getPlateType());
			car.setFirstTgs(previous.getTgs());
			car.setFirstTime(previous.getPassTime());
			car.setFirstImgUrl(previous.getImgUrl());
			car.setSecondTgs(pass.getTgs());
			car.setSecondTime(pass.getPassTime());
			car.setSecondImgUrl(pass.getImgUrl());
			car.setIntervalTime(String.valueOf(interval));
			// Rank is the minute the gap falls in: 0 to 59 seconds gives 1, and 250 or 299 seconds
			// give 5.
			car.setRank(String.valueOf(interval / 60 + 1));
			duplicates.add(car);
		}
	}

	/**
	 * 最新过车早于 10 分钟前的卡口，列表有变化时报告
	 */
	private void reportSilentTgs(Connection conn) throws SQLException {
		// The cutoff is ten minutes before now in yyyyMMddHHmmss form, so the text comparison in
		// SQL behaves as a time comparison.
		String limit = QueryImpl.time(System.currentTimeMillis() - 10 * 60 * 1000);
		// A checkpoint is silent when its latest pass anywhere in the table is older than the
		// cutoff; checkpoints with no rows at all never appear.
		ResultSet rs = QueryImpl.prepare(conn, "SELECT tgs FROM pass_car GROUP BY tgs HAVING MAX(pass_time) < ? ORDER BY tgs",
				Arrays.<Object>asList(limit)).executeQuery();
		ArrayList<String> silent = new ArrayList<String>();
		while (rs.next()) {
			silent.add(rs.getString(1));
		}
		// ORDER BY tgs makes lists comparable from tick to tick, so listeners hear only about
		// changes; an unchanged list, including one that stays empty from the start, sends
		// nothing.
		if (!silent.equals(lastSilent)) {
			lastSilent = silent;
			for (TgsStatusCallback callback : tgsStatusCallbacks) {
				callback.setTGSInfo(silent);
			}
		}
	}

	public QueryInterface createQuery() {
		return query;
	}

	public RTAInterface createRTA() {
		return rta;
	}

	public LayoutInterface createLayout() {
		return layout;
	}

	public TravelTimeInterface createTravelTime() {
		return travelTime;
	}

	/**
	 * 按对象实现的每个回调接口登记该对象；布控回调在此取一次布控并使其生效
	 */
	public void addListener(Object listener) {
		// The watch-list callback is asked for its entries once, here, and they are activated
		// before the listener joins any list. A null or empty list is skipped. A rejected list
		// becomes an IllegalArgumentException, and the listener is not registered.
		if (listener instanceof LayoutCallback) {
			ArrayList<Layout> layouts = ((LayoutCallback) listener).getLayout();
			if (layouts != null && !layouts.isEmpty()) {
				try {
					layout.layout(layouts, null);
				} catch (Exception e) {
					throw new IllegalArgumentException(e.getMessage(), e);
				}
			}
		}
		// The checks are not exclusive: an object implementing several callbacks joins each
		// matching list, and adding the same object twice delivers each event to it twice.
		if (listener instanceof AlarmCallback) {
			alarmCallbacks.add((AlarmCallback) listener);
		}
		if (listener instanceof DuplicateCarCallback) {
			duplicateCarCallbacks.add((DuplicateCarCallback) listener);
		}
		if (listener instanceof RTACallback) {
			rtaCallbacks.add((RTACallback) listener);
		}
		if (listener instanceof ServerStatusCallBack) {
			serverStatusCallbacks.add((ServerStatusCallBack) listener);
		}
		if (listener instanceof TgsStatusCallback) {
			tgsStatusCallbacks.add((TgsStatusCallback) listener);
		}
		if (listener instanceof TravelTimeCallback) {
			travelTimeCallbacks.add((TravelTimeCallback) listener);
		}
	}

	/**
	 * 已废弃：不做任何事
	 */
	@Deprecated
	public boolean commitListener() {
		// Returns true and nothing else; listeners take effect at addListener.
		return true;
	}
}
