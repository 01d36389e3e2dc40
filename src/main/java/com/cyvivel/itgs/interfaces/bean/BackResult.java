/*
 * Wraps one page of query results with a total count, a status code and a description. Results can
 * be merged with addAll, thinned with distinctCar or distinctTgs, and ordered with sort. Those
 * last three act only when the first element is a ResultCar.
 */
package com.cyvivel.itgs.interfaces.bean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * ITGS 查询反馈接收bean 功能：反馈结果内容 1）需要返回的数据内容 2）返回结果总共有多少条数据
 */
public class BackResult<T> {

	// 过车查询结果
	private ArrayList<T> beans = null;

	// 返回数
	private int totalNum = 0;

	/**
	 * 当前查询状态
	 * 
	 * -1系统异常 0系统正常，没有任何记录 1 系统正常，满足条件有记录返回
	 */
	private int status = -1;

	// 异常描述信息
	private String dsecription = "";

	public BackResult() {

	}

	public ArrayList<T> getBeans() {
		return beans;
	}

	public void setBeans(ArrayList<T> beans) {
		this.beans = beans;
	}

	public BackResult(int totalNum, int status, String dsecription) {
		this.totalNum = totalNum;
		this.status = status;
		this.dsecription = dsecription;
	}

	public int getTotalNum() {
		return totalNum;
	}

	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getDsecription() {
		return dsecription;
	}

	public void setDsecription(String dsecription) {
		this.dsecription = dsecription;
	}

	@Override
	public String toString() {
		// Prints only the size of beans, not the elements.
		return "BackResult [beans=" + (beans == null ? "null" : beans.size()) + ", totalNum=" + totalNum + ", status="
				+ status + ", dsecription=" + dsecription + "]";
	}

	/**
	 * 过车数据去除重复车牌
	 */
	public boolean distinctCar() {
		// 待删除的车辆
		List<ResultCar> delList = new ArrayList<ResultCar>();
		if (beans != null) {
			// Returns false, changing nothing, for a null, empty or non-ResultCar list; otherwise
			// it returns true even when nothing was removed.
			if (beans.size() > 0 && beans.get(0) instanceof ResultCar) {
				// 循环遍历所有的车辆
				for (int i = 0; i < beans.size(); i++) {
					// 进行一一对比
					ResultCar car = (ResultCar) beans.get(i);
					// Each car is compared only with earlier ones, so for plates A, B, A only the
					// third entry is marked for removal.
					for (int j = 0; j < i; j++) {
						ResultCar car1 = (ResultCar) beans.get(j);
						// 如果都相等，则移除
						if (car.getPlateNumber().equals(car1.getPlateNumber())
								&& car.getPlateType().equals(car1.getPlateType())) {
							delList.add(car);
						}
					}
				}
				// 移除所有需要删除的车辆
				this.beans.removeAll(delList);
				return true;
			}
		}
		return false;
	}

	/**
	 * 过车数据去除重复卡口
	 */
	public boolean distinctTgs() {
		// 待删除的下标
		List<Integer> delList = new ArrayList<Integer>();
		if (this.beans != null) {
			if (this.beans.size() > 0 && this.beans.get(0) instanceof ResultCar) {
				// 循环遍历所有的车辆
				for (int i = 0; i < this.beans.size(); i++) {
					// 进行一一对比
					ResultCar car = (ResultCar) this.beans.get(i);
					for (int j = 0; j < i; j++) {
						ResultCar car1 = (ResultCar) this.beans.get(j);
						// 如果卡口相等，则移除
						if (car.getTgs().equals(car1.getTgs())) {
							// Records i once and stops, even if several earlier entries match.
							delList.add(i);
							break;
						}
					}
				}
				// 移除所有需要删除的车辆，已删除的个数用于修正下标
				int flag = 0;
				for (int delIndex : delList) {
					// The indices ascend, so each removal shifts later ones left: delList [2, 4]
					// removes index 2, then 4 - 1 = 3. The int expression calls remove(int), not
					// remove(Object).
					this.beans.remove(delIndex - flag++);
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * 合并所有集合
	 */
	public void addAll(BackResult<T> other) {
		// Only a successful, non-empty result is merged. Totals add up, e.g. 5 + 3 = 8, while this
		// result's own status is left as it was.
		if (other != null && other.getStatus() == 1 && other.getTotalNum() > 0) {
			if (this.beans == null)
				this.beans = new ArrayList<T>();
			this.beans.addAll(other.getBeans());
			this.totalNum += other.getTotalNum();
		}
	}

	/**
	 * 排序
	 */
	public void sort() {
		// 与 distinctCar 相同：列表为空或不是过车信息时不排序
		if (this.beans != null && this.beans.size() > 0 && this.beans.get(0) instanceof ResultCar) {
			// 按过车时间从早到晚排序（稳定排序，时间相同保持原顺序）
			Collections.sort(this.beans, new Comparator<T>() {
				public int compare(T a, T b) {
					return ((ResultCar) a).getPassTime().compareTo(((ResultCar) b).getPassTime());
				}
			});
		}
	}
}
