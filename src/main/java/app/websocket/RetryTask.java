package app.websocket;

class RetryTask implements Runnable {

    final DelayedStrategy strategy;

    RetryTask(DelayedStrategy strategy) {
        this.strategy = strategy;
    }

    // Opens the endpoint at the current index and schedules the next one with a growing delay.
    @Override
    public void run() {
        if (strategy.retryIndex > strategy.endpoints.length - 1) {return;}

        strategy.endpoints[strategy.retryIndex].index = strategy.retryIndex;
        strategy.endpoints[strategy.retryIndex].socket = new SocketClient(strategy.endpoints[strategy.retryIndex].url, strategy.listener);

        if (strategy.retryIndex < strategy.endpoints.length - 1) {
            strategy.retryIndex++;
            strategy.mHandler.postDelayed(strategy.mRunnable, (strategy.retryIndex + 1) * 1000L);
        }
    }
}
