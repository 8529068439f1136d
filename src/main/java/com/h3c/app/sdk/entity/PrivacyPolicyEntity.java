package com.h3c.app.sdk.entity;

/**
 * 隐私政策实体.
 * @ClassName: PrivacyPolicyEntity
 */
public class PrivacyPolicyEntity extends CallResultEntity
{
	public int retCode;
	public String message;
	public Data data;

	/**
	 * data
	 * @ClassName: Data
	 */
	public static class Data extends CallResultEntity
	{
		/**
		 * 数据
		 */
		public long valuee;

		@Override
		public String toString()
		{
			return " valuee = " + valuee;
		}
	}

	@Override
	public String toString()
	{
		// data is concatenated directly here, so an absent data prints as null.
		return "retCode = " + retCode + data;
	}
}
