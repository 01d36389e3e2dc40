/*
 * Runs the pass-record queries and analyses over pass_car. Each public method first validates with
 * the require helpers, which throw a plain Exception. It then builds a WHERE clause and its
 * parameter list together through in, equal and between so that placeholders and values stay in
 * step, and reads the matching rows as ResultCar objects ordered by pass time and id. Most
 * analyses group passes by car with byCar, filter or count in memory, sort, and cut one page with
 * page. A SQLException comes back as a BackResult with status -1 rather than being thrown. The
 * static helpers are shared with the factory's polling.
 */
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
import com.cyvivel.itgs.interfaces.bean.analysis.CarPatternResult.CarPatternRecord;
import com.cyvivel.itgs.interfaces.bean.analysis.FollowCar;
import com.cyvivel.itgs.interfaces.bean.analysis.LocusCarResult;
import com.cyvivel.itgs.interfaces.bean.analysis.Multipoint;
import com.cyvivel.itgs.interfaces.bean.analysis.PassTgsInfo;
import com.cyvivel.itgs.interfaces.bean.analysis.TheGround;
import com.cyvivel.itgs.interfaces.bean.analysis.TrafficFlow;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 过车信息查询接口实现
 */
public class QueryImpl implements QueryInterface {

	// 过车记录表中与 ResultCar 对应的列
	static final String COLUMNS = "plate_number, plate_type, plate_color, car_brand, car_color, car_type, car_state, "
			+ "tgs, travel_orientation, land_ie, capture_dir, pass_time, img_url, speed";

	// 时间格式
	static final String TIME_FORMAT = "yyyyMMddHHmmss";

	// 异常行为分析的比较符
	private static final List<String> OPERATORS = Arrays.asList(">", ">=", "=", "<=", "<");

	/**
	 * Supplies every connection; the factory also owns this object.
	 */
	private final FactoryImpl factory;

	QueryImpl(FactoryImpl factory) {
		this.factory = factory;
	}

