/*
 * Push-listener hook that restart installs on each new client: on an error-report signal it passes
 * a decoded string to the crash reporter, and it drops any exception that call throws.
 */
package ads.pomelo;

import listeners.PushListener;

import analytics2.CrashReporter;

import strings.StringDecoder;

class ErrorReportCallback implements PushListener {

    final PomeloManager manager;

    ErrorReportCallback(PomeloManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReportError() {
        try {
            CrashReporter.reportError(StringDecoder.decode(new byte[0], ""));
        }
        catch(Exception e) {
        }
    }
}
