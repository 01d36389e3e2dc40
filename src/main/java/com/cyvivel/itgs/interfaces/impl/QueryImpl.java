package com.cyvivel.itgs.interfaces.impl;

import com.cyvivel.itgs.interfaces.QueryInterface;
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

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * 过车信息查询接口实现
 */
public class QueryImpl implements QueryInterface {

	// 过车记录表中与 ResultCar 对应的列
	static final String COLUMNS = "plate_number, plate_type, plate_color, car_brand, car_color, car_type, car_state, "
			+ "tgs, travel_orientation, land_ie, capture_dir, pass_time, img_url, speed";

	private final FactoryImpl factory;

	QueryImpl(FactoryImpl factory) {
		this.factory = factory;
	}

	public BackResult<ResultCar> query(QueryCar queryCar, String[] tgsList, String beginTime, String endTime,
			int pageIndex, int pageNum, QueryInfo queryInfo) throws Exception {
		require(queryCar != null, "queryCar is required");
		requireTimes(beginTime, endTime);
		requirePage(pageIndex, pageNum, queryInfo);
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		between(where, params, "pass_time", beginTime, endTime);
		in(where, params, "tgs", tgsList);
		in(where, params, "car_brand", queryCar.getCarBrand());
		in(where, params, "car_color", queryCar.getCarColor());
		in(where, params, "plate_color", queryCar.getPlateColor());
		in(where, params, "plate_type", queryCar.getPlateType());
		in(where, params, "travel_orientation", queryCar.getTravelOrientation());
		in(where, params, "car_state", queryCar.getCarState());
		in(where, params, "land_ie", queryCar.getLandIe());
		in(where, params, "capture_dir", queryCar.getCaptureDir());
		in(where, params, "tgs", queryCar.getLoncatonId());
		equal(where, params, "plate_number", queryCar.getPlateNumber());
		if (queryCar.getSpeed() != null) {
			between(where, params, "speed", Integer.valueOf(queryCar.getSpeed()[0]),
					Integer.valueOf(queryCar.getSpeed()[1]));
		}
		try {
			Connection conn = factory.getConnection();
			try {
				ResultSet rs = prepare(conn, "SELECT COUNT(*) FROM pass_car WHERE " + where, params).executeQuery();
				rs.next();
				int total = rs.getInt(1);
				params.add(Integer.valueOf(pageNum));
				params.add(Integer.valueOf((pageIndex - 1) * pageNum));
				ArrayList<ResultCar> cars = read(prepare(conn,
						"SELECT " + COLUMNS + " FROM pass_car WHERE " + where + " ORDER BY pass_time, id LIMIT ? OFFSET ?",
						params).executeQuery());
				BackResult<ResultCar> result = new BackResult<ResultCar>(total, total > 0 ? 1 : 0, "");
				result.setBeans(cars);
				return result;
			} finally {
				conn.close();
			}
		} catch (SQLException e) {
			return failed(e);
		}
	}

	public BackResult<ArrayList<LocusCarResult>> getCrafxcCarInfo(FollowCar follow, int index, int num,
			QueryInfo queryInfo) throws Exception {
		throw new UnsupportedOperationException("getCrafxcCarInfo");
	}

	public BackResult<LocusCarResult> multipointAnalysis(ArrayList<Multipoint> dataList, int index, int num,
			QueryInfo queryInfo) throws Exception {
		throw new UnsupportedOperationException("multipointAnalysis");
	}

	public BackResult<LocusCarResult> passTheGround(TheGround the, int index, int num, QueryInfo queryInfo)
			throws Exception {
		throw new UnsupportedOperationException("passTheGround");
	}

	public BackResult<AbnormalBehaviorResult> getAbnormalBehaviorAnalysis(AbnormalBehavior abnormalBehavior,
			int pageNo, int pageSize, QueryInfo queryInfo) throws Exception {
		throw new UnsupportedOperationException("getAbnormalBehaviorAnalysis");
	}

	public BackResult<ArrayList<TrafficFlow>> getTrafficFlow(String begTimes, String endTimes, String[] tgsList,
			String kkbh, String hphm4type, int index, int size, QueryInfo queryInfo) throws Exception {
		throw new UnsupportedOperationException("getTrafficFlow");
	}

