/*
 * A policy or service found by the demand-submission search: its id, title and declaration URL,
 * read-only.
 */
package com.talroto.hyq.model.news;

//<!--需求提交 搜索到的政策/服务-->
public class SearchTypeItem {
    private int id;
    private String title;
    private String declarationUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDeclarationUrl() {
        return declarationUrl;
    }
}
