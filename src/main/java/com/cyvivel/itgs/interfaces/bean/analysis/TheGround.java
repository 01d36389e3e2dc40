/*
 * Holds four time strings (beforeTime, begTime, endTime, afterTime) and a list of GroundTGS
 * entries. Each GroundTGS pairs a tgs id with an in-set and an out-set of strings. The list field
 * is named groundTGSList but is exposed through getTgsList and setTgsList.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * 跟地
 * 
 * 
 */
public class TheGround {
	private String beforeTime;
	private String begTime;
	private String endTime;
	private String afterTime;
	private ArrayList<GroundTGS> groundTGSList;

	public String getBeforeTime() {
		return beforeTime;
	}

	public void setBeforeTime(String beforeTime) {
		this.beforeTime = beforeTime;
	}

	public String getBegTime() {
		return begTime;
	}

	public void setBegTime(String begTime) {
		this.begTime = begTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getAfterTime() {
		return afterTime;
	}

	public void setAfterTime(String afterTime) {
		this.afterTime = afterTime;
	}

	/**
	 * Through its accessors this property appears as tgsList, not as groundTGSList.
	 */
	public ArrayList<GroundTGS> getTgsList() {
		return groundTGSList;
	}

	public void setTgsList(ArrayList<GroundTGS> tgsList) {
		this.groundTGSList = tgsList;
	}

	/**
	 * 跟地卡扣
	 * 
	 * 
	 */
	public static class GroundTGS {
		private String tgs;
		/**
		 * A HashSet drops duplicates and keeps no order. Adding the same string twice leaves one
		 * copy, and iteration order need not match insertion order.
		 */
		private Set<String> inSet;
		private Set<String> outSet;

		public GroundTGS(String tgs) {
			this.tgs = tgs;
			// The capacity of 4 only sizes the initial table, and the sets grow as needed. Both
			// start empty rather than null, so add can be called straight away.
			inSet = new HashSet<String>(4);
			outSet = new HashSet<String>(4);
		}

		public GroundTGS() {
			// Delegates to the one-argument constructor, so this form also gets two empty sets
			// rather than null ones.
			this("");
		}

		public Set<String> getInSet() {
			return inSet;
		}

		public void setInSet(Set<String> inSet) {
			this.inSet = inSet;
		}

		public Set<String> getOutSet() {
			return outSet;
		}

		public void setOutSet(Set<String> outSet) {
			this.outSet = outSet;
		}

		public String getTgs() {
			return tgs;
		}

		public void setTgs(String tgs) {
			this.tgs = tgs;
		}

	}
}
