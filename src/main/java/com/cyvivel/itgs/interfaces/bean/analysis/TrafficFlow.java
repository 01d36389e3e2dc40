/*
 * Holds a tgs id, its direction, an analysis time and a nested map of strings named
 * carTypeAndFlow. All of it is set and read through plain accessors.
 */
package com.cyvivel.itgs.interfaces.bean.analysis;

import java.util.LinkedHashMap;

public class TrafficFlow {
	/**
	 * Both map levels are LinkedHashMaps, so outer and inner entries are read back in the order
	 * they were put in.
	 */
	private LinkedHashMap<String, LinkedHashMap<String, String>> carTypeAndFlow;

	/**
	 * The field name begins with a capital letter, so the setter can assign it without this. The
	 * accessors expose it as analysisTime.
	 */
	private String AnalysisTime;
	private String tgs;
	private String tgsDirection;

	public LinkedHashMap<String, LinkedHashMap<String, String>> getCarTypeAndFlow() {
		return carTypeAndFlow;
	}

	public void setCarTypeAndFlow(LinkedHashMap<String, LinkedHashMap<String, String>> carTypeAndFlow) {
		this.carTypeAndFlow = carTypeAndFlow;
	}

	public String getAnalysisTime() {
		return AnalysisTime;
	}

	public void setAnalysisTime(String analysisTime) {
		AnalysisTime = analysisTime;
	}

	public String getTgs() {
		return tgs;
	}

	public void setTgs(String tgs) {
		this.tgs = tgs;
	}

	public String getTgsDirection() {
		return tgsDirection;
	}

	public void setTgsDirection(String tgsDirection) {
		this.tgsDirection = tgsDirection;
	}

}
