// Stand-in for the Facebook Android SDK 3.x Session (a sign-in service that can't be had here):
// a session opens locally, with no account, and reports its new state to its callbacks once.
package com.facebook;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private static final String SAVED_KEY = "com.facebook.Session.opened";
    private static Session activeSession;

    private SessionState state = SessionState.CREATED;
    private final List<String> permissions = new ArrayList<String>();
    private final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static class OpenRequest {
        private StatusCallback callback;

        public OpenRequest(Activity activity) {
        }

        public OpenRequest setCallback(StatusCallback callback) {
            this.callback = callback;
            return this;
        }
    }

    public static class NewPermissionsRequest {
        private final List<String> permissions;

        public NewPermissionsRequest(Activity activity, List<String> permissions) {
            this.permissions = permissions;
        }
    }

    public Session(Context context) {
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public static void setActiveSession(Session session) {
        activeSession = session;
    }

    /** Gives back a session that saveSession kept in the bundle, with its token loaded; else null. */
    public static Session restoreSession(Context context, Object tokenCache, StatusCallback callback, Bundle bundle) {
        if (bundle == null || !bundle.getBoolean(SAVED_KEY)) {
            return null;
        }
        Session session = new Session(context);
        session.state = SessionState.CREATED_TOKEN_LOADED;
        session.addCallback(callback);
        return session;
    }

    public static void saveSession(Session session, Bundle bundle) {
        if (session != null) {
            bundle.putBoolean(SAVED_KEY, session.isOpened());
        }
    }

    /**
     * allowLoginUI is ignored: the session opens at once and calls back synchronously, unlike the
     * SDK, which goes through a login screen and reports later.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        Session session = new Session(activity);
        setActiveSession(session);
        session.addCallback(callback);
        session.open();
        return session;
    }

    public void openForRead(OpenRequest request) {
        addCallback(request.callback);
        open();
    }

    private void open() {
        state = SessionState.OPENED;
        for (StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
            callback.call(this, state, null);
        }
    }

    /**
     * Permissions are granted at once with no prompt and no callback, unlike the SDK, which asks
     * the user and reports the result afterwards.
     */
    public void requestNewPublishPermissions(NewPermissionsRequest request) {
        for (String permission : request.permissions) {
            if (!permissions.contains(permission)) {
                permissions.add(permission);
            }
        }
    }

    public void addCallback(StatusCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(StatusCallback callback) {
        callbacks.remove(callback);
    }

    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // No sign-in screen is ever started here, so no result belongs to the session.
        return false;
    }

    public SessionState getState() {
        return state;
    }

    public boolean isOpened() {
        return state == SessionState.OPENED;
    }

    public boolean isClosed() {
        // Nothing closes a session in this stand-in.
        return false;
    }

    public List<String> getPermissions() {
        return new ArrayList<String>(permissions);
    }
}
