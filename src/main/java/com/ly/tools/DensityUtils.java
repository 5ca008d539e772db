/*
 * Converts dp to whole pixels by the display density.
 */
package com.ly.tools;

import android.content.Context;

/**
 * 功能描述：尺寸转换工具类
 */

public class DensityUtils {
    /**
     * dp 转 px，四舍五入到最近的像素
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 then truncating rounds: 10.7 becomes 11.
        return (int) (dpValue * scale + 0.5f);
    }
}
