package com.lz.selectphoto.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * ClassName TDevice
 * Description 设备信息相关
 */


public class TDevice {

    /**
     * 返回以 px 为单位、由 sp 值转换而成的值 <br>
     * <br>
     * sp ( scaled pixels) -- 最好用于设置字体大小 <br>
     * dip(density-independent pixels)--一个基于物理密度的抽象单位，在每英寸160点的显示器上，1dip=1px <br>
     */
    public static float spToPx(Resources resources, float sp) {
        // Scales by the user's font size setting as well as by density, so text follows
        // accessibility settings.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                resources.getDisplayMetrics());
    }

    /**
     * 返回以 px 为单位、由 dip 值转换而成的值 <br>
     * <br>
     * dip(density-independent pixels)--一个基于物理密度的抽象单位，在每英寸160点的显示器上，1dip=1px <br>
     */
    public static float dipToPx(Resources resources, float dip) {
        // Density only. For example, 16 dip at density 1.5 gives 24 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                resources.getDisplayMetrics());
    }


    /**
     * No rounding. For example, 10 dp at density 2.0 gives 20.0 px.
     */
    public static float dp2px(Context context, float dpValue) {
        return dpValue * (getDisplayMetrics(context).density);
    }

    /**
     * Inverse of dp2px. For example, 45 px at density 3.0 gives 15.0 dp.
     */
    public static float px2dp(Context context, float pxValue) {
        return pxValue / (getDisplayMetrics(context).density);
    }


    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
