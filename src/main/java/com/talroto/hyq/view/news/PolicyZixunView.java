/*
 * Callbacks that report an uploaded file's url and an int count on success.
 */
package com.talroto.hyq.view.news;

import com.talroto.hyq.base.BaseView;

public interface PolicyZixunView extends BaseView {

    void uploadSuccess(String url);

    void success(int count);
}
