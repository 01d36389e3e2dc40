/*
 * Integration tests for the analysis queries of factory.createQuery(). Each test writes passes
 * into its own database through pass and checks the totals, membership and order of the grouped
 * results. Every pass gets car type K33 and the other fixed columns from ItgsTestBase, so only
 * plate, checkpoint, orientation and time vary. The last test checks that malformed requests raise
 * exceptions.
 */
package com.cyvivel.itgs.interfaces.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyvivel.itgs.interfaces.QueryInterface;
import com.cyvivel.itgs.interfaces.bean.BackResult;
import com.cyvivel.itgs.interfaces.bean.QueryCar;
import com.cyvivel.itgs.interfaces.bean.analysis.AbnormalBehavior;
import com.cyvivel.itgs.interfaces.bean.analysis.AbnormalBehaviorResult;
import com.cyvivel.itgs.interfaces.bean.analysis.CarPatternInfo;
import com.cyvivel.itgs.interfaces.bean.analysis.CarPatternResult;
import com.cyvivel.itgs.interfaces.bean.analysis.FollowCar;
import com.cyvivel.itgs.interfaces.bean.analysis.LocusCarResult;
import com.cyvivel.itgs.interfaces.bean.analysis.Multipoint;
import com.cyvivel.itgs.interfaces.bean.analysis.TheGround;
import com.cyvivel.itgs.interfaces.bean.analysis.TheGround.GroundTGS;
import com.cyvivel.itgs.interfaces.bean.analysis.TrafficFlow;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class AnalysisTest extends ItgsTestBase {

	private static final String DAY = "20260101";

	/**
	 * Prefixes DAY to the HHmmss times so every point falls on the same date.
	 */
	private static Multipoint point(String begTime, String endTime, String... tgs) {
		Multipoint point = new Multipoint();
		point.setTgs(tgs);
		point.setBegTime(DAY + begTime);
		point.setEndTime(DAY + endTime);
		return point;
	}

	@Test
	public void followCarGivesTrajectoryThenFollowersWithinTheWindow() throws Exception {
		pass("A1", "02", "T1", "1", DAY + "080000");
		pass("A1", "02", "T2", "1", DAY + "081000");
		pass("B2", "02", "T1", "1", DAY + "080030");
		pass("B2", "02", "T3", "1", DAY + "090000");
		pass("C3", "02", "T1", "1", DAY + "080101");
		pass("D4", "02", "T2", "1", DAY + "080930");
		QueryCar target = new QueryCar();
		target.setPlateNumber("A1");
		QueryCar absent = new QueryCar();
		absent.setPlateNumber("Z9");
		// With a 60-second window, B2 at T1 30 s after A1 and D4 at T2 30 s before A1 count as
		// followers, while C3 at 61 s does not; plate Z9 has no passes and yields no group, hence
		// a total of 1.
		FollowCar follow = new FollowCar(DAY + "000000", DAY + "235959", "60",
				new ArrayList<QueryCar>(Arrays.asList(target, absent)), null);
		BackResult<ArrayList<LocusCarResult>> result = factory.createQuery().getCrafxcCarInfo(follow, 1, 10, user("u1"));
		assertEquals(1, result.getTotalNum());
		ArrayList<LocusCarResult> group = result.getBeans().get(0);
		// The group lists the target first and then the followers; B2 carries only its T1 pass,
		// not its T3 pass an hour later.
		assertEquals(3, group.size());
		assertEquals("A1", group.get(0).getCar().getPlateNumber());
		assertEquals(2, group.get(0).getTgsInfo().size());
		assertEquals("B2", group.get(1).getCar().getPlateNumber());
		assertEquals(1, group.get(1).getTgsInfo().size());
		assertEquals("D4", group.get(2).getCar().getPlateNumber());
	}

	@Test
	public void multipointKeepsCarsSeenAtEveryPoint() throws Exception {
		pass("A1", "02", "T1", "1", DAY + "083000");
		pass("A1", "02", "T3", "1", DAY + "103000");
		pass("B2", "02", "T1", "1", DAY + "081000");
		pass("B2", "02", "T2", "1", DAY + "113000");
		pass("A0", "02", "T2", "1", DAY + "100500");
		pass("A0", "02", "T1", "1", DAY + "085000");
		ArrayList<Multipoint> points = new ArrayList<Multipoint>(
				Arrays.asList(point("080000", "090000", "T1"), point("100000", "110000", "T2", "T3")));
		BackResult<LocusCarResult> result = factory.createQuery().multipointAnalysis(points, 1, 10, user("u1"));
		assertEquals(2, result.getTotalNum());
		assertEquals("A0", result.getBeans().get(0).getCar().getPlateNumber());
		// A0 is represented by its 08:50 pass at the first point.
		assertEquals(DAY + "085000", result.getBeans().get(0).getCar().getPassTime());
		assertEquals("A1", result.getBeans().get(1).getCar().getPlateNumber());
		assertEquals(2, result.getBeans().get(1).getTgsInfo().size());
	}

	@Test
	public void passTheGroundNeedsAnEntryThenAnExit() throws Exception {
		pass("A1", "02", "T1", "1", DAY + "081000");
		pass("A1", "02", "T2", "1", DAY + "082000");
		pass("A1", "02", "T2", "2", DAY + "083000");
		pass("B2", "02", "T1", "2", DAY + "080500");
		pass("B2", "02", "T1", "1", DAY + "084000");
		pass("C3", "02", "T1", "1", DAY + "080500");
		pass("C3", "02", "T1", "2", DAY + "081500");
		GroundTGS t1 = new GroundTGS("T1");
		t1.getInSet().add("1");
		t1.getOutSet().add("2");
		GroundTGS t2 = new GroundTGS("T2");
		t2.getOutSet().add("2");
		TheGround the = new TheGround();
		the.setBegTime(DAY + "080000");
		the.setEndTime(DAY + "090000");
		// T1 counts orientation 1 as entry and 2 as exit, and T2 has only exit 2. C3 enters and
		// then exits at T1, and A1 enters at T1 and exits at T2. B2 exits before it enters and is
		// left out.
		the.setTgsList(new ArrayList<GroundTGS>(Arrays.asList(t1, t2)));
		BackResult<LocusCarResult> result = factory.createQuery().passTheGround(the, 1, 10, user("u1"));
		assertEquals(2, result.getTotalNum());
		assertEquals("C3", result.getBeans().get(0).getCar().getPlateNumber());
		assertEquals(2, result.getBeans().get(0).getTgsInfo().size());
		assertEquals("A1", result.getBeans().get(1).getCar().getPlateNumber());
		// A1's result keeps all three passes, including the T2 orientation-1 pass that is neither
		// an entry nor an exit.
		assertEquals(3, result.getBeans().get(1).getTgsInfo().size());
	}

	@Test
	public void abnormalBehaviorComparesBothPeriods() throws Exception {
		pass("A1", "02", "T1", "1", "20260102080000");
		pass("A1", "02", "T2", "1", "20260102090000");
		pass("B2", "02", "T1", "1", "20260101080000");
		// Times such as 20260102080001 give B2 and D4 three passes each on the abnormal day.
		for (int i = 1; i <= 3; i++) {
			pass("B2", "02", "T1", "1", "2026010208000" + i);
			pass("D4", "02", "T3", "1", "2026010209000" + i);
		}
		pass("C3", "02", "T1", "1", "20260102100000");
		AbnormalBehavior ab = new AbnormalBehavior();
		ab.setAbnormalBegTime("20260102000000");
		ab.setAbnormalEndTime("20260102235959");
		ab.setNormalBegTime("20260101000000");
		ab.setNormalEndTime("20260101235959");
		ab.setAbnormalOP(">=");
		ab.setAbnormalCount(2);
		ab.setNormalOP("=");
		ab.setNormalCount(0);
		// The abnormal day needs at least 2 passes and the normal day exactly 0. A1 (2, 0) and D4
		// (3, 0) match, while B2 (3, 1) fails the normal side and C3 (1, 0) fails the abnormal
		// side.
		BackResult<AbnormalBehaviorResult> result = factory.createQuery().getAbnormalBehaviorAnalysis(ab, 1, 10,
				user("u1"));
		assertEquals(2, result.getTotalNum());
		assertEquals("D4", result.getBeans().get(0).getPlateNumber());
		AbnormalBehaviorResult a1 = result.getBeans().get(1);
		assertEquals("A1", a1.getPlateNumber());
		assertEquals("T1,T2", a1.getTgs());
		assertEquals("2", a1.getAbnormalDes());
		assertEquals("0", a1.getNormalDes());
		// passInfo maps each abnormal-day pass time to its checkpoint.
		assertEquals("T2", a1.getPassInfo().get("20260102090000"));
	}

	@Test
	public void trafficFlowCountsPerCheckpointOrientationTypeAndHour() throws Exception {
		pass("A1", "02", "T1", "1", DAY + "081000");
		pass("B2", "02", "T1", "1", DAY + "082000");
		pass("C3", "02", "T1", "2", DAY + "090500");
		pass("A1", "02", "T2", "1", DAY + "091000");
		pass("A1", "02", "T3", "1", DAY + "091500");
		QueryInterface query = factory.createQuery();
		BackResult<ArrayList<TrafficFlow>> result = query.getTrafficFlow(DAY + "000000", DAY + "235959",
				new String[] { "T1" }, "T2", null, 1, 10, user("u1"));
		assertEquals(2, result.getTotalNum());
		ArrayList<TrafficFlow> t1 = result.getBeans().get(0);
		// T1 splits by orientation: orientation 1 has A1 and B2 in hour 08, and orientation 2 has
		// C3 in hour 09. The counts are strings keyed by car type and yyyyMMddHH.
		assertEquals(2, t1.size());
		assertEquals("1", t1.get(0).getTgsDirection());
		assertEquals("2", t1.get(0).getCarTypeAndFlow().get("K33").get(DAY + "08"));
		assertEquals("1", t1.get(1).getCarTypeAndFlow().get("K33").get(DAY + "09"));
		assertEquals(DAY + "000000-" + DAY + "235959", t1.get(0).getAnalysisTime());
		assertEquals("T2", result.getBeans().get(1).get(0).getTgs());
		// The plate filter B2,02 leaves one pass in hour 08.
		result = query.getTrafficFlow(DAY + "000000", DAY + "235959", new String[] { "T1" }, null, "B2,02", 1, 10,
				user("u1"));
		assertEquals("1", result.getBeans().get(0).get(0).getCarTypeAndFlow().get("K33").get(DAY + "08"));
	}

	@Test
	public void patternCountsDaysOnAllOrAnyCheckpoint() throws Exception {
		pass("A1", "02", "T1", "1", "20260101080000");
		pass("A1", "02", "T2", "1", "20260101090000");
		pass("A1", "02", "T2", "1", "20260102080000");
		pass("A1", "02", "T1", "1", "20260102090000");
		pass("B2", "02", "T1", "1", "20260101080000");
		pass("B2", "02", "T2", "1", "20260101090000");
		pass("B2", "02", "T1", "1", "20260102080000");
		// patternType 0 with a final argument of 2: A1 passes T1 and T2 on both days and
		// qualifies, while B2 misses T2 on the second day.
		CarPatternInfo info = new CarPatternInfo("20260101000000", "20260102235959", new String[] { "T1", "T2" }, null,
				null, 0, 2);
		BackResult<CarPatternResult> all = factory.createQuery().getPatternForCar(info, 1, 10, user("u1"));
		assertEquals(1, all.getTotalNum());
		assertEquals("A1", all.getBeans().get(0).getPlateNumber());
		assertEquals(2, all.getBeans().get(0).getRecords().length);
		assertEquals("T1", all.getBeans().get(0).getRecords()[1][0].getTgsId());
		// Day two's first entry is T1 even though T2 was passed earlier that day.
		assertEquals("20260102090000", all.getBeans().get(0).getRecords()[1][0].getCars()[0].getPassTime());
		// Type 1 accepts any listed checkpoint per day, so B2's two days also count.
		info.setPatternType(1);
		assertEquals(2, factory.createQuery().getPatternForCar(info, 1, 10, user("u1")).getTotalNum());
	}

	@Test
	public void incompleteAnalysisInputThrows() throws Exception {
		QueryInterface query = factory.createQuery();
		AbnormalBehavior ab = new AbnormalBehavior();
		ab.setAbnormalBegTime(DAY + "000000");
		ab.setAbnormalEndTime(DAY + "235959");
		ab.setNormalBegTime(DAY + "000000");
		ab.setNormalEndTime(DAY + "235959");
		// "!=" is not an accepted operator, and patternType 2 below is not an accepted type; each
		// call must throw.
		ab.setAbnormalOP("!=");
		ab.setNormalOP("=");
		try {
			query.getAbnormalBehaviorAnalysis(ab, 1, 10, user("u1"));
			fail("unknown operator");
		} catch (Exception expected) {
		}
		try {
			query.getPatternForCar(new CarPatternInfo(DAY + "000000", DAY + "235959", new String[] { "T1" }, null, null,
					2, 1), 1, 10, user("u1"));
			fail("unknown patternType");
		} catch (Exception expected) {
		}
		try {
			query.multipointAnalysis(new ArrayList<Multipoint>(), 1, 10, user("u1"));
			fail("empty point list");
		} catch (Exception expected) {
		}
	}
}
