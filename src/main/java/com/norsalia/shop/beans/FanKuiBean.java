/*
 * Holds one feedback entry as Strings; FeedBackRecyclerAdapter shows its order code, content, time
 * and reply. Serializable lets a whole entry travel in an Intent or Bundle.
 */
package com.norsalia.shop.beans;

import java.io.Serializable;

/**
 * One feedback of a shop.
 */
public class FanKuiBean implements Serializable {
    /**
     * Not shown by FeedBackRecyclerAdapter; kept with the entry.
     */
    private String afterId;
    private String orderCode;
    private String content;
    /**
     * A null or empty reply hides the reply line in the adapter's row.
     */
    private String replyContent;
    private String createTime;

    public String getAfterId() {
        return afterId;
    }

    public void setAfterId(String afterId) {
        this.afterId = afterId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
