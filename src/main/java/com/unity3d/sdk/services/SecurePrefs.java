/*
 * Holds the enums only; the private constructor keeps the class from being instantiated.
 */
package com.unity3d.sdk.services;

import com.google.crypto.tink.KeyTemplate;

// Key and value schemes of the encrypted preferences.
public final class SecurePrefs {
    private SecurePrefs() {
    }

    public enum KeyScheme {
        DEFAULT
    }

    public enum KeyTemplates {
        DEFAULT("AES256_GCM");

        private final String templateName;

        KeyTemplates(String templateName) {
            this.templateName = templateName;
        }

        public KeyTemplate getKeyTemplate() {
            try {
                // Looks up the registered Tink template by name. An unknown name raises a checked
                // GeneralSecurityException, which is rethrown unchecked.
                return com.google.crypto.tink.KeyTemplates.get(templateName);
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public enum ValueType {
        STRING, INT, LONG, FLOAT, BOOLEAN, STRING_SET
    }
}
