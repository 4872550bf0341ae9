package app.device;

// Flushes the upload queue and re-arms itself for the next 60 s.
class FlushTask implements Runnable {
    private final EventUploader uploader;

    FlushTask(EventUploader uploader) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        uploader.flush();
        uploader.scheduleTimeout();
    }
}
