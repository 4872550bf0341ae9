package app.connection;

/**
 * Runs the retry step of a {@link RetryController}.
 */
final class LoginRetryTask implements Runnable {
    final RetryController owner;

    LoginRetryTask(RetryController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.retry();
    }
}
