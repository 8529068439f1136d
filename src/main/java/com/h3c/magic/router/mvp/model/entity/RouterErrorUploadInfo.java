/*
 * Holds the result of an upload-status query as a numeric code and a prompt string. The nested
 * enum pairs each code from 0 to 9 with its Chinese label, and its static lookup turns a raw
 * errCode into that label.
 */
package com.h3c.magic.router.mvp.model.entity;

public class RouterErrorUploadInfo {

    /**
     * 返回码：
     *  0：可上传； 1：上传成功  2：上传中  3：连接云服务器失败或被拒绝  4：上传文件不存在 5：不允许上传
     *  6：上传失败 7：上传文件过大 8：云回复内容解析错误 9:位置错误（网关内部异常）
     */
    public int errCode;

    /**
     * 提示词条
     */
    public String errMsg;

    public enum ErrTypeEnum {
        CAN_UPLOAD("可上传", 0), SUCESS("上传成功", 1),
        UPLOADING("上传中", 2), CONNECT_CLOUD_ERR("连接云服务器失败或被拒绝", 3),
        FILE_NOT_EXIST("上传文件不存在", 4), CANOT_UPLOAD("不允许上传", 5),
        FAIL("上传失败", 6), FILE_TOOLONG("上传文件过大", 7),
        PARSE_ERR("云回复内容解析错误", 8), INNER_ERR("位置错误（网关内部异常）", 9);

        private String displayName;
        private int index;

        ErrTypeEnum(String displayName, int index) {
            this.displayName = displayName;
            this.index = index;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return displayName;
        }

        /**
         * Scans values() in declaration order and returns the label of the first constant whose
         * index matches; each index is distinct, so 3 yields CONNECT_CLOUD_ERR's label.
         */
        public static String getName(int index) {
            for (ErrTypeEnum c : ErrTypeEnum.values()) {
                if (c.getIndex() == index) {
                    return c.getName();
                }
            }
            // Any code outside 0–9, such as -1 or 10, gets an empty string instead of null, so
            // callers can use the result without a null check.
            return "";
        }

    }




}
