/*
 * Holds an attack list with its count and two max-size limits; each entry gives mac, id,
 * attackNum, name and an isBlackList string.
 */
package com.h3c.app.sdk.entity.esps.wifi;

import java.util.List;

public class EspsWifiAttackEntity {
    public int listMaxNum;
    public int blackListMaxNum;
    public int count;
    public List<AttackInfo> attackList;

    public static class AttackInfo {
        public String mac;
        public int id;
        public int attackNum;
        public String name;
        public String isBlackList;
    }
}
