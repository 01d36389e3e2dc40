package com.cyvivel.itgs.interfaces.callback;

import com.cyvivel.itgs.interfaces.bean.Layout;

import java.util.ArrayList;

/**
 * Works the other way round: the interface layer pulls map layouts from the implementation.
 */
public interface LayoutCallback {
	/**
	 * <p>
	 * 供接口层调用，获取地图布局信息
	 * </p>
	 * 
	 * @return ArrayList<Layout> 地图布局信息列表
	 */
	public ArrayList<Layout> getLayout();
}
