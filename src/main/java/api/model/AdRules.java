/*
 * Data holders for ad rules: each Rule pairs a numeric id with a list of RuleField entries and a
 * condition, and every public field carries a FieldAlias annotation naming the key it maps to.
 */
package api.model;

import java.util.List;

public class AdRules {

    public static class Rule {
        @mapping.FieldAlias("191ea90ef8a6c84f-1171365245") public int id;
        @mapping.FieldAlias("50e7f95fe0ed0a47-1171365245") public List<RuleField> fields;
        /**
         * condition reuses AdConfig.VideoSetting, so changes there alter how rules are read.
         */
        @mapping.FieldAlias("71598e00b3e803b0886c1b8dbf41e9f3-1171365245") public AdConfig.VideoSetting condition;
    }

    public static class RuleField {
        @mapping.FieldAlias("e97a34ed45d4e860-1171365245") public String field;
        @mapping.FieldAlias("452744c8f7b35835-1171365245") public String name;
        @mapping.FieldAlias("c2cb5a01bf4b5e15-1171365245") public String keyValue;
    }
}
