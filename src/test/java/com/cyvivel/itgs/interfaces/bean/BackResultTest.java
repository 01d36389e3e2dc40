/*
 * Unit tests for BackResult's in-place list operations on ResultCar passes built in memory:
 * removing repeat cars, removing repeat checkpoints, merging and sorting. Each test checks the
 * surviving objects by identity, so both the order and which duplicate is kept matter.
 */
package com.cyvivel.itgs.interfaces.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;

import org.junit.Test;

public class BackResultTest {

	private static ResultCar car(String plateNumber, String plateType, String tgs, String passTime) {
		ResultCar car = new ResultCar();
		car.setPlateNumber(plateNumber);
		car.setPlateType(plateType);
		car.setTgs(tgs);
		car.setPassTime(passTime);
		return car;
	}

	private static BackResult<ResultCar> result(ResultCar... cars) {
		BackResult<ResultCar> result = new BackResult<ResultCar>(cars.length, 1, "");
		ArrayList<ResultCar> beans = new ArrayList<ResultCar>();
		for (ResultCar car : cars) {
			beans.add(car);
		}
		result.setBeans(beans);
		return result;
	}

	@Test
	public void distinctCarKeepsFirstCaptureOfEachPlateNumberAndType() {
		ResultCar a1 = car("A1", "02", "T1", "20260101080000");
		// The same plate number with another type is a different car, so b1 survives while a2 and
		// a3 repeat a1.
		ResultCar b1 = car("A1", "01", "T2", "20260101080100");
		ResultCar a2 = car("A1", "02", "T3", "20260101080200");
		ResultCar a3 = car("A1", "02", "T4", "20260101080300");
		BackResult<ResultCar> result = result(a1, b1, a2, a3);
		assertEquals(true, result.distinctCar());
		assertEquals(2, result.getBeans().size());
		assertSame(a1, result.getBeans().get(0));
		assertSame(b1, result.getBeans().get(1));
	}

	@Test
	public void distinctTgsKeepsFirstPassAtEachCheckpoint() {
		ResultCar p0 = car("A1", "02", "T1", "20260101080000");
		ResultCar p1 = car("B2", "02", "T2", "20260101080100");
		// C3 and E5 repeat checkpoints T1 and T2 and are dropped even though their plates differ.
		ResultCar p2 = car("C3", "02", "T1", "20260101080200");
		ResultCar p3 = car("D4", "02", "T3", "20260101080300");
		ResultCar p4 = car("E5", "02", "T2", "20260101080400");
		BackResult<ResultCar> result = result(p0, p1, p2, p3, p4);
		assertEquals(true, result.distinctTgs());
		assertEquals(3, result.getBeans().size());
		assertSame(p0, result.getBeans().get(0));
		assertSame(p1, result.getBeans().get(1));
		assertSame(p3, result.getBeans().get(2));
	}

	@Test
	public void addAllMergesOnlyStatusOneResultsWithPasses() {
		BackResult<ResultCar> result = result(car("A1", "02", "T1", "20260101080000"));
		// Neither the empty result nor the one with status -1 adds to the total or the list; the
		// two-car result brings the total to 1 + 2 = 3 and is appended after the existing pass.
		BackResult<ResultCar> empty = new BackResult<ResultCar>(0, 0, "");
		BackResult<ResultCar> failed = result(car("B2", "02", "T1", "20260101080000"));
		failed.setStatus(-1);
		result.addAll(empty);
		result.addAll(failed);
		result.addAll(result(car("C3", "02", "T1", "20260101080100"), car("D4", "02", "T2", "20260101080200")));
		assertEquals(3, result.getTotalNum());
		assertEquals(3, result.getBeans().size());
		assertEquals("D4", result.getBeans().get(2).getPlateNumber());
	}

	@Test
	public void sortOrdersByPassTime() {
		ResultCar late = car("A1", "02", "T1", "20260101090000");
		ResultCar early = car("B2", "02", "T1", "20260101070000");
		ResultCar middle = car("C3", "02", "T1", "20260101080000");
		BackResult<ResultCar> result = result(late, early, middle);
		// The expected order of 07, 08 and 09 o'clock differs from the insertion order, so a sort
		// that changed nothing would fail.
		result.sort();
		assertSame(early, result.getBeans().get(0));
		assertSame(middle, result.getBeans().get(1));
		assertSame(late, result.getBeans().get(2));
	}
}
