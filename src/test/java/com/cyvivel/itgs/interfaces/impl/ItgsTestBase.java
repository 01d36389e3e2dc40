/*
 * Gives each test a fresh, uniquely named H2 in-memory database built from itgs.sql, and a
 * FactoryImpl connected to it. Subclasses insert passes with pass, run raw SQL with sql and build
 * users with user. They collect pushed callbacks in a Recorder and use await to wait for
 * deliveries made in the background.
 */
package com.cyvivel.itgs.interfaces.impl;

import com.cyvivel.itgs.interfaces.bean.Alarm;
import com.cyvivel.itgs.interfaces.bean.DuplicateCar;
import com.cyvivel.itgs.interfaces.bean.QueryInfo;
import com.cyvivel.itgs.interfaces.bean.ResultCar;
import com.cyvivel.itgs.interfaces.callback.AlarmCallback;
import com.cyvivel.itgs.interfaces.callback.DuplicateCarCallback;
import com.cyvivel.itgs.interfaces.callback.RTACallback;
import com.cyvivel.itgs.interfaces.callback.ServerStatusCallBack;
import com.cyvivel.itgs.interfaces.callback.TgsStatusCallback;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;

/**
 * 每个测试一个新的 H2 内存库和一个 FactoryImpl
 */
public abstract class ItgsTestBase {

	/**
	 * Shared by all tests in the JVM, so every database name is new and no data carries over
	 * between tests.
	 */
	private static final AtomicInteger DATABASES = new AtomicInteger();

	protected String url;
	protected FactoryImpl factory;

	@Before
	public void startFactory() throws Exception {
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, which sql
		// needs because it closes its connection after every statement.
		url = "jdbc:h2:mem:itgs" + DATABASES.incrementAndGet()
				+ ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:itgs.sql'";
		factory = new FactoryImpl(url, "sa", "");
	}

	/**
	 * Only the user id is set, and RTAImpl's cancel and warnings look only at this field.
	 */
	protected static QueryInfo user(String userId) {
		QueryInfo queryInfo = new QueryInfo();
		queryInfo.setUserId(userId);
		return queryInfo;
	}

	/**
	 * 像卡口设备一样写入一条过车记录，其余列取固定值
	 */
	protected void pass(String plateNumber, String plateType, String tgs, String travelOrientation, String passTime)
			throws Exception {
		// The fixed values matter to the tests: car_type K33 is the key that traffic-flow results
		// are read by, and img_url is built from plate and time so each row differs.
		sql("INSERT INTO pass_car (plate_number, plate_type, plate_color, car_brand, car_color, car_type, car_state, "
				+ "tgs, travel_orientation, land_ie, capture_dir, pass_time, img_url, speed) "
				+ "VALUES (?, ?, '2', 'BRAND', 'A', 'K33', '0', ?, ?, '1', '1', ?, ?, 60)", plateNumber, plateType, tgs,
				travelOrientation, passTime, "img/" + plateNumber + "/" + passTime);
	}

	/**
	 * 等待轮询把结果放进列表，最多 5 秒
	 */
	protected static void await(List<?> list) throws InterruptedException {
		// 50 tries of 100 ms each; on timeout it returns quietly, and the caller's assertions
		// report the failure.
		for (int i = 0; i < 50 && list.isEmpty(); i++) {
			Thread.sleep(100);
		}
	}

	/**
	 * 记录所有推送的回调
	 */
	protected static class Recorder implements RTACallback, AlarmCallback, DuplicateCarCallback, TgsStatusCallback,
			ServerStatusCallBack {
		/**
		 * Synchronized lists, because callbacks may arrive from a polling thread while the test
		 * thread reads them.
		 */
		final List<Object[]> warnings = Collections.synchronizedList(new ArrayList<Object[]>());
		final List<Object[]> controls = Collections.synchronizedList(new ArrayList<Object[]>());
		final List<Alarm> alarms = Collections.synchronizedList(new ArrayList<Alarm>());
		final List<DuplicateCar> duplicates = Collections.synchronizedList(new ArrayList<DuplicateCar>());
		final List<ArrayList<String>> silentTgs = Collections.synchronizedList(new ArrayList<ArrayList<String>>());
		final List<String> heartbeats = Collections.synchronizedList(new ArrayList<String>());

		public boolean setWarnInfo(ResultCar rc, HashMap<Long, HashSet<String>> hm) {
			// The pass and its user map are stored as a pair for later assertions.
			return warnings.add(new Object[] { rc, hm });
		}

		public boolean setRTAInfo(ResultCar rc, QueryInfo qi) {
			return controls.add(new Object[] { rc, qi });
		}

		public void setAlarmInfo(ArrayList<Alarm> ai) {
			alarms.addAll(ai);
		}

		public void setDuplicateCarInfo(ArrayList<DuplicateCar> ac) {
			duplicates.addAll(ac);
		}

		public boolean setTGSInfo(ArrayList<String> tgsId) {
			return silentTgs.add(tgsId);
		}

		public void heartbeatCheck(String result) {
			heartbeats.add(result);
		}
	}

	protected void sql(String sql, Object... params) throws Exception {
		Connection conn = DriverManager.getConnection(url, "sa", "");
		try {
			PreparedStatement ps = conn.prepareStatement(sql);
			// JDBC parameters are 1-based, so params[0] binds to the first ?.
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.execute();
		} finally {
			conn.close();
		}
	}
}
