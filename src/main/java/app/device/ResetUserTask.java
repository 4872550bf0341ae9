/*
 * Runnable that overwrites UserStore and then flushes the tracker.
 */
package app.device;

// Replaces the stored user with the given uid and token.
class ResetUserTask implements Runnable {
    private final String uid;
    private final String token;

    ResetUserTask(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    @Override
    public void run() {
        long id;
        try {
            // A non-numeric or null uid, for example "abc", is stored as -1, which UserStore
            // reports as no session; "42" is stored as 42.
            id = Long.parseLong(uid);
        } catch (NumberFormatException e) {
            id = -1;
        }
        UserStore.save(id, token);
        // Runs after the save, so the flush sees the stored uid and token.
        Tracker.flush();
    }
}
