/*
 * Wraps a single String result for a Flutter-side request.
 */
package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.util.SDKKJLoger;

/**
 * Flutter中所需请求的结果参数
 */
public class SceneFlutterEntity extends CallResultEntity {

	private String result;

	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}

	public SceneFlutterEntity() {
	}
	public SceneFlutterEntity(String result) {
		this.result = result;
	}

	/**
	 * A shallow copy is complete here because the only field is an immutable String; returns null
	 * if cloning is refused.
	 */
	@Override
	public SceneFlutterEntity clone() {
		SceneFlutterEntity tmp;
		try {
			tmp = (SceneFlutterEntity)super.clone();
		}
		catch ( CloneNotSupportedException e ) {
			SDKKJLoger.log(SceneFlutterEntity.class + " clone exception!");
			return null;
		}
		return tmp;
	}
}
