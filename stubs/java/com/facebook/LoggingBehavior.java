// Stand-in for the Facebook Android SDK 3.x LoggingBehavior (a sign-in service that can't be had here).
package com.facebook;

public enum LoggingBehavior {
    INCLUDE_ACCESS_TOKENS
}
