/*
 * Holds a response of device log lines, each a data string paired with a time string, plus isFin
 * and logNextIndex ints taken from the response. Neither this class nor LogList overrides clone,
 * so copying comes wholly from CloneObject.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class RouterDeviceLogRspEntity extends CloneObject {
	private int isFin;

	private int logNextIndex;

	/**
	 * Null until setLogList is called; the setter stores the caller's list reference.
	 */
	private List<LogList> logList;

	public int getIsFin() {
		return isFin;
	}

	public List<LogList> getLogList() {
		return logList;
	}

	public int getLogNextIndex() {
		return logNextIndex;
	}

	public void setIsFin(int isFin) {
		this.isFin = isFin;
	}

	public void setLogList(List<LogList> logList) {
		this.logList = logList;
	}

	public void setLogNextIndex(int logNextIndex) {
		this.logNextIndex = logNextIndex;
	}

	/**
	 * Despite its name, each instance is a single log entry, and both strings stay null until set.
	 */
	public static class LogList extends CloneObject {
		private String logData;

		public String getLogData() {
			return logData;
		}

		public String getLogTime() {
			return logTime;
		}

		public void setLogData(String logData) {
			this.logData = logData;
		}

		public void setLogTime(String logTime) {
			this.logTime = logTime;
		}

		private String logTime;
	}
}
