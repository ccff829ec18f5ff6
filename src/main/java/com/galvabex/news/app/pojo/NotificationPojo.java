/*
 * The fields have no setters or constructors, so only a reflective parser fills them. Any field
 * absent from the answer stays null, getData included.
 */
package com.galvabex.news.app.pojo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The answer to the news request ({@code Constants.TAG_GET_NEWS}): a status and the news items.
 */
public class NotificationPojo {
    private String status;
    private ArrayList<DataMyNetworkGson> data;

    public String getStatus() {
        return status;
    }

    public ArrayList<DataMyNetworkGson> getData() {
        return data;
    }

    /**
     * Serializable, so a single item can be put whole into an Intent or a Bundle.
     */
    public static class DataMyNetworkGson implements Serializable {
        private String title;
        private String description;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImage() {
            return image;
        }
    }
}
