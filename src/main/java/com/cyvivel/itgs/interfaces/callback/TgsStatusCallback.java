package com.cyvivel.itgs.interfaces.callback;

import java.util.ArrayList;

/**
 * The list passed in names the checkpoints whose information is not uploaded.
 */
public interface TgsStatusCallback {

	/**
	 * <p>
	 * 供接口层调用卡口状态信息，由实现层填充入口参数
	 * </p>
	 * 
	 * @param tgsId
	 *            不上传卡口的信息
	 * @return boolean
	 */
	public boolean setTGSInfo(ArrayList<String> tgsId);

}
