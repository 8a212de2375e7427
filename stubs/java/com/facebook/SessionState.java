// Stand-in for the Facebook Android SDK 3.x SessionState (a sign-in service that can't be had here).
package com.facebook;

public enum SessionState {
    CREATED,
    CREATED_TOKEN_LOADED,
    OPENED
}
