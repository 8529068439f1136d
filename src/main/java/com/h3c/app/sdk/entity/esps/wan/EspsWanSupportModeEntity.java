/*
 * Holds a list of plain strings and nothing else.
 */
package com.h3c.app.sdk.entity.esps.wan;

import java.util.List;

public class EspsWanSupportModeEntity {
    public List<String> list;
}
