/*
 * Holds a return code and a map of string keys to icon URLs.
 */
package com.h3c.app.sdk.entity;

import java.util.Map;

/**
 *
 * 游戏图标实体类
 */
public class GameIconEntity extends CallResultEntity {
    public int retCode;
    public Map<String, String> urlMap;
}
