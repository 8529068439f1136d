/*
 * Holds a list of PortInfo rows, each describing a port by name, an int link flag, a status string
 * and an int type.
 */
package com.h3c.app.sdk.entity;

import java.util.List;

public class RouterDevicePortInfoRspEntity extends CloneObject {
	/**
	 * Null until setPortInfo is called; the setter keeps the caller's list reference, so later
	 * edits to that list show through here.
	 */
	private List<PortInfo> portInfo;

	public List<PortInfo> getPortInfo() {
		return portInfo;
	}

	public void setPortInfo(List<PortInfo> portInfo) {
		this.portInfo = portInfo;
	}

	/**
	 * Defines no equals or clone override, so rows compare by identity and copying comes wholly
	 * from CloneObject.
	 */
	public static class PortInfo extends CloneObject {
		private int portIsLink;

		private String portName;

		private String portStatus;

		private int portType;

		public int getPortIsLink() {
			return portIsLink;
		}

		public String getPortName() {
			return portName;
		}

		public String getPortStatus() {
			return portStatus;
		}

		public int getPortType() {
			return portType;
		}

		public void setPortIsLink(int portIsLink) {
			this.portIsLink = portIsLink;
		}

		public void setPortName(String portName) {
			this.portName = portName;
		}

		public void setPortStatus(String portStatus) {
			this.portStatus = portStatus;
		}

		public void setPortType(int portType) {
			this.portType = portType;
		}


	}

}
