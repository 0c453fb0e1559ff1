/*
 * Timeouts in milliseconds given to HttpURLConnection for each download.
 */
package com.tallerel.framework.download.core;

public interface IConfig {

    int getConnectTimeout();

    int getReadTimeout();
}
