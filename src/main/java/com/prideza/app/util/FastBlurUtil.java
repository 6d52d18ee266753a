/*
 * Produces a blurred bitmap, optionally from an image fetched over HTTP. toBlur shrinks the source
 * to a quarter of each side. It then runs boxBlur twice over one shared pixel array, first along
 * rows and then along columns, and writes the result into the new bitmap. GetUrlBitmap decodes the
 * downloaded stream and hands it to toBlur.
 */
package com.prideza.app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FastBlurUtil {

    /** Blurs a copy of the bitmap: scaled down, box-blurred with the radius, both directions. */
    public static Bitmap toBlur(Bitmap source, int radius) {
        if (source == null) return null;
        // Quarter size makes the blur cheaper and wider. Math.max keeps each side at least one
        // pixel, so a 3x800 image becomes 1x200.
        int w = Math.max(1, source.getWidth() / 4), h = Math.max(1, source.getHeight() / 4);
        Bitmap bitmap = Bitmap.createScaledBitmap(source, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Row pass: h lines of w pixels one apart, lines starting w apart. The column pass swaps
        // these to w lines of h pixels spaced w apart.
        boxBlur(pixels, w, h, radius, 1, w);
        boxBlur(pixels, h, w, radius, w, 1);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /** Averages each pixel with its neighbours within radius along one direction (step). */
    private static void boxBlur(int[] pixels, int length, int lines, int radius, int step, int lineStep) {
        // Each line is copied first so every average reads unblurred neighbours, not values
        // already written in this pass.
        int[] line = new int[length];
        for (int l = 0; l < lines; l++) {
            int base = l * lineStep;
            for (int i = 0; i < length; i++) line[i] = pixels[base + i * step];
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the ends and n counts only pixels in range: with radius
                // 2, pixel 0 averages pixels 0 to 2, and n is 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int c = line[k];
                    a += c >>> 24;
                    r += (c >> 16) & 0xff;
                    g += (c >> 8) & 0xff;
                    b += c & 0xff;
                }
                pixels[base + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }

    /** Downloads the image and blurs it; null when it cannot be had. Call off the UI thread. */
    public static Bitmap GetUrlBitmap(String url, int radius) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                // decodeStream gives null for data that is no image, and toBlur then returns null
                // as well.
                return toBlur(BitmapFactory.decodeStream(in), radius);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
