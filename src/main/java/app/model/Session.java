/*
 * Models a login response in which LoginResult bundles a verification code, a link, token
 * information, free-form extras, a token, a user id and an ad configuration group. Info can also
 * update its flag and tokens in place from a raw JSON object. Link, Code and Info are inner
 * classes that need an enclosing Session, while LoginResult is static and can be created on its
 * own.
 */
package app.model;

import java.util.Map;

import org.json.JSONObject;

import api.model.AdConfig;
import app.device2.JsonUtils;

public class Session extends net.ResponseBase<Session.LoginResult> {
    public class Link{
        @mapping.FieldAlias("")
        public String label;
        @mapping.FieldAlias("")
        public String url;
        @mapping.FieldAlias("")
        public int mode = 1;
        @mapping.FieldAlias("")
        public int maxCount = 2;
    }

    public class Code{
        @mapping.FieldAlias("")
        public String code;
    }

    public class Info{
        @mapping.FieldAlias("")
        public String accessToken;
        @mapping.FieldAlias("")
        public String refreshToken;
        @mapping.FieldAlias("")
        public boolean enabled = false;
        /**
         * Carries no FieldAlias annotation, unlike every other field of Info.
         */
        public String sourceId;

        /**
         * Reads enabled, then the access token, then the refresh token, passing each field's
         * current value as the default argument to the helper. A null object does nothing.
         */
        public void applyFrom(Session.Info info, JSONObject jo){

            if(jo!=null) {
                try {
                    enabled = JsonUtils.getBoolean(jo, strings.StringDecoder.decode(new byte[]{}, ""), enabled);
                    accessToken = JsonUtils.getString(jo, strings.StringDecoder.decode(new byte[]{}, ""), accessToken);
                    refreshToken = JsonUtils.getString(jo, strings.StringDecoder.decode(new byte[]{}, ""), refreshToken);
                } catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    public static class LoginResult {
        @mapping.FieldAlias("")
        public Code verification;
        @mapping.FieldAlias("")
        public Link link;
        @mapping.FieldAlias("")
        public Info info;
        @mapping.FieldAlias("")
        public Map<String, Object> extras;
        @mapping.FieldAlias("")
        public String token;
        @mapping.FieldAlias("")
        public long uid;
        @mapping.FieldAlias("")
        public AdConfig.ConfigRoot group = null;
    }
}
