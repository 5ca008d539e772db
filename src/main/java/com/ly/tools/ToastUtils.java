/*
 * Shows short toasts at the bottom, center or top, each with either a text message or a custom
 * view. All methods share one static Toast and reuse it when its kind matches. toastType records
 * whether that instance came from Toast.makeText (text) or the Toast constructor (view), and it
 * decides when a fresh toast must be built. A null context makes every method do nothing.
 */
package com.ly.tools;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

/**
 * 功能描述：统一管理toast调用时机
 */

public class ToastUtils {
    /**
     * Must stay in step with how toast was created, because setText only works on a makeText
     * toast.
     */
    private static int toastType = 0;//0为toast，1为自定义view
    private static Toast toast;//上一个toast

    /**
     * 在底部显示较短的Toast
     */
    public static void showShortToastBottom(Context context, String message) {
        if (context != null) {
            // A view-type toast cannot take setText, so switching from view to text builds a new
            // makeText toast.
            if (toast==null||toastType == 1) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
            toastType = 0;
            // Vertical offset from the bottom edge is 64 converted through DensityUtils.dip2px.
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dip2px(context, 64F));
            toast.show();
        }

    }
    /**
     * 在底部显示较短的Toast
     */
    public static void showShortToastBottom(Context context, View view) {
        if (context != null) {
            // Coming from a text toast, a new bare Toast is built so the custom view replaces the
            // makeText layout.
            if (toast==null||toastType == 0) {
                toast = new Toast(context);
            }
            toastType = 1;
            toast.setView(view);
            // A constructor-built Toast needs its duration set explicitly, unlike makeText.
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM, 0, DensityUtils.dip2px(context, 64F));
            toast.show();
        }

    }


    /**
     * 在中央显示较短的Toast
     */
    public static void showShortToastCenter(Context context, String message) {
        if (context != null) {
            if (toast==null||toastType == 1) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
            toastType = 0;
            // Center gravity uses no offset, unlike the top and bottom variants.
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    /**
     * 在中央显示较短的Toast
     */
    public static void showShortToastCenter(Context context, View view) {
        if (context != null) {
            if (toast==null||toastType == 0) {
                toast = new Toast(context);
            }
            toastType = 1;
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    /**
     * 在上方显示较短的Toast
     */
    public static void showShortToastTop(Context context, String message) {
        if (context != null) {
            if (toast==null||toastType == 1) {
                toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            } else {
                toast.setText(message);
            }
            toastType = 0;
            // The offset is measured down from the top edge here.
            toast.setGravity(Gravity.TOP, 0, DensityUtils.dip2px(context, 64F));
            toast.show();
        }

    }

    /**
     * 在上方显示较短的Toast
     */
    public static void showShortToastTop(Context context, View view) {
        if (context != null) {
            // The same kind rule applies as in the other view variants: a text-type toast is
            // replaced, not reused.
            if (toast==null||toastType == 0) {
                toast = new Toast(context);
            }
            toastType = 1;
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.TOP, 0, DensityUtils.dip2px(context, 64F));
            toast.show();
        }

    }


}
