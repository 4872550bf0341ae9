/*
 * A HashMap that starts with two string entries from StringDecoder; CrashReporter.init sends it as
 * the start-up event's extra data.
 */
package analytics2;

import strings.StringDecoder;

import java.util.HashMap;

class ReportParams extends HashMap<String, Object> {
    ReportParams() {
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
        put(StringDecoder.decode(new byte[]{}, ""), StringDecoder.decode(new byte[]{}, ""));
    }
}
