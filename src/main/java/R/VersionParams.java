/*
 * Map carrying one SDK name and version, kept as fields and as two entries under decoded keys,
 * sent by AdMediator.reportVersion.
 */
package R;

import java.util.HashMap;

import strings.StringDecoder;

class VersionParams extends HashMap<String, Object> {
    final String name;
    final String versionValue;

    VersionParams(String name, String versionValue) {
        super();
        this.name = name;
        this.versionValue = versionValue;
        put(StringDecoder.decode(new byte[]{}, ""), this.name);
        put(StringDecoder.decode(new byte[]{}, ""), this.versionValue);
    }
}
