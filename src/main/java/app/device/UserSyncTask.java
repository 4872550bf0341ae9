/*
 * Runnable that saves a fresh login in UserStore and Preferences, then flushes Tracker.
 */
package app.device;

// Stores the uid, token and report URL of a fresh login, then lets the uploader flush.
class UserSyncTask implements Runnable {
    private final long uid;
    private final String token;
    private final String url;

    UserSyncTask(long uid, String token, String url) {
        this.uid = uid;
        this.token = token;
        this.url = url;
    }

    @Override
    public void run() {
        UserStore.save(uid, token);
        // Stores the report URL under MM2_KEY_MM2_WSS_URL_PREFIX.
        app.core.Preferences.putString(AppContext.getContext(), PrefKeys.MM2_KEY_MM2_WSS_URL_PREFIX, url);
        // Runs last, so the flush sees the new uid, token and URL.
        Tracker.flush();
    }
}
