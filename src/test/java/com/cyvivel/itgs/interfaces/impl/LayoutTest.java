/*
 * Checks that plate layouts raise alarms for later matching passes, whether they are registered
 * through the layout interface or supplied by a LayoutCallback listener. It also checks that
 * cancelled layouts stay silent and that incomplete requests are rejected. A test registers its
 * Recorder on the shared factory, feeds passes, waits on the recorded alarm list and then checks
 * how many alarms arrived and what they hold.
 */
package com.cyvivel.itgs.interfaces.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.cyvivel.itgs.interfaces.LayoutInterface;
import com.cyvivel.itgs.interfaces.bean.Alarm;
import com.cyvivel.itgs.interfaces.bean.Layout;
import com.cyvivel.itgs.interfaces.callback.LayoutCallback;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class LayoutTest extends ItgsTestBase {

	/**
	 * JUnit 4 makes a new instance for each test method, so each test starts with an empty alarm
	 * list.
	 */
	private final Recorder recorder = new Recorder();

	/**
	 * Builds a mutable one-element list, which is the type the layout and cancel calls take; a
	 * null argument leaves that field unset so the validation test can leave it out.
	 */
	private static ArrayList<Layout> layouts(String layoutId, String plateNumber, String plateType) {
		Layout layout = new Layout();
		layout.setLayoutId(layoutId);
		layout.setPlateNumber(plateNumber);
		layout.setPlateType(plateType);
		return new ArrayList<Layout>(Arrays.asList(layout));
	}

	@Test
	public void alarmOnlyForActiveLayoutPlate() throws Exception {
		factory.addListener(recorder);
		LayoutInterface layout = factory.createLayout();
		assertEquals(true, layout.layout(layouts("L1", "A1", null), user("u1")));
		// L2 is laid out and then cancelled, so only the A1 pass matches an active layout: B2's
		// layout is cancelled and C3 was never laid out.
		layout.layout(layouts("L2", "B2", null), user("u1"));
		assertEquals(true, layout.cancelLayout(layouts("L2", null, null), user("u1")));
		pass("B2", "02", "T1", "1", "20260101080000");
		pass("C3", "02", "T1", "1", "20260101080100");
		pass("A1", "02", "T1", "1", "20260101080200");
		await(recorder.alarms);
		assertEquals(1, recorder.alarms.size());
		Alarm alarm = recorder.alarms.get(0);
		assertEquals("L1", alarm.getLayoutId());
		assertEquals("A1", alarm.getResultCar().getPlateNumber());
		// The alarm time has the same 14-character form as the pass times given to pass().
		assertEquals(14, alarm.getAlarmTime().length());
	}

	@Test
	public void layoutsPulledFromLayoutCallbackRaiseAlarms() throws Exception {
		factory.addListener(recorder);
		factory.addListener(new LayoutCallback() {
			public ArrayList<Layout> getLayout() {
				return layouts("L3", "C3", "02");
			}
		});
		// Layout L3 also requires plate type 02, so the first C3 pass with type 01 must not alarm;
		// only the second one matches both number and type.
		pass("C3", "01", "T1", "1", "20260101080000");
		pass("C3", "02", "T1", "1", "20260101080100");
		await(recorder.alarms);
		assertEquals(1, recorder.alarms.size());
		assertEquals("L3", recorder.alarms.get(0).getLayoutId());
		assertEquals("02", recorder.alarms.get(0).getResultCar().getPlateType());
	}

	@Test
	public void incompleteLayoutsThrow() throws Exception {
		LayoutInterface layout = factory.createLayout();
		// Each block must throw: an empty list, a missing layout id, a missing plate number, and
		// cancelling L9, which was never laid out.
		try {
			layout.layout(new ArrayList<Layout>(), user("u1"));
			fail("empty list");
		} catch (Exception expected) {
		}
		try {
			layout.layout(layouts(null, "A1", null), user("u1"));
			fail("no layoutId");
		} catch (Exception expected) {
		}
		try {
			layout.layout(layouts("L1", null, null), user("u1"));
			fail("no plateNumber");
		} catch (Exception expected) {
		}
		try {
			layout.cancelLayout(layouts("L9", null, null), user("u1"));
			fail("not active");
		} catch (Exception expected) {
		}
	}
}
