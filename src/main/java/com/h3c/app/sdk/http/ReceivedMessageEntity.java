package com.h3c.app.sdk.http;

import java.io.Serializable;

/**
 * One pushed message. The receive thread reads only gwSn and message and drops it when gwSn is
 * null or empty.
 */
public class ReceivedMessageEntity implements Serializable {
	private int optType;
	private String taskId;
	private String result;
	private String gwSn;
	private String message;
	private int retCode;

	public ReceivedMessageEntity() {
	}

	/**
	 * Leaves gwSn and message null and retCode 0, so such an entity is dropped by the receive
	 * thread unless gwSn is set.
	 */
	public ReceivedMessageEntity(int optType, String taskId, String result) {
		this.optType = optType;
		this.taskId = taskId;
		this.result = result;
	}

	/**
	 * <p>获取gwSn的值</p>
	 *
	 * @return gwSn 的值
	 */
	public String getGwSn() {
		return gwSn;
	}

	public String getMessage() {
		return message;
	}

	/**
	 * <p>获取optType的值</p>
	 *
	 * @return optType 的值
	 */
	public int getOptType() {
		return optType;
	}

	/**
	 * <p>获取result的值</p>
	 *
	 * @return result 的值
	 */
	public String getResult() {
		return result;
	}

	/**
	 * <p>获取retCode的值</p>
	 *
	 * @return retCode 的值
	 */
	public int getRetCode() {
		return retCode;
	}

	/**
	 * <p>获取taskId的值</p>
	 *
	 * @return taskId 的值
	 */
	public String getTaskId() {
		return taskId;
	}

	/**
	 * <p>设置 gwSn 的值</p>
	 *
	 * @param gwSn
	 */
	public void setGwSn(String gwSn) {
		this.gwSn = gwSn;
	}

	/**
	 * <p>设置 message 的值</p>
	 *
	 * @param message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * <p>设置 optType 的值</p>
	 *
	 * @param optType
	 */
	public void setOptType(int optType) {
		this.optType = optType;
	}

	/**
	 * <p>设置 result 的值</p>
	 *
	 * @param result
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * <p>设置 retCode 的值</p>
	 *
	 * @param retCode
	 */
	public void setRetCode(int retCode) {
		this.retCode = retCode;
	}

	/**
	 * <p>设置 taskId 的值</p>
	 *
	 * @param taskId
	 */
	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * Codes are sparse (0, 2, 12, 14, 16). Compare by getIndex(), never by ordinal().
	 */
	public static enum ReceiveTypeEnum {
		HEART_MSG(0), FORWARD_MSG(2), ALARM_OR_DEVUPDATE_MSG(12), CLOUD_PARSE_WRONG_MSG(14), USERPASSWORD_MODIFY_MSG(16), ;

		private int index;

		ReceiveTypeEnum(int _index) {
			this.index = _index;
		}

		/**
		 * <p>获取index的值</p>
		 *
		 * @return index 的值
		 */
		public int getIndex() {
			return index;
		}

		/**
		 * <p>设置 index 的值</p>
		 *
		 * @param index
		 */
		public void setIndex(int index) {
			// Enum constants are shared, so this changes the code for every user of the constant.
			this.index = index;
		}

	}


}
