/*
 * Holds one system message row for display; both constructors take the id as an int and keep it as
 * text, and only the eight-argument one sets isFirst, which otherwise stays false.
 */
package com.h3c.magic.message.mvp.ui.bean;

/**
 * One system message row. isFirst marks the row at the top of the list.
 */
public class MessageSystemBean {

    public String msgId;
    public String title;
    public String date;
    public String content;
    public boolean isFirst;
    public String imageUrl;
    public String detailUrl;
    public String uniqueId;

    public MessageSystemBean(int msgId, String title, String date, String content, boolean isFirst,
                             String imageUrl, String detailUrl, String uniqueId) {
        this(msgId, title, date, content, imageUrl, detailUrl, uniqueId);
        this.isFirst = isFirst;
    }

    public MessageSystemBean(int msgId, String title, String date, String content,
                             String imageUrl, String detailUrl, String uniqueId) {
        // String.valueOf gives the decimal text of the id, so 42 becomes "42" and -7 becomes "-7".
        this.msgId = String.valueOf(msgId);
        this.title = title;
        this.date = date;
        this.content = content;
        this.imageUrl = imageUrl;
        this.detailUrl = detailUrl;
        this.uniqueId = uniqueId;
    }
}
