/*
 * Plain data holder with public fields and two nested groups: Identifiers for the device ids and
 * DeviceDetails for the hardware, system, network and settings description.
 */
package request;

import java.util.List;
import java.util.Map;

import model.RequestBody;

// The login request: the stored session if any, the device ids and the device fingerprint.
public class LoginRequest extends RequestBody {
    public long uid;
    public String token;
    public Identifiers ids;
    public boolean returningUser;
    public int mode;
    public String simOperator;
    public String networkOperator;
    public String locale;
    public String appKey;
    public String appVersion;
    public DeviceDetails device;

    /**
     * The three identifier strings, kept apart from the device fingerprint.
     */
    public static class Identifiers {
        public String storedId;
        public String androidId;
        public String adid;
    }

    /**
     * Device fingerprint; rooted and simState are ints, flags is a list of strings and settings
     * maps setting names to int values.
     */
    public static class DeviceDetails {
        public int timezoneOffset;
        public String timezoneId;
        public String os;
        public String osVersion;
        public int sdkInt;
        public String manufacturer;
        public String carrier;
        public String model;
        public String network;
        public List<String> flags;
        public int rooted;
        public String screenSize;
        public String product;
        public Map<String, Integer> settings;
        public int simState;
    }
}
