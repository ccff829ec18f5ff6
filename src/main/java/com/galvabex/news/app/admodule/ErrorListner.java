/*
 * Callback through which AddShow reports either a response string or a failure message.
 */
package com.galvabex.news.app.admodule;

public interface ErrorListner {
    void onLoaded(String response);

    void onFailed(String error);
}
