package app.connection;

/**
 * Clears the retry counter of a {@link RetryController}, resets it and
 * runs its retry step.
 */
final class ResetLoginTask implements Runnable {
    final RetryController owner;

    ResetLoginTask(RetryController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.retryCount = 0;
        owner.reset();
        owner.retry();
    }
}
