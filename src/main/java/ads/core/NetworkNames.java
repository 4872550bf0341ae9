package ads.core;

import codec.StringCodec;

public class NetworkNames {

    public static final String NONE = StringCodec.decode(new byte[]{},"");
    public static final String FLATADS = StringCodec.decode(new byte[]{},"");

    public static final String FENRERIA = StringCodec.decode(new byte[]{},"");

    public static final String GALVEDEX = StringCodec.decode(new byte[]{},"");
    public static final String BIGO = StringCodec.decode(new byte[]{},"");

    public static final String BIGOADS = StringCodec.decode(new byte[]{},"");
    public static final String NEWBYEAR = StringCodec.decode(new byte[]{},"");
    public static final String OKSPIN = StringCodec.decode(new byte[]{},"");

    public static final String ROULAX = StringCodec.decode(new byte[]{},"");

}
