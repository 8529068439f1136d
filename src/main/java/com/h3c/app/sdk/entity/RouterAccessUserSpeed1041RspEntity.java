/*
 * Holds a response that lists rate readings per user, where each entry carries rxRate, txRate,
 * userIp and userMac strings. AccessUserSpeed entries define equality and hashing on userMac and
 * userIp only, so lookups and de-duplication in collections ignore the rates. clone builds a fresh
 * outer object and a fresh list, then fills the list with a clone of each entry.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

public class RouterAccessUserSpeed1041RspEntity extends CloneObject {
	/**
	 * Package-private and null until set; clone gives the copy a new list rather than sharing this
	 * reference.
	 */
	List<AccessUserSpeed> userList;

	public List<AccessUserSpeed> getUserList() {
		return userList;
	}

	public void setUserList(List<AccessUserSpeed> userList) {
		this.userList = userList;
	}

	public static class AccessUserSpeed extends CloneObject {

		@Override
		public boolean equals(Object o) {
			if (this == o) return true;
			if (o == null || AccessUserSpeed.class != o.getClass()) return false;

			AccessUserSpeed that = (AccessUserSpeed) o;

			// A null field matches only null, so two entries with null userMac and the same userIp
			// are equal; rxRate and txRate never affect the result.
			if (userMac != null ? !userMac.equals(that.userMac) : that.userMac != null) return false;
			return userIp != null ? userIp.equals(that.userIp) : that.userIp == null;
		}

		public String getRxRate() {
			return rxRate;
		}

		public String getTxRate() {
			return txRate;
		}

		public String getUserIp() {
			return userIp;
		}

		public String getUserMac() {
			return userMac;
		}

		public void setRxRate(String rxRate) {
			this.rxRate = rxRate;
		}

		public void setTxRate(String txRate) {
			this.txRate = txRate;
		}

		public void setUserIp(String userIp) {
			this.userIp = userIp;
		}

		public void setUserMac(String userMac) {
			this.userMac = userMac;
		}

		private String rxRate;
		private String txRate;
		private String userIp;
		private String userMac;

		@Override
		public int hashCode() {
			// Mirrors equals: the hash is 31 * macHash + ipHash, with a null field counted as 0,
			// so equal entries always hash alike.
			int result = userMac != null ? userMac.hashCode() : 0;
			result = 31 * result + (userIp != null ? userIp.hashCode() : 0);
			return result;
		}

		public AccessUserSpeed(String userMac) {
			this.userMac = userMac;
		}

		public AccessUserSpeed(String userMac ,String userIp) {
			this.userMac = userMac;
			this.userIp = userIp;
		}
		public AccessUserSpeed() {
		}
	}

	@Override
	public RouterAccessUserSpeed1041RspEntity clone() {
		RouterAccessUserSpeed1041RspEntity rspEntity = new RouterAccessUserSpeed1041RspEntity();
		// The copy always gets a new list, so a source with a null or empty userList yields an
		// empty, non-null list.
		rspEntity.userList = new ArrayList<AccessUserSpeed>();
		if (userList != null && userList.size() > 0) {
			for (AccessUserSpeed accessUserSpeed : userList) {
				AccessUserSpeed ac = (AccessUserSpeed) accessUserSpeed.clone();
				// Entries whose clone returns null are left out, so the copy can be shorter than
				// the source.
				if (ac != null) {
					rspEntity.userList.add(ac);
				}
			}
		}
		return rspEntity;
	}
}
