/*
 * Holds a list of timer records together with an int count carried beside it.
 */
package com.h3c.app.sdk.entity.esps.timer;

import java.util.List;

public class EspsTimerListEntity {
    public List<EspsTimerEntity> timerList;
    public int count;
}
