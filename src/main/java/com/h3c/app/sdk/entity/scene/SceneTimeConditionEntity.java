package com.h3c.app.sdk.entity.scene;

import com.h3c.app.sdk.entity.CallResultEntity;

/**
 * 单个场景的时间条件
 */
public class SceneTimeConditionEntity extends CallResultEntity {
}
