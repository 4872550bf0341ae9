// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only.
// The downloaded assets, one file per URL in the app's cache.
package com.fenreria.sdk;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

final class AssetStorage {
    private final File directory;

    private AssetStorage(File directory) {
        this.directory = directory;
    }

    static AssetStorage from(Context context) {
        File directory = new File(context.getCacheDir(), "fenreria_assets");
        directory.mkdirs();
        return new AssetStorage(directory);
    }

    static String fileNameFor(String url) {
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(url.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            return name.toString();
        } catch (Exception e) {
            return Integer.toHexString(url.hashCode());
        }
    }

    File getDirectory() {
        return directory;
    }

    // The stored file of the URL, or null.
    File getFile(String url) {
        File file = new File(directory, fileNameFor(url));
        return file.exists() ? file : null;
    }

    // Moves the downloaded temp file to the URL's place and returns it.
    File storeFile(String url, File tmpFile) {
        File file = new File(directory, fileNameFor(url));
        if (!tmpFile.renameTo(file)) {
            throw new IllegalStateException("cannot store " + url);
        }
        return file;
    }
}
