/*
 * Checks the real-time interface and the monitors behind it: watch tasks for checkpoints and
 * plates that raise warnings, car-state control tasks, cancelling one user's tasks, serializing
 * queried tasks, duplicate-plate detection, reports of silent checkpoints, and the heartbeat.
 * Tasks are registered per user through an RTAInterface from the shared factory. Passes or raw
 * pass_car rows are then inserted, and a Recorder listener collects what the monitors deliver,
 * which each test awaits before it asserts.
 */
package com.cyvivel.itgs.interfaces.impl;

import static org.junit.Assert.assertEquals;

import com.cyvivel.itgs.interfaces.RTAInterface;
import com.cyvivel.itgs.interfaces.bean.DuplicateCar;
import com.cyvivel.itgs.interfaces.bean.QueryInfo;
import com.cyvivel.itgs.interfaces.bean.RTABean;
import com.cyvivel.itgs.interfaces.bean.ResultCar;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import org.junit.Test;

public class RealtimeTest extends ItgsTestBase {

	/**
	 * Collects warnings, controls, duplicates, silent checkpoint lists and heartbeats for this
	 * test instance only.
	 */
	private final Recorder recorder = new Recorder();

	@Test
	public void warningOnlyForAddedCarAtAddedCheckpointAndOrientation() throws Exception {
		factory.addListener(recorder);
		RTAInterface rta = factory.createRTA();
		rta.addTgs(new RTABean("T1", new String[] { "1" }, null), user("u1"));
		rta.addCar("A1", "02", user("u1"));
		rta.addCar("A1", null, user("u2"));
		rta.addCar("B2", null, user("u3"));
		// Only the third A1 pass is at T1 in orientation 1; u1 and u2 both watch A1, u2 for any
		// plate type, while u3's B2 never passes.
		pass("A1", "02", "T2", "1", "20260101080000");
		pass("A1", "02", "T1", "2", "20260101080100");
		pass("A1", "02", "T1", "1", "20260101080200");
		await(recorder.warnings);
		assertEquals(1, recorder.warnings.size());
		assertEquals("20260101080200", ((ResultCar) recorder.warnings.get(0)[0]).getPassTime());
		@SuppressWarnings("unchecked")
		HashMap<Long, HashSet<String>> users = (HashMap<Long, HashSet<String>>) recorder.warnings.get(0)[1];
		// The user map is keyed by the pass time in milliseconds, so the expected key must come
		// from the same QueryImpl.millis conversion.
		assertEquals(new HashSet<String>(Arrays.asList("u1", "u2")),
				users.get(Long.valueOf(QueryImpl.millis("20260101080200"))));
	}

	@Test
	public void controlOnlyForCarStateInWarnType() throws Exception {
		factory.addListener(recorder);
		QueryInfo u1 = user("u1");
		// u1 watches car state 1 at T1; rows are inserted directly so car_state can be set, and B2
		// (state 0) and D4 (checkpoint T2) drop out, leaving C3.
		factory.createRTA().addWarn(new String[] { "1" }, new RTABean[] { new RTABean("T1", null, null) }, u1);
		String insert = "INSERT INTO pass_car (plate_number, plate_type, tgs, car_state, pass_time) VALUES (?, '02', ?, ?, ?)";
		sql(insert, "B2", "T1", "0", "20260101080000");
		sql(insert, "D4", "T2", "1", "20260101080100");
		sql(insert, "C3", "T1", "1", "20260101080200");
		await(recorder.controls);
		assertEquals(1, recorder.controls.size());
		assertEquals("C3", ((ResultCar) recorder.controls.get(0)[0]).getPlateNumber());
		// The second element of a control is the QueryInfo of the user who registered the task.
		assertEquals(u1, recorder.controls.get(0)[1]);
	}

	@Test
	public void cancelRemovesOnlyThatUsersTasks() throws Exception {
		RTAInterface rta = factory.createRTA();
		RTABean t1 = new RTABean("T1", null, null);
		// Both users register the same tgs, car and warn tasks, so cancelling u1 must leave
		// exactly u2's tasks behind.
		for (String userId : new String[] { "u1", "u2" }) {
			rta.addTgs(t1, user(userId));
			rta.addCar("A1", null, user(userId));
			rta.addWarn(new String[] { "1" }, new RTABean[] { t1 }, user(userId));
		}
		assertEquals(true, rta.cancel(user("u1")));
		// A second cancel for u1 finds no tasks left and returns false.
		assertEquals(false, rta.cancel(user("u1")));
		assertEquals(1, rta.queryTgs().size());
		assertEquals("u2", rta.queryTgs().get(0).getQueryInfo().getUserId());
		assertEquals("u2", rta.queryCar().get(0).getQueryInfo().getUserId());
		assertEquals(1, rta.queryWarn().size());
		assertEquals("u2", rta.queryWarn().get(0).getQueryInfo().getUserId());
	}

	@Test
	public void queriedTgsAndWarnTasksSerialize() throws Exception {
		RTAInterface rta = factory.createRTA();
		RTABean t1 = new RTABean("T1", new String[] { "1" }, null);
		rta.addTgs(t1, user("u1"));
		rta.addWarn(new String[] { "1" }, new RTABean[] { t1 }, user("u1"));
		// writeObject throws NotSerializableException if a task or anything it refers to cannot be
		// serialized, so the test passes only when no exception is thrown.
		ObjectOutputStream out = new ObjectOutputStream(new ByteArrayOutputStream());
		out.writeObject(rta.queryTgs().get(0));
		out.writeObject(rta.queryWarn().get(0));
	}

	@Test
	public void duplicateCarAtAnotherCheckpointWithinFiveMinutes() throws Exception {
		factory.addListener(recorder);
		// B2 repeats at the same checkpoint and C3 reaches T2 five minutes later, so neither
		// counts; A1 reaches T2 after T1 within the window and is the only duplicate.
		pass("B2", "02", "T1", "1", "20260101080000");
		pass("B2", "02", "T1", "1", "20260101080100");
		pass("C3", "02", "T1", "1", "20260101080000");
		pass("C3", "02", "T2", "1", "20260101080500");
		pass("A1", "02", "T1", "1", "20260101080000");
		pass("A1", "02", "T2", "1", "20260101080230");
		await(recorder.duplicates);
		assertEquals(1, recorder.duplicates.size());
		DuplicateCar car = recorder.duplicates.get(0);
		assertEquals("A1", car.getPlateNumber());
		assertEquals("T1", car.getFirstTgs());
		assertEquals("T2", car.getSecondTgs());
		// The interval is given in seconds as a string: 08:02:30 minus 08:00:00 is 150.
		assertEquals("150", car.getIntervalTime());
		assertEquals("3", car.getRank());
	}

	@Test
	public void silentCheckpointIsReported() throws Exception {
		factory.addListener(recorder);
		// T1 gets a pass at the current time while T9's only pass is old, so T9 is the checkpoint
		// reported as silent.
		pass("A1", "02", "T1", "1", QueryImpl.time(System.currentTimeMillis()));
		pass("B2", "02", "T9", "1", "20260101080000");
		await(recorder.silentTgs);
		assertEquals(Arrays.asList("T9"), recorder.silentTgs.get(0));
	}

	@Test
	public void heartbeatSaysOk() throws Exception {
		factory.addListener(recorder);
		// Registering the listener is enough, because the heartbeat arrives without any other
		// call.
		await(recorder.heartbeats);
		assertEquals("OK", recorder.heartbeats.get(0));
	}
}
