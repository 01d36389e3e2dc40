/*
 * Checks the query interface's paged search over stored passes. It filters by plate type,
 * orientation, speed range, checkpoint list and time window, and checks page slicing, the status
 * codes for empty and non-empty results, input validation, and how a failing database query is
 * reported.
 */
package com.cyvivel.itgs.interfaces.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyvivel.itgs.interfaces.QueryInterface;
import com.cyvivel.itgs.interfaces.bean.BackResult;
import com.cyvivel.itgs.interfaces.bean.QueryCar;
import com.cyvivel.itgs.interfaces.bean.ResultCar;

import org.junit.Test;

public class QueryTest extends ItgsTestBase {

	@Test
	public void queryFiltersByConditionsTgsAndRangeAndPages() throws Exception {
		// Of these six passes only A1 and B2 pass the filter: C3 has orientation 2, D4 has plate
		// type 01, E5 passes after the 09:00:00 end, and F6 is given speed 90, outside the 50 to
		// 70 range.
		pass("A1", "02", "T1", "1", "20260101080000");
		pass("B2", "02", "T2", "1", "20260101080100");
		pass("C3", "02", "T1", "2", "20260101080200");
		pass("D4", "01", "T1", "1", "20260101080300");
		pass("E5", "02", "T1", "1", "20260101090001");
		pass("F6", "02", "T3", "1", "20260101080400");
		sql("UPDATE pass_car SET speed = 90 WHERE plate_number = 'F6'");
		QueryCar queryCar = new QueryCar();
		queryCar.setPlateType(new String[] { "02" });
		queryCar.setTravelOrientation(new String[] { "1" });
		queryCar.setSpeed(new String[] { "50", "70" });
		QueryInterface query = factory.createQuery();
		BackResult<ResultCar> first = query.query(queryCar, new String[] { "T1", "T2", "T3" }, "20260101080000",
				"20260101090000", 1, 1, user("u1"));
		// Page 1 with page size 1 returns one bean, while totalNum still counts both matches;
		// status 1 marks a non-empty result.
		assertEquals(2, first.getTotalNum());
		assertEquals(1, first.getStatus());
		assertEquals(1, first.getBeans().size());
		assertEquals("A1", first.getBeans().get(0).getPlateNumber());
		// The image URL is built from the plate number and the pass time.
		assertEquals("img/A1/20260101080000", first.getBeans().get(0).getImgUrl());
		BackResult<ResultCar> second = query.query(queryCar, new String[] { "T1", "T2", "T3" }, "20260101080000",
				"20260101090000", 2, 1, user("u1"));
		// Page 2 of size 1 holds the other match, B2, so A1 comes first and B2 second.
		assertEquals("B2", second.getBeans().get(0).getPlateNumber());
		BackResult<ResultCar> none = query.query(queryCar, new String[] { "T9" }, "20260101080000", "20260101090000",
				1, 10, user("u1"));
		// Checkpoint T9 has no passes, which gives totalNum 0 and status 0, kept apart from the
		// error status -1.
		assertEquals(0, none.getTotalNum());
		assertEquals(0, none.getStatus());
	}

	@Test
	public void incompleteInputThrows() throws Exception {
		QueryInterface query = factory.createQuery();
		QueryCar queryCar = new QueryCar();
		String[] tgs = new String[] { "T1" };
		// A null queryCar, a null begin time and page index 0 must each throw, so page indexes
		// start at 1.
		try {
			query.query(null, tgs, "20260101080000", "20260101090000", 1, 10, user("u1"));
			fail("no queryCar");
		} catch (Exception expected) {
		}
		try {
			query.query(queryCar, tgs, null, "20260101090000", 1, 10, user("u1"));
			fail("no begin time");
		} catch (Exception expected) {
		}
		try {
			query.query(queryCar, tgs, "20260101080000", "20260101090000", 0, 10, user("u1"));
			fail("page index 0");
		} catch (Exception expected) {
		}
	}

	@Test
	public void databaseErrorGivesStatusMinusOne() throws Exception {
		// Renaming pass_time makes the query's SQL fail; the failure comes back as status -1 with
		// a non-empty description instead of an exception, and a null checkpoint list is accepted.
		sql("ALTER TABLE pass_car ALTER COLUMN pass_time RENAME TO capture_time");
		BackResult<ResultCar> result = factory.createQuery().query(new QueryCar(), null, "20260101080000",
				"20260101090000", 1, 10, user("u1"));
		assertEquals(-1, result.getStatus());
		assertEquals(true, result.getDsecription().length() > 0);
	}
}
