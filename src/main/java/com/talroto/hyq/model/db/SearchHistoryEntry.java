package com.talroto.hyq.model.db;

//<!--搜索历史 一条记录 (search_history 表: time, content)-->
public class SearchHistoryEntry {
    /**
     * Time of the search in milliseconds, kept in the table's time column; the list is ordered by
     * it, newest first.
     */
    private long updatetime;
    private String content;

    public long getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(long updatetime) {
        this.updatetime = updatetime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
