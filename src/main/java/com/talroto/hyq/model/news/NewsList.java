package com.talroto.hyq.model.news;

//<!--新闻列表项-->
public class NewsList {
    /**
     * Row style as text ("1", ...); may be empty.
     */
    private String style;

    public String getStyle() {
        return style;
    }
}
