/*
 * Holds the state of a scene switch: the current scene id, a key count and a list of keys, each
 * carrying the scene it is bound to and a name. The index-based helpers read or write one key, and
 * they do nothing or return a default when the list is null. clone copies every key into a new
 * list.
 */
package com.h3c.app.sdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 情景开关返回结果实体类
 */
public class SceneSwitchEntity extends CloneObject {

    private int curSceneId; // 当前情景ID
    /**
     * Stored separately from keyList; nothing here keeps it equal to keyList.size(), and clone
     * copies it as stored.
     */
    private int keyNum;
    private List<SceneAttributes> keyList;

    public int getCurSceneId() {
        return curSceneId;
    }

    public List<SceneAttributes> getKeyList() {
        return keyList;
    }

    public int getKeyNum() {
        return keyNum;
    }

    /**
     * 获取情景开关属性列表中的绑定的情景ID
     *
     * @param i list index
     * @return sceneId
     */
    public int getSceneIdByIndex(int i) {
        int id = 0;

        if (keyList == null) {
            return id;
        }

        // Only a null list is guarded; an index outside 0..size-1 makes List.get throw, e.g. i = 3
        // on a three-key list.
        id = keyList.get(i).getBindSceneId();

        return id;
    }

    /**
     * 获取情景开关属性attributes
     *
     * @param i list index
     * @return SceneAttributes
     */
    public SceneAttributes getSwitchAttributeByIndex(int i) {
        SceneAttributes attributes = null;

        if (keyList == null) {
            return attributes;
        }

        // Unlike the other index helpers, this checks the upper bound and returns null for i >=
        // size; a negative i still reaches get and throws.
        if (keyList.size() > i) {
            attributes = keyList.get(i);
        }

        return attributes;
    }

    /**
     * 获取对应key的名称
     *
     * @param i list index
     * @return string
     */
    public String getSwitchNamebyIndex(int i) {
        String name = "";
        if (keyList == null) {
            return name;
        }

        // Returns "" only for a null list; a key whose name was never set yields null.
        name = keyList.get(i).getName();

        return name;
    }

    public void setCurSceneId(int curSceneId) {
        this.curSceneId = curSceneId;
    }

    public void setKeyList(List<SceneAttributes> keyList) {
        this.keyList = keyList;
    }

    public void setKeyNum(int keyNum) {
        this.keyNum = keyNum;
    }

    /**
     * 设置情景开关属性列表中的绑定的情景ID
     *
     * @param i      list index
     * @param sceneId sceneId
     */
    public void setSceneIdByIndex(int i, int sceneId) {

        if (keyList == null) {
            return;
        }

        keyList.get(i).setBindSceneId(sceneId);

    }

    /**
     * 设置情景开关属性列表中对应key的名称
     *
     * @param i list index
     * @param name 名称
     */
    public void setSwitchNameByIndex(int i, String name) {
        if (keyList == null) {
            return;
        }

        keyList.get(i).setName(name);

    }

    @Override
    public SceneSwitchEntity clone() {
        SceneSwitchEntity entity = new SceneSwitchEntity();
        // The copy always gets a fresh list, so it is empty rather than null when the source has
        // no keys.
        entity.keyList = new ArrayList<>();

        if (keyList != null && keyList.size() > 0) {
            for (SceneAttributes sceneAttribute : keyList) {
                SceneAttributes sceneAttributes = sceneAttribute.clone();
                if (sceneAttributes != null) {
                    entity.keyList.add(sceneAttributes);
                }
            }
        }
        entity.curSceneId = this.curSceneId;
        entity.keyNum = this.keyNum;
        return entity;
    }

    /**
     * 情景开关属性
     */
    public class SceneAttributes implements Serializable {
        private int bindSceneId; // 情景id
        private String name; // 名称，长度0-32

        public int getBindSceneId() {
            return bindSceneId;
        }

        public String getName() {
            return name;
        }

        public void setBindSceneId(int bindSceneId) {
            this.bindSceneId = bindSceneId;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * SceneAttributes is an inner class, so the copy is created through the enclosing entity
         * of the source key; name and bindSceneId are then copied directly.
         */
        @Override
        protected SceneAttributes clone() {
            SceneAttributes attributes = new SceneAttributes();
            attributes.name = this.name;
            attributes.bindSceneId = this.bindSceneId;
            return attributes;
        }
    }
}
