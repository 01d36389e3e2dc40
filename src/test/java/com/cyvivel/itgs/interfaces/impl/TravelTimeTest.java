/*
 * Checks travel-time estimation: addTravel pairs each plate's pass at the start checkpoints with
 * its pass at the end checkpoints and matches the pair to a link from the callback's
 * configuration. The callback then receives one record per minute of arrival. addTravel needs the
 * callback to be registered and a configured link that joins the given checkpoints.
 */
package com.cyvivel.itgs.interfaces.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyvivel.itgs.interfaces.TravelTimeInterface;
import com.cyvivel.itgs.interfaces.bean.traveltime.LinkConfig;
import com.cyvivel.itgs.interfaces.bean.traveltime.TravelTimeRecord;
import com.cyvivel.itgs.interfaces.callback.TravelTimeCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TravelTimeTest extends ItgsTestBase {

	/**
	 * Records handed to the callback, in the order they were delivered.
	 */
	private final List<TravelTimeRecord> records = new ArrayList<TravelTimeRecord>();

	private final TravelTimeCallback callback = new TravelTimeCallback() {
		public LinkConfig[] getAllLinkConfigs() {
			// L1 starts at T5 or T1 in orientation 1 and ends at T2, so a request from T1 to T2
			// resolves to L1; L0 joins only T3 and T4.
			return new LinkConfig[] { new LinkConfig("L0", "other", 500, 30, 60, "T3", "1", "T4", "1"),
					new LinkConfig("L1", "main road", 1000, 60, 60, "T5,T1", "1", "T2", "1") };
		}

		public void addTravelTimeEstimationRecords(TravelTimeRecord[] param) {
			records.addAll(Arrays.asList(param));
		}
	};

	@Test
	public void recordsPerMinuteOfArrival() throws Exception {
		// A1 takes 70 s and B2 takes 90 s, and both arrive in minute 08:01, which averages 80; C3
		// takes 100 s and arrives in minute 08:02.
		pass("A1", "02", "T1", "1", "20260101080000");
		pass("A1", "02", "T2", "1", "20260101080110");
		pass("B2", "02", "T1", "1", "20260101080010");
		pass("B2", "02", "T2", "1", "20260101080140");
		pass("C3", "02", "T1", "1", "20260101080100");
		pass("C3", "02", "T2", "1", "20260101080240");
		// D4 leaves T1 in orientation 2, which does not match L1's start orientation, so it is
		// left out of the averages.
		pass("D4", "02", "T1", "2", "20260101080000");
		pass("D4", "02", "T2", "1", "20260101080120");
		factory.addListener(callback);
		assertEquals(true, factory.createTravelTime().addTravel(new String[] { "T1" }, new String[] { "T2" },
				"20260101080000", "20260101083000", "1", user("u1")));
		assertEquals(2, records.size());
		TravelTimeRecord first = records.get(0);
		assertEquals("L1", first.getLinkId());
		assertEquals(80, first.getActualTravelTime());
		// The delay is 80 minus 60, and the speed is 1000 / 80 = 12.5 per second, times 3.6 =
		// 45.0.
		assertEquals(20, first.getDelayedTime());
		assertEquals(45.0, first.getAvgTravelSpeed(), 0.001);
		assertEquals("20260101080100", first.getUpdateTime());
		assertEquals(100, records.get(1).getActualTravelTime());
		assertEquals("20260101080200", records.get(1).getUpdateTime());
	}

	@Test
	public void missingCallbackOrLinkThrows() throws Exception {
		TravelTimeInterface travelTime = factory.createTravelTime();
		String[] t1 = new String[] { "T1" };
		// Without a registered callback there is no link configuration, so the call throws; after
		// registering, T1 to T4 matches no link and also throws.
		try {
			travelTime.addTravel(t1, new String[] { "T2" }, "20260101080000", "20260101083000", null, user("u1"));
			fail("no callback");
		} catch (Exception expected) {
		}
		factory.addListener(callback);
		try {
			travelTime.addTravel(t1, new String[] { "T4" }, "20260101080000", "20260101083000", null, user("u1"));
			fail("no link");
		} catch (Exception expected) {
		}
	}
}
