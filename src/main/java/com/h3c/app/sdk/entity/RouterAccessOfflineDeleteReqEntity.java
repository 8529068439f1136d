/*
 * Request that deletes offline client devices by MAC, holding a list of Mac wrappers. clone copies
 * each wrapper through CloneObject.clone into a new list.
 */
package com.h3c.app.sdk.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功    能：客户端手动删除离线设备实体
 **/
public class RouterAccessOfflineDeleteReqEntity extends CloneObject{
    private List<Mac> offlineUserList;//离线设备列表（设备的MAC）
    public List<Mac> getOfflineUserList() {
        return offlineUserList;
    }

    public void setOfflineUserList(List<Mac> offlineUserList) {
        this.offlineUserList = offlineUserList;
    }

    /**
     * The copy always gets a fresh list. A null or empty source returns it empty.
     */
    @Override
    public RouterAccessOfflineDeleteReqEntity clone(){
        RouterAccessOfflineDeleteReqEntity t = new RouterAccessOfflineDeleteReqEntity();
        t.offlineUserList = new ArrayList<>();
        if(this.offlineUserList == null || this.offlineUserList.size() <= 0){
           return  t;
        }
        // Every element must be non-null, since clone is called on it directly. Null copies are
        // skipped, so the copy can hold fewer MACs than the source.
        for (Mac info : this.offlineUserList){
           Mac info1 = (Mac) info.clone();
            if(info1 != null)  t.offlineUserList.add(info1);
        }

      return t;
    }
    /**
     * Declares only this constructor, so each instance needs a MAC string when it is created.
     */
    public static class Mac extends CloneObject {
        private String userMac;
        public Mac(String userMac) {
            this.userMac = userMac;
        }

        public String getUserMac() {
            return userMac;
        }

        public void setUserMac(String userMac) {
            this.userMac = userMac;
        }

    }
}