	public BackResult<CarPatternResult> getPatternForCar(CarPatternInfo carPatternInfo, int pageNo, int pageNum,
			QueryInfo queryInfo) throws Exception {
		throw new UnsupportedOperationException("getPatternForCar");
	}

	// ---------- 各查询共用的部分 ----------

	/**
	 * 按条件查询过车信息，按过车时间排序
	 */
	ArrayList<ResultCar> passes(StringBuilder where, List<Object> params) throws SQLException {
		Connection conn = factory.getConnection();
		try {
			return read(prepare(conn, "SELECT " + COLUMNS + " FROM pass_car WHERE " + where + " ORDER BY pass_time, id",
					params).executeQuery());
		} finally {
			conn.close();
		}
	}

	static PreparedStatement prepare(Connection conn, String sql, List<Object> params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		for (int i = 0; i < params.size(); i++) {
			ps.setObject(i + 1, params.get(i));
		}
		return ps;
	}

	static ArrayList<ResultCar> read(ResultSet rs) throws SQLException {
		ArrayList<ResultCar> cars = new ArrayList<ResultCar>();
		while (rs.next()) {
			cars.add(toResultCar(rs));
		}
		return cars;
	}

	/**
	 * 一行过车记录转为 ResultCar
	 */
	static ResultCar toResultCar(ResultSet rs) throws SQLException {
		ResultCar car = new ResultCar();
		car.setPlateNumber(rs.getString("plate_number"));
		car.setPlateType(rs.getString("plate_type"));
		car.setPlateColor(rs.getString("plate_color"));
		car.setCarBrand(rs.getString("car_brand"));
		car.setCarColor(rs.getString("car_color"));
		car.setCarType(rs.getString("car_type"));
		car.setCarState(rs.getString("car_state"));
		car.setTgs(rs.getString("tgs"));
		car.setTravelOrientation(rs.getString("travel_orientation"));
		car.setLandIe(rs.getString("land_ie"));
		car.setCaptureDir(rs.getString("capture_dir"));
		car.setPassTime(rs.getString("pass_time"));
		car.setImgUrl(rs.getString("img_url"));
		car.setSpeed(rs.getInt("speed"));
		return car;
	}

	/**
	 * 条件：列值在数组中，数组为空时不加条件
	 */
	static void in(StringBuilder where, List<Object> params, String column, String[] values) {
		if (values != null && values.length > 0) {
			and(where).append(column).append(" IN (");
			for (int i = 0; i < values.length; i++) {
				where.append(i == 0 ? "?" : ", ?");
				params.add(values[i]);
			}
			where.append(")");
		}
	}

	/**
	 * 条件：列值相等，值为空时不加条件
	 */
	static void equal(StringBuilder where, List<Object> params, String column, String value) {
		if (!empty(value)) {
			and(where).append(column).append(" = ?");
			params.add(value);
		}
	}

	/**
	 * 条件：列值在两值之间（含两端）
	 */
	static void between(StringBuilder where, List<Object> params, String column, Object from, Object to) {
		and(where).append(column).append(" BETWEEN ? AND ?");
		params.add(from);
		params.add(to);
	}

	private static StringBuilder and(StringBuilder where) {
		return where.length() == 0 ? where : where.append(" AND ");
	}

	static boolean empty(String value) {
		return value == null || value.length() == 0;
	}

	static void require(boolean complete, String message) throws Exception {
		if (!complete) {
			throw new Exception(message);
		}
	}

	static void requireTimes(String begTime, String endTime) throws Exception {
		require(!empty(begTime) && !empty(endTime), "begin and end time are required");
	}

	static void requirePage(int index, int size, QueryInfo queryInfo) throws Exception {
		require(index >= 1 && size >= 1, "page index and size start from 1");
		require(queryInfo != null, "queryInfo is required");
	}

	/**
	 * 数据库异常：status -1，dsecription 为异常信息
	 */
	static <T> BackResult<T> failed(SQLException e) {
		return new BackResult<T>(0, -1, e.getMessage());
	}
}
