/*
 * Holds an infrared transponder: a list of key code states, a list of device ids and a device
 * count. The two nested inner classes each wrap one int and can clone themselves, and the entity's
 * clone deep-copies both lists element by element.
 */
package com.h3c.app.sdk.entity.infrared;

import com.h3c.app.sdk.entity.CloneObject;

import java.util.ArrayList;
import java.util.List;

/**
 * 转发器实体类
 * 
 * 
 */
@SuppressWarnings("serial")
public class InfraredTransponderEntity extends CloneObject {

    /**
     * The getters hand out these live lists, so callers that add to them change the entity itself.
     */
    private List<KeysCodeState> kcStates;
    private List<DeviceId> deviceIds;
    /**
     * Stored apart from deviceIds; nothing here keeps it equal to the list size.
     */
    private int deviceNum;

    public List<DeviceId> getDeviceIds() {
        return deviceIds;
    }

    public int getDeviceNum() {
        return deviceNum;
    }

    public List<KeysCodeState> getKcStates() {
        return kcStates;
    }

    public void setDeviceIds(List<DeviceId> deviceIds) {
        this.deviceIds = deviceIds;
    }

    public void setDeviceNum(int deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setKcStates(List<KeysCodeState> kcStates) {
        this.kcStates = kcStates;
    }

    /**
     * The copy always gets two new, non-null lists, even when this entity's lists are null or
     * empty; in that case they stay empty. Each element is cloned and appended in order, so three
     * ids yield three new DeviceId objects.
     */
    @Override
    public InfraredTransponderEntity clone() {

        InfraredTransponderEntity temp = new InfraredTransponderEntity();
        temp.kcStates = new ArrayList<InfraredTransponderEntity.KeysCodeState>();
        temp.deviceIds = new ArrayList<InfraredTransponderEntity.DeviceId>();
        
        if (kcStates != null && kcStates.size() > 0) {
            KeysCodeState tempKey;
            for (KeysCodeState item : this.kcStates) {
                tempKey = item.clone();
                if (tempKey != null) {
                    temp.kcStates.add(tempKey);
                }
            }
        }
        
        if (deviceIds != null && deviceIds.size() > 0) {
            DeviceId tempKey;
            for (DeviceId item : this.deviceIds) {
                tempKey = item.clone();
                if (tempKey != null) {
                    temp.deviceIds.add(tempKey);
                }
            }
        }
        
        temp.deviceNum = this.deviceNum;
        return temp;
    }

    /**
     * As an inner class, it is created from outside through an entity, as entity.new DeviceId().
     * Its clone attaches the copy to the same enclosing entity as the original.
     */
    public class DeviceId {

        private int devId;

        public int getDevId() {
            return devId;
        }

        public void setDevId(int devId) {
            this.devId = devId;
        }

        @Override
        protected DeviceId clone() {
            DeviceId temp = new DeviceId();
            temp.devId = this.devId;
            return temp;
        }
    }

    /**
     * Same pattern as DeviceId for one key code state; the copy from clone belongs to the
     * original's enclosing entity.
     */
    public class KeysCodeState {

        private int KSt;

        public int getKSt() {
            return KSt;
        }

        public void setKSt(int kSt) {
            KSt = kSt;
        }

        @Override
        protected KeysCodeState clone() {

            KeysCodeState temp = new KeysCodeState();
            temp.KSt = this.KSt;
            return temp;
        }
    }
}
