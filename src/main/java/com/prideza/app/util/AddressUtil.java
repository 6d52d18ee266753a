/*
 * Reads a whole asset file into a string, which AddressSelectionUtils uses to load the province
 * JSON.
 */
package com.prideza.app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AddressUtil {

    /** The text of an asset file (UTF-8); "" when it cannot be read. */
    public static String getAddressJson(Context context, String fileName) {
        // try-with-resources closes the asset stream on both the success and the error path.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Reads in 8 KB chunks until read returns -1, since a single read may return only part
            // of the file.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
