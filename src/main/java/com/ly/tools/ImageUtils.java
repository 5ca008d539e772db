/*
 * Shrinks an image file on disk to under a byte limit and reports the result through a listener,
 * rather than returning a value. compress first checks the file size, then decodes the bitmap
 * (optionally at half size, as RGB_565 for jpg/jpeg) and re-encodes it at quality 100. For
 * jpg/jpeg it can then lower the quality in steps. getExtensionName supplies the extension that
 * picks the decode config and the output format.
 */
package com.ly.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 压缩工具类
 */

public class ImageUtils {
    /**
     * compress runs synchronously, so these callbacks fire on the caller's thread before compress
     * returns.
     */
    public interface OnCompressListener {
        /**
         * 压缩成功 回调
         */
        void compressSuccess(byte[] data);

        /**
         * 压缩失败 回调
         */
        void compressFail(String path, String errorMsg);

        /**
         * 无需压缩 回调
         */
        void compressNoNecessary(String path);
    }

    /**
     * 根据指定大小和质量压缩 bitmap
     *
     * @param path           图片地址
     * @param maxSize        最大大小
     * @param isScale        是否按比例缩小尺寸
     * @param isQuality      是否降低质量（仅 jpg/jpeg）
     * @param onCompressListener 压缩回调
     */
    public static void compress(String path, int maxSize, boolean isScale, boolean isQuality, OnCompressListener onCompressListener) {
        try {
            File source = new File(path);
            // File.length() is 0 for a missing file, so such a path reports "no need" whenever
            // maxSize is positive; a file exactly maxSize bytes long goes on to be compressed.
            if (source.length() < maxSize) {
                onCompressListener.compressNoNecessary(path);
                return;
            }
            BitmapFactory.Options newOpts = new BitmapFactory.Options();
            // The bounds-only decode returns null; the flag is cleared straight after so the later
            // decodes allocate pixels.
            newOpts.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(path, newOpts);
            newOpts.inJustDecodeBounds = false;
            String imageType = getExtensionName(path);
            if ("jpg".equalsIgnoreCase(imageType)
                    || "jpeg".equalsIgnoreCase(imageType)) {
                // RGB_565 stores two bytes per pixel with no alpha, half of the default ARGB_8888.
                newOpts.inPreferredConfig = Bitmap.Config.RGB_565;
            }
            if (isScale) {
                // Each dimension is halved, e.g. 4000x3000 decodes to 2000x1500, a quarter of the
                // pixels.
                newOpts.inSampleSize = 2;
                bitmap = BitmapFactory.decodeFile(path, newOpts);
            } else {
                // 只解析边界时不会返回 bitmap，需要完整解码
                bitmap = BitmapFactory.decodeFile(path, newOpts);
            }
            Bitmap.CompressFormat format;
            if ("png".equalsIgnoreCase(imageType)) {
                // Any extension other than png, including an empty one, is re-encoded as JPEG; PNG
                // is lossless, so the quality argument does not change its output.
                format = Bitmap.CompressFormat.PNG;
            } else {
                format = Bitmap.CompressFormat.JPEG;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(format, 100, baos);
            if (baos.toByteArray().length < maxSize) {
                onCompressListener.compressSuccess(baos.toByteArray());
                return;
            }
            if (isQuality) {
                // Only jpg/jpeg lowers quality; other types return the quality-100 result.
                if ("jpg".equalsIgnoreCase(imageType)
                        || "jpeg".equalsIgnoreCase(imageType)) {
                    int options = 100;
                    int minOptions = 70;
                    // Quality steps 90, 80, 70 and then stops because 70 is not above minOptions,
                    // so there are at most three re-encodes and the floor is 70.
                    while (options > minOptions && baos.toByteArray().length > maxSize) {
                        baos.reset();
                        options -= 10;
                        bitmap.compress(format, options, baos);
                    }
                }
            }
            // This can still be larger than maxSize when scaling and quality reduction were not
            // enough or not allowed.
            onCompressListener.compressSuccess(baos.toByteArray());
        } catch (Exception e) {
            // If decodeFile returns null, the compress call throws NullPointerException, which
            // ends up here as the error message.
            onCompressListener.compressFail(path, e.toString());
        }
    }

    /**
     * 获取图片后缀
     *
     * @param filename 如：  XXX.png
     * @return 如：  png
     */
    public static String getExtensionName(String filename) {
        // "a.png" gives "png"; "a." and "a" give "" because the dot must exist and not be the last
        // character.
        if (filename != null && filename.length() > 0) {
            int dot = filename.lastIndexOf('.');
            if (dot > -1 && dot < filename.length() - 1) {
                return filename.substring(dot + 1);
            }
        }
        return "";

    }
}