	/**
	 * Unlike the analyses, paging happens in SQL: a COUNT with the same conditions gives total,
	 * then LIMIT and OFFSET fetch one page.
	 */
	public BackResult<ResultCar> query(QueryCar queryCar, String[] tgsList, String beginTime, String endTime,
			int pageIndex, int pageNum, QueryInfo queryInfo) throws Exception {
		require(queryCar != null, "queryCar is required");
		requireTimes(beginTime, endTime);
		requirePage(pageIndex, pageNum, queryInfo);
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		// Both ends are inclusive, and pass_time is compared as text, which orders correctly for
		// fixed-width yyyyMMddHHmmss values.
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
		// tgsList and this list both filter tgs, and when both are given they are ANDed, so only
		// checkpoints present in both lists remain.
		in(where, params, "tgs", queryCar.getLoncatonId());
		equal(where, params, "plate_number", queryCar.getPlateNumber());
		if (queryCar.getSpeed() != null) {
			// The first two entries form an inclusive speed range, so the array needs at least two
			// entries.
			between(where, params, "speed", Integer.valueOf(queryCar.getSpeed()[0]),
					Integer.valueOf(queryCar.getSpeed()[1]));
		}
		try {
			Connection conn = factory.getConnection();
			try {
				ResultSet rs = prepare(conn, "SELECT COUNT(*) FROM pass_car WHERE " + where, params).executeQuery();
				rs.next();
				int total = rs.getInt(1);
				// The page values are appended after the WHERE values to match the trailing LIMIT
				// and OFFSET placeholders; page 2 of size 10 gives LIMIT 10 OFFSET 10.
				params.add(Integer.valueOf(pageNum));
				params.add(Integer.valueOf((pageIndex - 1) * pageNum));
				ArrayList<ResultCar> cars = read(prepare(conn,
						"SELECT " + COLUMNS + " FROM pass_car WHERE " + where + " ORDER BY pass_time, id LIMIT ? OFFSET ?",
						params).executeQuery());
				// Status is 1 when anything matched and 0 otherwise, and the message is empty.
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

	/**
	 * 车辆轨迹与跟车：每辆目标车一组，先是其轨迹，再是在相同卡口前后 followSecond 秒内经过的其他车辆
	 */
	public BackResult<ArrayList<LocusCarResult>> getCrafxcCarInfo(FollowCar follow, int index, int num,
			QueryInfo queryInfo) throws Exception {
		require(follow != null && follow.getCarList() != null && !follow.getCarList().isEmpty(),
				"follow with a carList is required");
		requireTimes(follow.getBegTime(), follow.getEndTime());
		requirePage(index, num, queryInfo);
		for (QueryCar target : follow.getCarList()) {
			require(target != null && !empty(target.getPlateNumber()), "every car needs a plateNumber");
		}
		// A missing or non-numeric followSecond leaves 0, which turns off following so that only
		// trajectories are returned.
		long followSecond = 0;
		try {
			followSecond = Long.parseLong(follow.getFollowSecond());
		} catch (NumberFormatException e) {
			// 不是数字时不查跟车
		}
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		between(where, params, "pass_time", follow.getBegTime(), follow.getEndTime());
		in(where, params, "tgs", follow.getTgsid());
		ArrayList<ResultCar> all;
		try {
			// One query covers the window and the checkpoints, and each target is split out in
			// memory. A target's own passes are never its followers, but another target can appear
			// among them.
			all = passes(where, params);
		} catch (SQLException e) {
			return failed(e);
		}
		ArrayList<ArrayList<LocusCarResult>> groups = new ArrayList<ArrayList<LocusCarResult>>();
		for (QueryCar target : follow.getCarList()) {
			ArrayList<ResultCar> own = new ArrayList<ResultCar>();
			ArrayList<ResultCar> others = new ArrayList<ResultCar>();
			for (ResultCar pass : all) {
				// The target's plate type is an array, and a null or empty array accepts any type.
				if (pass.getPlateNumber().equals(target.getPlateNumber()) && allows(target.getPlateType(), pass.getPlateType())) {
					own.add(pass);
				} else {
					others.add(pass);
				}
			}
			// A target with no pass in the window produces no group, so there can be fewer groups
			// than targets.
			if (own.isEmpty()) {
				continue;
			}
			ArrayList<LocusCarResult> group = new ArrayList<LocusCarResult>();
			group.add(locus(own));
			if (followSecond > 0) {
				ArrayList<ResultCar> followed = new ArrayList<ResultCar>();
				for (ResultCar pass : others) {
					// A pass follows when it was at the same checkpoint within followSecond
					// seconds either side of any target pass, and break keeps it from being added
					// twice. Example: followSecond 60 with a target at T2 at 08:10:00 and another
					// car at T2 at 08:10:45 gives 45, which is at most 60, so that car follows.
					for (ResultCar targetPass : own) {
						if (pass.getTgs().equals(targetPass.getTgs())
								&& Math.abs(seconds(pass.getPassTime()) - seconds(targetPass.getPassTime())) <= followSecond) {
							followed.add(pass);
							break;
						}
					}
				}
				// Followers are grouped per car in order of first appearance, and each car becomes
				// its own trajectory after the target's.
				for (ArrayList<ResultCar> car : byCar(followed).values()) {
					group.add(locus(car));
				}
			}
			groups.add(group);
		}
		// Paging counts groups, not passes.
		return page(groups, index, num);
	}

	/**
	 * 多点碰撞：在每个点位（其任一卡口、其时间段内）都有过车的车辆
	 */
	public BackResult<LocusCarResult> multipointAnalysis(ArrayList<Multipoint> dataList, int index, int num,
			QueryInfo queryInfo) throws Exception {
		require(dataList != null && !dataList.isEmpty(), "at least one point is required");
		requirePage(index, num, queryInfo);
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		for (Multipoint point : dataList) {
			require(point != null && point.getTgs() != null && point.getTgs().length > 0, "every point needs tgs");
			requireTimes(point.getBegTime(), point.getEndTime());
			// Each point becomes its own tgs IN and pass_time BETWEEN condition, and points are
			// ORed, so the query returns any pass that hits at least one point. Parameters are
			// appended in the same order as the text.
			StringBuilder one = new StringBuilder();
			in(one, params, "tgs", point.getTgs());
			between(one, params, "pass_time", point.getBegTime(), point.getEndTime());
			where.append(where.length() == 0 ? "(" : " OR (").append(one).append(")");
		}
		ArrayList<ResultCar> all;
		try {
			all = passes(where, params);
		} catch (SQLException e) {
			return failed(e);
		}
		ArrayList<LocusCarResult> cars = new ArrayList<LocusCarResult>();
		for (ArrayList<ResultCar> car : byCar(all).values()) {
			boolean everyPoint = true;
			for (Multipoint point : dataList) {
				boolean hit = false;
				for (ResultCar pass : car) {
					// The SQL keeps passes that hit any point, and here a car survives only if
					// some pass hits every point. Example: points T1 and T2, both 08:00 to 08:30;
					// a car seen at T1 at 08:00 and at T2 at 08:10 qualifies, while a car seen
					// only at T2 fails the first point.
					hit = hit || contains(point.getTgs(), pass.getTgs())
							&& within(pass, point.getBegTime(), point.getEndTime());
				}
				everyPoint = everyPoint && hit;
			}
			if (everyPoint) {
				cars.add(locus(car));
			}
		}
		// Cars are sorted by the plate number, then the plate type, of their first pass.
		Collections.sort(cars, new Comparator<LocusCarResult>() {
			public int compare(LocusCarResult a, LocusCarResult b) {
				return comparePlate(a.getCar(), b.getCar());
			}
		});
		return page(cars, index, num);
	}

	/**
	 * 跟地：在跟地卡口先驶入（inSet 方向）后驶出（outSet 方向）的车辆
	 */
	public BackResult<LocusCarResult> passTheGround(TheGround the, int index, int num, QueryInfo queryInfo)
			throws Exception {
		require(the != null && the.getTgsList() != null && !the.getTgsList().isEmpty(), "ground checkpoints are required");
		requireTimes(the.getBegTime(), the.getEndTime());
		requirePage(index, num, queryInfo);
		// beforeTime and afterTime widen the window, letting entry start as early as before and
		// exit end as late as after; empty values fall back to the main window.
		String before = empty(the.getBeforeTime()) ? the.getBegTime() : the.getBeforeTime();
		String after = empty(the.getAfterTime()) ? the.getEndTime() : the.getAfterTime();
		String[] tgs = new String[the.getTgsList().size()];
		for (int i = 0; i < tgs.length; i++) {
			tgs[i] = the.getTgsList().get(i).getTgs();
		}
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		in(where, params, "tgs", tgs);
		// Fetches the union of both windows, from the earlier of before and begTime to the later
		// of after and endTime, compared as text.
		between(where, params, "pass_time", before.compareTo(the.getBegTime()) < 0 ? before : the.getBegTime(),
				after.compareTo(the.getEndTime()) > 0 ? after : the.getEndTime());
		ArrayList<ResultCar> all;
		try {
			all = passes(where, params);
		} catch (SQLException e) {
			return failed(e);
		}
		ArrayList<LocusCarResult> cars = new ArrayList<LocusCarResult>();
		for (ArrayList<ResultCar> car : byCar(all).values()) {
			// Scans the car's passes in time order. The first inward pass within before to endTime
			// marks the entry, and the first later outward pass within begTime to after closes the
			// trip. Only the first such trip per car is reported, with every pass from entry to
			// exit.
			int entry = -1;
			for (int i = 0; i < car.size(); i++) {
				ResultCar pass = car.get(i);
				if (entry < 0 && crosses(the, pass, true) && within(pass, before, the.getEndTime())) {
					entry = i;
				} else if (entry >= 0 && crosses(the, pass, false) && within(pass, the.getBegTime(), after)) {
					cars.add(locus(car.subList(entry, i + 1)));
					break;
				}
			}
		}
		// Trips are ordered by the pass time of their entry pass.
		Collections.sort(cars, new Comparator<LocusCarResult>() {
			public int compare(LocusCarResult a, LocusCarResult b) {
				return a.getCar().getPassTime().compareTo(b.getCar().getPassTime());
			}
		});
		return page(cars, index, num);
	}

	/**
	 * 过车是否在跟地卡口按驶入（in 为 true）或驶出方向通过
	 */
	private static boolean crosses(TheGround the, ResultCar pass, boolean in) {
		// A null in or out set means that checkpoint never matches that direction.
		for (TheGround.GroundTGS ground : the.getTgsList()) {
			Set<String> orientations = in ? ground.getInSet() : ground.getOutSet();
			if (ground.getTgs().equals(pass.getTgs()) && orientations != null
					&& orientations.contains(pass.getTravelOrientation())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 异常行为：比较每辆车在异常时段与正常时段的过车次数
	 */
	public BackResult<AbnormalBehaviorResult> getAbnormalBehaviorAnalysis(AbnormalBehavior abnormalBehavior,
			int pageNo, int pageSize, QueryInfo queryInfo) throws Exception {
		require(abnormalBehavior != null, "abnormalBehavior is required");
		requireTimes(abnormalBehavior.getAbnormalBegTime(), abnormalBehavior.getAbnormalEndTime());
		requireTimes(abnormalBehavior.getNormalBegTime(), abnormalBehavior.getNormalEndTime());
		// holds treats any unknown string as <, and this check makes both operators one of the
		// five listed.
		require(OPERATORS.contains(abnormalBehavior.getAbnormalOP())
				&& OPERATORS.contains(abnormalBehavior.getNormalOP()),
				"operators are >, >=, =, <= and <");
		requirePage(pageNo, pageSize, queryInfo);
		LinkedHashMap<String, ArrayList<ResultCar>> abnormal;
		LinkedHashMap<String, ArrayList<ResultCar>> normal;
		try {
			// Two queries use the same filters, one per time range; both maps are keyed
			// number/type so the counts can be matched.
			abnormal = byCar(behaviorPasses(abnormalBehavior, abnormalBehavior.getAbnormalBegTime(),
					abnormalBehavior.getAbnormalEndTime()));
			normal = byCar(behaviorPasses(abnormalBehavior, abnormalBehavior.getNormalBegTime(),
					abnormalBehavior.getNormalEndTime()));
		} catch (SQLException e) {
			return failed(e);
		}
		ArrayList<AbnormalBehaviorResult> cars = new ArrayList<AbnormalBehaviorResult>();
		// Only cars with at least one pass in the abnormal range are candidates, and a car missing
		// from the normal range counts 0 there. Example: abnormal > 2 with normal = 0 keeps a car
		// with 3 abnormal-range passes and none in the normal range.
		for (Map.Entry<String, ArrayList<ResultCar>> car : abnormal.entrySet()) {
			int abnormalCount = car.getValue().size();
			int normalCount = normal.containsKey(car.getKey()) ? normal.get(car.getKey()).size() : 0;
			if (holds(abnormalCount, abnormalBehavior.getAbnormalOP(), abnormalBehavior.getAbnormalCount())
					&& holds(normalCount, abnormalBehavior.getNormalOP(), abnormalBehavior.getNormalCount())) {
				AbnormalBehaviorResult result = new AbnormalBehaviorResult();
				result.setPlateNumber(car.getValue().get(0).getPlateNumber());
				result.setPlateType(car.getValue().get(0).getPlateType());
				result.setAbnormalDes(String.valueOf(abnormalCount));
				result.setNormalDes(String.valueOf(normalCount));
				LinkedHashSet<String> tgs = new LinkedHashSet<String>();
				LinkedHashMap<String, String> passInfo = new LinkedHashMap<String, String>();
				for (ResultCar pass : car.getValue()) {
					tgs.add(pass.getTgs());
					// passInfo is keyed by pass time, so two passes in the same second keep the
					// checkpoint of the later row.
					passInfo.put(pass.getPassTime(), pass.getTgs());
				}
				StringBuilder joined = new StringBuilder();
				for (String one : tgs) {
					// Checkpoints are joined with commas in order of first visit, without repeats.
					joined.append(joined.length() == 0 ? "" : ",").append(one);
				}
				result.setTgs(joined.toString());
				result.setPassInfo(passInfo);
				cars.add(result);
			}
		}
		Collections.sort(cars, new Comparator<AbnormalBehaviorResult>() {
			public int compare(AbnormalBehaviorResult a, AbnormalBehaviorResult b) {
				// The highest abnormal count comes first, with ties broken by plate number and
				// then type.
				int byCount = Integer.parseInt(b.getAbnormalDes()) - Integer.parseInt(a.getAbnormalDes());
				return byCount != 0 ? byCount : comparePlate(a.getPlateNumber(), a.getPlateType(), b.getPlateNumber(),
						b.getPlateType());
			}
		});
		return page(cars, pageNo, pageSize);
	}

	/**
	 * Equality filters skip empty values, and tgs skips a null or empty array.
	 */
	private ArrayList<ResultCar> behaviorPasses(AbnormalBehavior ab, String begTime, String endTime)
			throws SQLException {
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		between(where, params, "pass_time", begTime, endTime);
		in(where, params, "tgs", ab.getTgs());
		equal(where, params, "car_brand", ab.getCarBrand());
		equal(where, params, "car_color", ab.getCarColor());
		equal(where, params, "car_type", ab.getCarType());
		equal(where, params, "plate_color", ab.getPlateColor());
		equal(where, params, "plate_number", ab.getPlateNumber());
		equal(where, params, "plate_type", ab.getPlateType());
		return passes(where, params);
	}

	/**
	 * Example: holds(3, ">=", 3) is true and holds(3, ">", 3) is false.
	 */
	private static boolean holds(int value, String op, int count) {
		if (">".equals(op)) {
			return value > count;
		} else if (">=".equals(op)) {
			return value >= count;
		} else if ("=".equals(op)) {
			return value == count;
		} else if ("<=".equals(op)) {
			return value <= count;
		}
		return value < count;
	}

	/**
	 * 卡口过车流量：每个卡口、每个行驶方向，按车辆类型统计每小时的过车数
	 */
	public BackResult<ArrayList<TrafficFlow>> getTrafficFlow(String begTimes, String endTimes, String[] tgsList,
			String kkbh, String hphm4type, int index, int size, QueryInfo queryInfo) throws Exception {
		requireTimes(begTimes, endTimes);
		requirePage(index, size, queryInfo);
		// kkbh is added to tgsList; the set drops a repeat and keeps the given order, which is
		// also the order of the output groups.
		LinkedHashSet<String> checkpoints = new LinkedHashSet<String>();
		if (tgsList != null) {
			checkpoints.addAll(Arrays.asList(tgsList));
		}
		if (!empty(kkbh)) {
			checkpoints.add(kkbh);
		}
		require(!checkpoints.isEmpty(), "at least one checkpoint is required");
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		between(where, params, "pass_time", begTimes, endTimes);
		in(where, params, "tgs", checkpoints.toArray(new String[0]));
		if (!empty(hphm4type)) {
			// hphm4type is read as number,type; without a comma only the number filters, and a
			// null or empty part adds no condition.
			String[] plate = hphm4type.split(",");
			equal(where, params, "plate_number", plate[0]);
			equal(where, params, "plate_type", plate.length > 1 ? plate[1] : null);
		}
		ArrayList<ResultCar> all;
		try {
			all = passes(where, params);
		} catch (SQLException e) {
			return failed(e);
		}
		ArrayList<ArrayList<TrafficFlow>> flows = new ArrayList<ArrayList<TrafficFlow>>();
		for (String tgs : checkpoints) {
			LinkedHashMap<String, TrafficFlow> byOrientation = new LinkedHashMap<String, TrafficFlow>();
			for (ResultCar pass : all) {
				if (!pass.getTgs().equals(tgs)) {
					continue;
				}
				TrafficFlow flow = byOrientation.get(pass.getTravelOrientation());
				if (flow == null) {
					flow = new TrafficFlow();
					flow.setTgs(tgs);
					flow.setTgsDirection(pass.getTravelOrientation());
					// analysisTime is the two input times joined by a hyphen.
					flow.setAnalysisTime(begTimes + "-" + endTimes);
					flow.setCarTypeAndFlow(new LinkedHashMap<String, LinkedHashMap<String, String>>());
					byOrientation.put(pass.getTravelOrientation(), flow);
				}
				LinkedHashMap<String, String> hours = flow.getCarTypeAndFlow().get(pass.getCarType());
				if (hours == null) {
					hours = new LinkedHashMap<String, String>();
					flow.getCarTypeAndFlow().put(pass.getCarType(), hours);
				}
				// The first ten characters, yyyyMMddHH, name the hour, and counts are stored as
				// strings and re-parsed to add one. Example: passes at 080000 and 081500 of the
				// same day share one key and end with count "2".
				String hour = pass.getPassTime().substring(0, 10);
				String count = hours.get(hour);
				hours.put(hour, String.valueOf(count == null ? 1 : Integer.parseInt(count) + 1));
			}
			// A checkpoint without passes adds no group, so paging counts only checkpoints that
			// had traffic.
			if (!byOrientation.isEmpty()) {
				flows.add(new ArrayList<TrafficFlow>(byOrientation.values()));
			}
		}
		return page(flows, index, size);
	}

	/**
	 * 车辆数据碰撞：统计车辆满足卡口组合（0 全部卡口，1 任一卡口）的天数
	 */
	public BackResult<CarPatternResult> getPatternForCar(CarPatternInfo carPatternInfo, int pageNo, int pageNum,
			QueryInfo queryInfo) throws Exception {
		require(carPatternInfo != null && carPatternInfo.getTgs() != null && carPatternInfo.getTgs().length > 0,
				"carPatternInfo with tgs is required");
		requireTimes(carPatternInfo.getBegTime(), carPatternInfo.getEndTime());
		require(carPatternInfo.getPatternType() == 0 || carPatternInfo.getPatternType() == 1, "patternType is 0 or 1");
		require(carPatternInfo.getMinOccurrence() >= 1, "minOccurrence starts from 1");
		requirePage(pageNo, pageNum, queryInfo);
		// The set removes repeated checkpoints, so pattern 0 compares against distinct
		// checkpoints.
		LinkedHashSet<String> tgs = new LinkedHashSet<String>(Arrays.asList(carPatternInfo.getTgs()));
		StringBuilder where = new StringBuilder();
		List<Object> params = new ArrayList<Object>();
		between(where, params, "pass_time", carPatternInfo.getBegTime(), carPatternInfo.getEndTime());
		in(where, params, "tgs", carPatternInfo.getTgs());
		equal(where, params, "plate_number", carPatternInfo.getPlateNumber());
		equal(where, params, "plate_type", carPatternInfo.getPlateType());
		ArrayList<ResultCar> all;
		try {
			all = passes(where, params);
		} catch (SQLException e) {
			return failed(e);
		}
		ArrayList<CarPatternResult> cars = new ArrayList<CarPatternResult>();
		for (ArrayList<ResultCar> car : byCar(all).values()) {
			LinkedHashMap<String, ArrayList<ResultCar>> days = new LinkedHashMap<String, ArrayList<ResultCar>>();
			for (ResultCar pass : car) {
				// A day is the first eight characters of the pass time, and the day's row lists
				// the passes at each requested checkpoint in the given order.
				String day = pass.getPassTime().substring(0, 8);
				if (!days.containsKey(day)) {
					days.put(day, new ArrayList<ResultCar>());
				}
				days.get(day).add(pass);
			}
			ArrayList<CarPatternRecord[]> rows = new ArrayList<CarPatternRecord[]>();
			for (ArrayList<ResultCar> day : days.values()) {
				ArrayList<CarPatternRecord> row = new ArrayList<CarPatternRecord>();
				for (String one : tgs) {
					ArrayList<ResultCar> there = new ArrayList<ResultCar>();
					for (ResultCar pass : day) {
						if (pass.getTgs().equals(one)) {
							there.add(pass);
						}
					}
					if (!there.isEmpty()) {
						row.add(new CarPatternRecord(one, there.toArray(new ResultCar[0])));
					}
				}
				// Pattern 1 keeps every day with a pass, because only requested checkpoints were
				// queried, so no row is empty. Pattern 0 keeps a day only when each requested
				// checkpoint has a pass. Example: tgs T1 and T2 with minOccurrence 2: a car seen
				// at both on two days qualifies under 0, while a car seen only at T1 on two days
				// qualifies only under 1.
				if (carPatternInfo.getPatternType() == 1 || row.size() == tgs.size()) {
					rows.add(row.toArray(new CarPatternRecord[0]));
				}
			}
			// minOccurrence counts qualifying days, not passes.
			if (rows.size() >= carPatternInfo.getMinOccurrence()) {
				cars.add(new CarPatternResult(car.get(0).getPlateNumber(), car.get(0).getPlateType(),
						rows.toArray(new CarPatternRecord[0][])));
			}
		}
		Collections.sort(cars, new Comparator<CarPatternResult>() {
			public int compare(CarPatternResult a, CarPatternResult b) {
				return comparePlate(a.getPlateNumber(), a.getPlateType(), b.getPlateNumber(), b.getPlateType());
			}
		});
		return page(cars, pageNo, pageNum);
	}

	// ---------- 各查询共用的部分 ----------

	/**
	 * 按条件查询过车信息，按过车时间排序
	 */
	ArrayList<ResultCar> passes(StringBuilder where, List<Object> params) throws SQLException {
		// Loads every matching row into memory; callers filter and page afterwards.
		Connection conn = factory.getConnection();
		try {
			return read(prepare(conn, "SELECT " + COLUMNS + " FROM pass_car WHERE " + where + " ORDER BY pass_time, id",
					params).executeQuery());
		} finally {
			conn.close();
		}
	}

	/**
	 * Binds params in list order to placeholders 1..n, which is why the WHERE text and the list
	 * are always built together.
	 */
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
		// Columns are read by name, so an extra column such as id in the select is ignored.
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
		// Example: T1 and T2 on tgs append tgs IN (?, ?) and add T1 and T2 to params.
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
		// An empty string counts as absent, the same as null.
		if (!empty(value)) {
			and(where).append(column).append(" = ?");
			params.add(value);
		}
	}

	/**
	 * 条件：列值在两值之间（含两端）
	 */
	static void between(StringBuilder where, List<Object> params, String column, Object from, Object to) {
		// This always adds a condition; a null end binds SQL NULL, and BETWEEN then matches no
		// row.
		and(where).append(column).append(" BETWEEN ? AND ?");
		params.add(from);
		params.add(to);
	}

	/**
	 * AND is added only after an existing condition, so the first condition starts the clause
	 * bare.
	 */
	private static StringBuilder and(StringBuilder where) {
		return where.length() == 0 ? where : where.append(" AND ");
	}

	/**
	 * 按车辆（车牌号码加车牌类型）分组，保持过车顺序
	 */
	static LinkedHashMap<String, ArrayList<ResultCar>> byCar(List<ResultCar> passes) {
		// Cars appear in order of first pass, and each car's list keeps the input order, which is
		// time order for lists from passes.
		LinkedHashMap<String, ArrayList<ResultCar>> cars = new LinkedHashMap<String, ArrayList<ResultCar>>();
		for (ResultCar pass : passes) {
			String key = carKey(pass);
			if (!cars.containsKey(key)) {
				cars.put(key, new ArrayList<ResultCar>());
			}
			cars.get(key).add(pass);
		}
		return cars;
	}

	/**
	 * 车辆标识：车牌号码加车牌类型
	 */
	static String carKey(ResultCar pass) {
		// Example: A12345 with type 02 gives "A12345/02", and a null type gives "A12345/null".
		return pass.getPlateNumber() + "/" + pass.getPlateType();
	}

	/**
	 * 过车是否为该车：车牌号码相同，给了车牌类型时类型也相同
	 */
	static boolean isCar(ResultCar pass, String plateNumber, String plateType) {
		// plateNumber must be non-null because equals is called on it.
		return plateNumber.equals(pass.getPlateNumber()) && (empty(plateType) || plateType.equals(pass.getPlateType()));
	}

	/**
	 * 车辆轨迹：car 为第一次过车，tgsInfo 为每次过车
	 */
	static LocusCarResult locus(List<ResultCar> passes) {
		// passes must be non-empty, and the first pass stands for the car. Each PassTgsInfo gets a
		// one-element image array and the speed as text.
		LocusCarResult locus = new LocusCarResult();
		locus.setCar(passes.get(0));
		ArrayList<PassTgsInfo> infos = new ArrayList<PassTgsInfo>();
		for (ResultCar pass : passes) {
			PassTgsInfo info = new PassTgsInfo();
			info.setTgsId(pass.getTgs());
			info.setPassTime(pass.getPassTime());
			info.setImgUrl(new String[] { pass.getImgUrl() });
			info.setSpeed(String.valueOf(pass.getSpeed()));
			info.setTravelOrientation(pass.getTravelOrientation());
			infos.add(info);
		}
		locus.setTgsInfo(infos);
		return locus;
	}

	/**
	 * 取第 index 页（从 1 开始），每页 size 条
	 */
	static <T> BackResult<T> page(ArrayList<T> items, int index, int size) {
		// total is the full list size, and status is 1 when the list is non-empty. Example: 25
		// items, index 3 and size 10 give items 20 to 24, and an index past the end gives an empty
		// page with the same total.
		BackResult<T> result = new BackResult<T>(items.size(), items.isEmpty() ? 0 : 1, "");
		ArrayList<T> beans = new ArrayList<T>();
		for (int i = (index - 1) * size; i < items.size() && i < index * size; i++) {
			beans.add(items.get(i));
		}
		result.setBeans(beans);
		return result;
	}

	static int comparePlate(ResultCar a, ResultCar b) {
		return comparePlate(a.getPlateNumber(), a.getPlateType(), b.getPlateNumber(), b.getPlateType());
	}

	/**
	 * 按车牌号码、再按车牌类型排序
	 */
	static int comparePlate(String numberA, String typeA, String numberB, String typeB) {
		int byNumber = numberA.compareTo(numberB);
		// String.valueOf turns a null type into "null", so types compare without a null check, but
		// plate numbers must be non-null.
		return byNumber != 0 ? byNumber : String.valueOf(typeA).compareTo(String.valueOf(typeB));
	}

	/**
	 * 过车时间在两时间之间（含两端）
	 */
	static boolean within(ResultCar pass, String from, String to) {
		// This inclusive text comparison holds as a time comparison only when pass time and both
		// bounds share the 14-character format.
		return pass.getPassTime().compareTo(from) >= 0 && pass.getPassTime().compareTo(to) <= 0;
	}

	static boolean contains(String[] values, String value) {
		return values != null && Arrays.asList(values).contains(value);
	}

	/**
	 * 数组为空时不限，否则值须在数组中
	 */
	static boolean allows(String[] values, String value) {
		return values == null || values.length == 0 || contains(values, value);
	}

	/**
	 * yyyyMMddHHmmss 转为毫秒
	 */
	static long millis(String time) {
		// Each call builds its own SimpleDateFormat, which is not thread-safe, so the timer thread
		// and query callers share no formatter. Parsing uses the default time zone.
		try {
			return new SimpleDateFormat(TIME_FORMAT).parse(time).getTime();
		} catch (ParseException e) {
			throw new IllegalArgumentException("not a yyyyMMddHHmmss time: " + time, e);
		}
	}

	static String time(long millis) {
		// Formats in the same default time zone that millis parses in, so the two convert back and
		// forth for valid times.
		return new SimpleDateFormat(TIME_FORMAT).format(new Date(millis));
	}

	static long seconds(String time) {
		// Truncates to whole seconds; subtracting two results gives the gaps used by duplicate and
		// follow checks.
		return millis(time) / 1000;
	}

	static boolean empty(String value) {
		return value == null || value.length() == 0;
	}

	static void require(boolean complete, String message) throws Exception {
		// Validation failures surface as a checked Exception, while database failures return
		// status -1 from failed.
		if (!complete) {
			throw new Exception(message);
		}
	}

	static void requireTimes(String begTime, String endTime) throws Exception {
		require(!empty(begTime) && !empty(endTime), "begin and end time are required");
	}

	static void requirePage(int index, int size, QueryInfo queryInfo) throws Exception {
		// Pages start at 1, and queryInfo must be non-null even though nothing here reads it.
		require(index >= 1 && size >= 1, "page index and size start from 1");
		require(queryInfo != null, "queryInfo is required");
	}

	/**
	 * 数据库异常：status -1，dsecription 为异常信息
	 */
	static <T> BackResult<T> failed(SQLException e) {
		// Total 0, status -1 and the driver's message, returned in place of data.
		return new BackResult<T>(0, -1, e.getMessage());
	}
}
