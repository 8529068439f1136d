package com.h3c.app.sdk.entity.esps.gboost;

import java.util.List;

public class EspsBoosterListEntity{


    /**
     * Stays null until assigned, so a missing list differs from an empty one.
     */
    public List<BoosterInfo> list;

    public static class BoosterInfo {


        public String boosterName; // 梯子名称

        public String boosterUrl; //梯子地址

        public String status; //梯子状态  (up: 激活;  unabeled: 未激活)
    }


}
