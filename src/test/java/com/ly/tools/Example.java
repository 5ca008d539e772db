/*
 * Drives the library end to end under Robolectric with native graphics. It stores and reads back a
 * small object through SharedPreferencesUtils, writes a patterned JPEG to a temp file and asks
 * ImageUtils to bring it under 20 KiB, then shows a bottom toast and reads its text back from the
 * shadow. Each step prints its result instead of asserting it.
 */
package com.ly.tools;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's example: the library called as an app would, run by mvn -B -q test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {
    /**
     * Field defaults give the read-back values to print without a constructor.
     */
    static class Profile {
        String name = "Li";
        int age = 30;
    }

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        SharedPreferencesUtils.set(context, "example", new Profile());
        Profile profile = SharedPreferencesUtils.get(context, "example", Profile.class);
        System.out.println("stored and read back: " + profile.name + ", " + profile.age);

        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 300; y++) {
                // The RGB part peaks at 399*640 + 299*3 = 256257, below 0x1000000, so it never
                // reaches the opaque alpha byte; x=1, y=1 gives 643.
                bitmap.setPixel(x, y, 0xFF000000 | (x * 640 + y * 3));
            }
        }
        File file = File.createTempFile("example", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 keeps as much detail as JPEG allows, so compress has a large file to
            // work on.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        System.out.println("wrote " + file.getName() + ": " + file.length() + " bytes");
        // The limit is 20 * 1024 = 20480 bytes; only one of the three callbacks is expected to
        // print.
        ImageUtils.compress(file.getPath(), 20 * 1024, true, true, new ImageUtils.OnCompressListener() {
            public void compressSuccess(byte[] data) {
                System.out.println("compressed under 20 KiB: " + data.length + " bytes");
            }

            public void compressFail(String path, String errorMsg) {
                System.out.println("compress failed: " + errorMsg);
            }

            public void compressNoNecessary(String path) {
                System.out.println("no compression needed: " + path);
            }
        });
        // The temp file is deleted only after compress has returned.
        file.delete();

        ToastUtils.showShortToastBottom(context, "Hello from com.ly.tools");
        System.out.println("toast shown: " + ShadowToast.getTextOfLatestToast());
    }
}
