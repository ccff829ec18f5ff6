/*
 * Holds the data binding resource ids; only the catch-all id zero.
 */
package com.galvabex.news.app;

/**
 * A catalog of all the resources within the data binding layout.
 */
public class BR {
  public static final int _all = 0;
}
