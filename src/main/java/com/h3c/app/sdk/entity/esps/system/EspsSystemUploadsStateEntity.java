/*
 * Holds an upload status string, which UploadStatusEnum maps to an entry: none 0, successful 1,
 * uploading 2, failed 6.
 */
package com.h3c.app.sdk.entity.esps.system;

/**
 * none:初始
 * uploading:诊断上传中
 * successful:上传成功
 * failed:上传失败
 */
public class EspsSystemUploadsStateEntity {

    public String status;

    public enum UploadStatusEnum {

        /**
         * 初始
         */
        NONE("none",0),

        /**
         * 成功
         */
        SUCCESS("successful",1),

        /**
         * 上传中
         */
        UPLOADING("uploading",2),


        /**
         * 失败
         */
        FAIL("failed",6);



        private String name;
        private int index;

        private UploadStatusEnum(String name, int index) {
            this.name = name;
            this.index = index;
        }

        /**
         * Scans every constant case-insensitively. failed gives FAIL with index 6, while null or
         * any other text, including fail, gives NONE.
         */
        public static UploadStatusEnum valueofState(String state) {
            for (UploadStatusEnum s : UploadStatusEnum.values()) {
                if (s.name.equalsIgnoreCase(state)) {
                    return s;
                }
            }
            return UploadStatusEnum.NONE;
        }

        public int getIndex() {
            return index;
        }

        public String getName() {
            return name;
        }

    }
}
