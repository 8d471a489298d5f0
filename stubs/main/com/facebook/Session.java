// Stand-in for the Facebook sign-in session (a sign-in service, not rebuilt here): opening the
// active session succeeds at once and calls back with OPENED.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

public class Session {

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    private static Session activeSession;
    private SessionState state = SessionState.CREATED;

    public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
        activeSession = new Session();
        activeSession.state = SessionState.OPENED;
        callback.call(activeSession, activeSession.state, null);
        return activeSession;
    }

    public static Session getActiveSession() {
        return activeSession;
    }

    public final boolean isOpened() {
        return state == SessionState.OPENED;
    }

    public final boolean onActivityResult(Activity currentActivity, int requestCode, int resultCode, Intent data) {
        return isOpened();
    }
}
