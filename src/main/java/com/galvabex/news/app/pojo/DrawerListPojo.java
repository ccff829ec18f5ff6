/*
 * One drawer row: the label that DrawerRecyclerAdapter shows and matches on tap, and the drawable
 * id set as its icon.
 */
package com.galvabex.news.app.pojo;

public class DrawerListPojo {
    private String name;
    private int image;

    public DrawerListPojo(String name, int image) {
        this.name = name;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }
}
