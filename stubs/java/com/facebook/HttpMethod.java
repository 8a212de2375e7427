// Stand-in for the Facebook Android SDK 3.x HttpMethod (a sharing service that can't be had here).
package com.facebook;

public enum HttpMethod {
    POST
}
