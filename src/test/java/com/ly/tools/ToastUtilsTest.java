/*
 * Checks ToastUtils under Robolectric, reading shown toasts through ShadowToast. Text toasts reuse
 * one Toast instance and change only its text, gravity and offset. Showing a view makes a new
 * Toast, and the next text call makes another. A null context shows nothing.
 */
package com.ly.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The xhdpi qualifier gives density 2, so the expected 128 px offset is 64 dp.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void textToastsReuseOneToastAt64dpFromTheEdge() {
        ToastUtils.showShortToastBottom(context, "saved");
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("saved", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.BOTTOM, toast.getGravity());
        assertEquals(128, toast.getYOffset());
        assertEquals(Toast.LENGTH_SHORT, toast.getDuration());

        ToastUtils.showShortToastTop(context, "sent");
        // The top toast is the same object as the bottom one, only reconfigured.
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("sent", ShadowToast.getTextOfLatestToast());
        assertEquals(Gravity.TOP, toast.getGravity());
        assertEquals(128, toast.getYOffset());

        ToastUtils.showShortToastCenter(context, "done");
        assertEquals(Gravity.CENTER, toast.getGravity());
        // Centred toasts get no vertical offset.
        assertEquals(0, toast.getYOffset());
    }

    @Test
    public void viewToastShowsTheViewAndTextAfterItMakesANewToast() {
        View view = new View(context);
        ToastUtils.showShortToastCenter(context, view);
        Toast viewToast = ShadowToast.getLatestToast();
        // The toast carries the exact view passed in.
        assertSame(view, viewToast.getView());

        ToastUtils.showShortToastBottom(context, "back to text");
        // After a view toast, a text call builds a fresh Toast rather than reusing the view one.
        assertNotSame(viewToast, ShadowToast.getLatestToast());
        assertEquals("back to text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nullContextShowsNothing() {
        ToastUtils.showShortToastBottom(null, "hidden");
        ToastUtils.showShortToastTop(null, new View(context));
        // Neither the text form nor the view form shows anything with a null context.
        assertEquals(0, ShadowToast.shownToastCount());
    }
}
