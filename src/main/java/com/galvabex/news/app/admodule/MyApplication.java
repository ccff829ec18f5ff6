/*
 * Keeps the running Application in a static field set in onCreate, so getMyInstance returns null
 * before the application is created.
 */
package com.galvabex.news.app.admodule;

import android.app.Application;

public class MyApplication extends Application {
    public static MyApplication myInstance;

    public static synchronized MyApplication getMyInstance() {
        return myInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myInstance = this;
    }
}
