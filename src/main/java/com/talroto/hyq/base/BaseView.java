/*
 * Callbacks a presenter uses to drive loading, empty, content and reset states.
 */
package com.talroto.hyq.base;

public interface BaseView {


    void showLoadingProgressBar(boolean active, String errorInfo);

    void showNoView(int error, String errorInfo);

    void showContentView();

    void ResetView();
}
