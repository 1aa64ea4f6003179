/*
 * Holds one message with its category, subject, content and creation time.
 */
package com.sdk.a3rd.api.vo.results;

public class MessageVO {
    /**
     * 消息分类
     */
    private String category;
    /**
     * 消息内容
     */
    private String content;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 消息标题
     */
    private String subject;

    public String getCategory() {
        return category;
    }
    public String getContent() {
        return content;
    }
    /**
     * The time is a String and is not parsed, so ordering messages by it depends on its text
     * format.
     */
    public String getCreateTime() {
        return createTime;
    }
    public String getSubject() {
        return subject;
    }

    /**
     * All four setters store the value as given, null included.
     */
    public void setCategory(String category) {
        this.category = category;
    }
    public void setContent(String content) {
        this.content = content;
    }
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
}
