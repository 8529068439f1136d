/*
 * Stores progress as a String, so numeric use needs parsing first.
 */
package com.h3c.app.sdk.entity.esps.guide;

/**
 * 查询处理进度
 *
 * progress：操作进度（百分数）
 */
public class EspsGuideProgressEntity {

    public String progress;
}
