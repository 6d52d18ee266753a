/* Stand-in for the AMap search SDK (it needs the vendor's search servers):
 * the result code that a search hands its listener on success. */
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
