/*
 * Groups three string constants, each decoded once when the class is first initialized.
 */
package ads.limit;

import strings.StringDecoder;

public class AdConstants {

    public static final String mediation = StringDecoder.decode(new byte[]{}, "");

    public static final String misc = StringDecoder.decode(new byte[]{}, "");
    public static final String interactiveVideo = StringDecoder.decode(new byte[]{}, "");


}
