package com.cyvivel.itgs.interfaces.callback;

import com.cyvivel.itgs.interfaces.bean.Alarm;

import java.util.ArrayList;

/**
 * Implemented by the application; the interface layer pushes each batch of alarms through it.
 */
public interface AlarmCallback {

	/**
	 * <p>
	 * 供接口层调用实时报警信息，由实现层填充入口参数
	 * </p>
	 * 
	 * @param ai
	 *            报警信息列表
	 */
	public void setAlarmInfo(ArrayList<Alarm> ai);

}
