package com.cyvivel.itgs.interfaces.impl;

import com.cyvivel.itgs.interfaces.LayoutInterface;
import com.cyvivel.itgs.interfaces.QueryInterface;
import com.cyvivel.itgs.interfaces.RTAInterface;
import com.cyvivel.itgs.interfaces.TravelTimeInterface;
import com.cyvivel.itgs.interfaces.callback.AlarmCallback;
import com.cyvivel.itgs.interfaces.callback.DuplicateCarCallback;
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

	// 已注册的回调
	private final List<AlarmCallback> alarmCallbacks = new CopyOnWriteArrayList<AlarmCallback>();
	private final List<DuplicateCarCallback> duplicateCarCallbacks = new CopyOnWriteArrayList<DuplicateCarCallback>();
	private final List<RTACallback> rtaCallbacks = new CopyOnWriteArrayList<RTACallback>();
	private final List<ServerStatusCallBack> serverStatusCallbacks = new CopyOnWriteArrayList<ServerStatusCallBack>();
	private final List<TgsStatusCallback> tgsStatusCallbacks = new CopyOnWriteArrayList<TgsStatusCallback>();
	private final List<TravelTimeCallback> travelTimeCallbacks = new CopyOnWriteArrayList<TravelTimeCallback>();

	// 轮询已处理到的最新过车记录编号
	private long lastId;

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
		Connection conn = getConnection();
		try {
			Statement st = conn.createStatement();
			ResultSet rs = st.executeQuery("SELECT MAX(id) FROM pass_car");
			rs.next();
			lastId = rs.getLong(1);
		} finally {
			conn.close();
		}
		query = new QueryImpl(this);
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
		return DriverManager.getConnection(url, user, password);
	}

	/**
	 * 每秒一次的轮询
	 */
	void tick() {
	}

	public QueryInterface createQuery() {
		return query;
	}

	public RTAInterface createRTA() {
		return null;
	}

	public LayoutInterface createLayout() {
		return null;
	}

	public TravelTimeInterface createTravelTime() {
		return null;
	}

	/**
	 * 按对象实现的每个回调接口登记该对象
	 */
	public void addListener(Object listener) {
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
		return true;
	}
}
