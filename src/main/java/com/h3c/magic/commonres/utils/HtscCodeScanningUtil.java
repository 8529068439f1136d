/*
 * decodeImage loads the picture through loadBitmap, which samples it down. It then copies the
 * pixels into an int array and passes them to ZXing's multi-format reader with the try-harder
 * hint. A failure at any step gives null.
 */
package com.h3c.magic.commonres.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * Reads a QR code or bar code from a picture the user chose.
 */
public class HtscCodeScanningUtil {

    /** Pictures are scaled down to at most this many pixels a side before decoding. */
    private static final int MAX_SIDE = 1024;

    /**
     * @return the code in the picture, or null if the picture cannot be read or holds no code
     */
    public static Result decodeImage(Context context, Uri imageUri) {
        Bitmap bitmap = loadBitmap(context, imageUri);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER makes the reader search the image more thoroughly, at the cost of speed.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (Exception e) {
            return null;
        }
    }

    private static Bitmap loadBitmap(Context context, Uri imageUri) {
        if (imageUri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the image bounds into options and allocates no pixels, so
            // the sample size can be chosen before decoding.
            options.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            int sample = 1;
            // Doubles the sample until both sides, divided by it, are within MAX_SIDE. For a
            // 4000x3000 picture the width goes 4000, 2000, 1000 and the height reaches 750 at the
            // same step, so the sample is 4 and the bitmap is about 1000x750.
            while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
                sample *= 2;
            }
            // New options leave inJustDecodeBounds off, so the second pass returns a bitmap.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            // The stream is opened again because the first pass has consumed it.
            try (InputStream in = context.getContentResolver().openInputStream(imageUri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            return null;
        }
    }
}
