package com.cyvivel.itgs.interfaces.impl;

import com.cyvivel.itgs.interfaces.bean.QueryInfo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;

/**
 * 每个测试一个新的 H2 内存库和一个 FactoryImpl
 */
public abstract class ItgsTestBase {

	private static final AtomicInteger DATABASES = new AtomicInteger();

	protected String url;
	protected FactoryImpl factory;

	@Before
	public void startFactory() throws Exception {
		url = "jdbc:h2:mem:itgs" + DATABASES.incrementAndGet()
				+ ";DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:itgs.sql'";
		factory = new FactoryImpl(url, "sa", "");
	}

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
		sql("INSERT INTO pass_car (plate_number, plate_type, plate_color, car_brand, car_color, car_type, car_state, "
				+ "tgs, travel_orientation, land_ie, capture_dir, pass_time, img_url, speed) "
				+ "VALUES (?, ?, '2', 'BRAND', 'A', 'K33', '0', ?, ?, '1', '1', ?, ?, 60)", plateNumber, plateType, tgs,
				travelOrientation, passTime, "img/" + plateNumber + "/" + passTime);
	}

	protected void sql(String sql, Object... params) throws Exception {
		Connection conn = DriverManager.getConnection(url, "sa", "");
		try {
			PreparedStatement ps = conn.prepareStatement(sql);
			for (int i = 0; i < params.length; i++) {
				ps.setObject(i + 1, params[i]);
			}
			ps.execute();
		} finally {
			conn.close();
		}
	}
}
