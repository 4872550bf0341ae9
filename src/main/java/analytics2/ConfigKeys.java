package analytics2;

import codec.StringDecoder;

public class ConfigKeys {

    public static final String defaultKey = StringDecoder.decode(new byte[]{}, "");

}
