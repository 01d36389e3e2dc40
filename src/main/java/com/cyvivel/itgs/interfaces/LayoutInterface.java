package com.cyvivel.itgs.interfaces;

import com.cyvivel.itgs.interfaces.bean.Layout;
import com.cyvivel.itgs.interfaces.bean.QueryInfo;

import java.util.ArrayList;

/**
 * ITGS 布控接口
 */
public interface LayoutInterface {
	
	/**
	 * 功能: 实时布控
	 *
	 * @param datas 布控信息
	 * @param queryInfo 查询人信息
	 * @throws Exception 布控的时候如果数据不完整，所抛出异常
	 */
	public boolean layout(ArrayList<Layout> datas,QueryInfo queryInfo)throws Exception;
	
	/**
	 * 功能: 取消布控
	 *
	 * @param datas 布控取消信息
	 * @param queryInfo 查询人信息
	 * @throws Exception  布控取消如果数据不完整或布控失败所抛出异常
	 */
	public boolean cancelLayout(ArrayList<Layout> datas,QueryInfo queryInfo)throws Exception;

}
