/*
 * Each instance builds its Gson lazily on first use and keeps it. configure changes static
 * settings, so it only affects instances that have not yet built their Gson.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

import mapping.FieldAlias;
import strings.StringDecoder;

// Gson with the @FieldAlias names of the models.
public class GsonWrapper {
    private static String aliasKey = "";
    private static boolean serializeNulls = false;
    private Gson gson;

    public static void configure(String key, boolean nulls) {
        // A null key is stored as an empty string.
        aliasKey = key == null ? "" : key;
        serializeNulls = nulls;
    }

    private Gson gson() {
        // Built once per instance; later configure calls do not reach an instance that has already
        // built its Gson.
        if (gson == null) {
            GsonBuilder builder = new GsonBuilder().setFieldNamingStrategy(field -> {
                FieldAlias alias = field.getAnnotation(FieldAlias.class);
                // A field with no alias, or an empty alias, keeps its Java name. Otherwise the
                // alias bytes are decoded with aliasKey, and the result is the JSON name used both
                // to read and to write.
                return alias == null || alias.value().isEmpty() ? field.getName()
                        : StringDecoder.decode(alias.value().getBytes(StandardCharsets.UTF_8), aliasKey);
            });
            if (serializeNulls) {
                builder.serializeNulls();
            }
            gson = builder.create();
        }
        return gson;
    }

    public String toJson(Object value) {
        return gson().toJson(value);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson().fromJson(json, type);
    }

    public <T> T fromJson(String json, Type type) {
        return gson().fromJson(json, type);
    }
}
