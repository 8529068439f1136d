/*
 * Response holding the time of the last error upload and the upload status, with ErrTypeEnum
 * listing the status codes and their descriptions. clone defers to CloneObject.clone and casts the
 * result.
 */
package com.h3c.app.sdk.entity;

/**
 * 获取错误诊断信息应答 实体类
 *
 */
public class RouterGetErrMsgRspEntity extends CloneObject {

    private String upLoadLastTime; //上次上传错误的时间
    /**
     * Read against ErrTypeEnum.getIndex. ErrTypeEnum has no lookup by index, so mapping an int
     * back to a constant is left to the caller.
     */
    private int upLoadStatus; //上传状态

    /**
     * Indexes run from 0 through 9 in declaration order, so ordinal() equals getIndex() for every
     * constant, e.g. FAIL is 6 both ways.
     */
    public enum ErrTypeEnum {
        CAN_UPLOAD("可上传", 0),
        SUCESS("上传成功", 1),
        UPLOADING("上传中", 2),
        CONNECT_CLOUD_ERR("连接云服务器失败或被拒绝", 3),
        FILE_NOT_EXIST("上传文件不存在", 4),
        CANOT_UPLOAD("不允许上传", 5),
        FAIL("上传失败", 6),
        FILE_TOOLONG("上传文件过大", 7),
        PARSE_ERR("云回复内容解析错误", 8),
        INNER_ERR("位置错误（网关内部异常）", 9);

        private String name;
        private int index;

        private ErrTypeEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

    }

    public String getUpLoadLastTime() {
        return upLoadLastTime;
    }

    public int getUpLoadStatus() {
        return upLoadStatus;
    }

    public void setUpLoadLastTime(String upLoadLastTime) {
        this.upLoadLastTime = upLoadLastTime;
    }

    public void setUpLoadStatus(int upLoadStatus) {
        this.upLoadStatus = upLoadStatus;
    }

    @Override
    public RouterGetErrMsgRspEntity clone() {
        return (RouterGetErrMsgRspEntity) super.clone();
    }

}
