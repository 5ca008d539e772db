/*
 * Checks ImageUtils.compress and getExtensionName under Robolectric with native graphics. Each
 * compress test writes an image into a per-test temporary folder and passes a Result that records
 * which callback ran. Together the tests pin the size boundary: a file exactly at the limit is
 * compressed, one byte under it is left alone. Unreadable image data fails, and a PNG that stays
 * over the limit still reports success.
 */
package com.ly.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Records the one callback that compress made. */
    static class Result implements ImageUtils.OnCompressListener {
        /**
         * Name of the last callback run; stays null if none ran.
         */
        String call;
        /**
         * Set only by the fail and no-necessary callbacks.
         */
        String path;
        /**
         * Set only on success.
         */
        byte[] data;

        public void compressSuccess(byte[] data) {
            call = "success";
            this.data = data;
        }

        public void compressFail(String path, String errorMsg) {
            call = "fail";
            this.path = path;
        }

        public void compressNoNecessary(String path) {
            call = "noNecessary";
            this.path = path;
        }
    }

    private File writeJpeg(String name) throws Exception {
        return writeImage(name, Bitmap.CompressFormat.JPEG);
    }

    /**
     * Fills a 200x160 bitmap with seeded random colours and saves it at full quality in the given
     * format.
     */
    private File writeImage(String name, Bitmap.CompressFormat format) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888);
        // A fixed seed makes every run write the same file, so sizes compared below are stable.
        Random random = new Random(1);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 160; y++) {
                // Random 24-bit colour with alpha forced opaque; noise compresses poorly, so the
                // file stays large.
                bitmap.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
            }
        }
        File file = folder.newFile(name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    @Test
    public void compressesAnImageOverTheLimitAtHalfSize() throws Exception {
        File file = writeJpeg("photo.jpg");
        Result result = new Result();
        // The limit equals the file's own length, which still counts as over it, so compress must
        // act.
        ImageUtils.compress(file.getPath(), (int) file.length(), true, true, result);

        assertEquals("success", result.call);
        assertTrue(result.data.length < file.length());
        Bitmap decoded = BitmapFactory.decodeByteArray(result.data, 0, result.data.length);
        assertEquals(100, decoded.getWidth());
        // With both flags true the 200x160 source comes back halved to 100x80.
        assertEquals(80, decoded.getHeight());
    }

    @Test
    public void returnsAPngStillOverTheLimitAsSuccessSinceOnlyJpegLosesQuality() throws Exception {
        File file = writeImage("picture.png", Bitmap.CompressFormat.PNG);
        Result result = new Result();
        // Half the PNG's size is set as the limit and the third flag is false.
        ImageUtils.compress(file.getPath(), (int) file.length() / 2, false, true, result);

        assertEquals("success", result.call);
        Bitmap decoded = BitmapFactory.decodeByteArray(result.data, 0, result.data.length);
        // Width stays 200, so the image was not scaled down.
        assertEquals(200, decoded.getWidth());
    }

    @Test
    public void reportsFilesUnderTheLimitAndFilesThatAreNoImage() throws Exception {
        File file = writeJpeg("small.jpg");
        Result small = new Result();
        // One byte above the file's length puts the file under the limit, so no compression
        // happens and the original path comes back.
        ImageUtils.compress(file.getPath(), (int) file.length() + 1, true, true, small);
        assertEquals("noNecessary", small.call);
        assertEquals(file.getPath(), small.path);

        File text = folder.newFile("text.jpg");
        try (FileOutputStream out = new FileOutputStream(text)) {
            // Text in a .jpg file cannot be decoded; a limit of 1 keeps the size check from
            // skipping it.
            out.write("not an image".getBytes("UTF-8"));
        }
        Result broken = new Result();
        ImageUtils.compress(text.getPath(), 1, true, true, broken);
        assertEquals("fail", broken.call);
        assertEquals(text.getPath(), broken.path);
    }

    @Test
    public void extensionNameIsWhatFollowsTheLastDot() {
        assertEquals("jpg", ImageUtils.getExtensionName("a.b.jpg"));
        assertEquals("", ImageUtils.getExtensionName("photo"));
        // A trailing dot leaves nothing after it, so the result is empty, as with no dot, empty or
        // null input.
        assertEquals("", ImageUtils.getExtensionName("photo."));
        assertEquals("", ImageUtils.getExtensionName(""));
        assertEquals("", ImageUtils.getExtensionName(null));
    }
}
