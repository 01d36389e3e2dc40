package com.cyvivel.itgs.interfaces.callback;

/**
 * The heartbeat result arrives as a single string, and nothing here parses it.
 */
public interface ServerStatusCallBack {
	/**
	 * <p>
	 * 获取设备状态信息
	 * </p>
	 * @param result
	 *            心跳检测结果
	 */
	public void heartbeatCheck(String result);
}
