/*
 * Plain holder for one route: number, name, length, passing time, and the ordered checkpoints,
 * each a String array of checkpoint id and camera position id. With no constructor, every field
 * stays null until set.
 */
package com.cyvivel.itgs.interfaces.bean.traveltime;

import java.util.ArrayList;

/**
 * 路线实体类
 */
public class Roadlines {

	/**
	 * 路线编号
	 */
	private String lxbh;
	
	/**
	 * 路线卡口信息:ary[0]为卡口编号；ary[1]为卡口机位编号
	 */
	private ArrayList<String[]> kkxx;
	
	/**
	 * 路线长度
	 */
	private String lxcd;
	
	/**
	 * 路线名称
	 */
	private String lxmc;
	
	/**
	 * 通过时间
	 */
	private String passtime;


	public String getLxbh() {
		return lxbh;
	}

	public void setLxbh(String lxbh) {
		this.lxbh = lxbh;
	}

	public String getLxcd() {
		return lxcd;
	}

	public void setLxcd(String lxcd) {
		this.lxcd = lxcd;
	}

	/**
	 * Returns the list itself, so changes a caller makes are seen here.
	 */
	public ArrayList<String[]> getKkxx() {
		return kkxx;
	}

	public void setKkxx(ArrayList<String[]> kkxx) {
		this.kkxx = kkxx;
	}

	public String getPasstime() {
		return passtime;
	}

	public void setPasstime(String passtime) {
		this.passtime = passtime;
	}

	public String getLxmc() {
		return lxmc;
	}

	public void setLxmc(String lxmc) {
		this.lxmc = lxmc;
	}

}
