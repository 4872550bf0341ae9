/*
 * Holds one constant report key string, decoded once at class load.
 */
package analytics2;

import strings.StringDecoder;

public class ReportKeys {
    public static final String REPORT_ERROR_KEY = StringDecoder.decode(new byte[]{}, "");
}
