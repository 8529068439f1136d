/*
 * Adds a tag made of an int code, a text content and an int type to the fields inherited from
 * CallResultEntity, each read and written through plain accessors; no clone or validation is
 * defined here.
 */
package com.h3c.app.sdk.entity;

public class ScoreEntity extends CallResultEntity {

        private int tagCode;
        private String tagContent;
        private int tagType;

        public int getTagCode() {
                return tagCode;
        }

        public String getTagContent() {
                return tagContent;
        }

        public int getTagType() {
                return tagType;
        }

        public void setTagCode(int tagCode) {
                this.tagCode = tagCode;
        }

        public void setTagContent(String tagContent) {
                this.tagContent = tagContent;
        }

        public void setTagType(int tagType) {
                this.tagType = tagType;
        }


}
