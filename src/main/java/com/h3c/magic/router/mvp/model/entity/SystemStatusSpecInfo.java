/*
 * Holds router hardware specs as plain ints: a CPU count and a memory size.
 */
package com.h3c.magic.router.mvp.model.entity;

public class SystemStatusSpecInfo {

    /**
     * CPU数量
     */
    public int cpuCount;

    /**
     * 内存大小
     */
    public int memSize;

}
