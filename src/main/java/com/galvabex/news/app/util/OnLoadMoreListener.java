/*
 * Single-method callback; implementers put their load-more action in onLoad.
 */
package com.galvabex.news.app.util;

public interface OnLoadMoreListener {
    void onLoad();
}
