/*
 * Carries a list of integer ids; the factory wraps a single id in a new one-element list, so a
 * lone delete request still travels in list form.
 */
package com.h3c.app.sdk.entity.esps.timer;

import java.util.ArrayList;
import java.util.List;

public class EspsTimerDeleteListEntity {
    public List<Integer> list;

    /**
     * 函数名：createRequestEntity
     * 功能描述：
     * @param id id
     * @return 对象
     */
    public static EspsTimerDeleteListEntity createRequestEntity(int id) {
        EspsTimerDeleteListEntity ret = new EspsTimerDeleteListEntity();
        ret.list = new ArrayList<>();
        ret.list.add(id);

        return ret;
    }
}
