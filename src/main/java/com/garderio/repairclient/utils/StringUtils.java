package com.garderio.repairclient.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Text helpers: blank checks, number and date formats, the soft keyboard.
 */
public class StringUtils {

    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /**
     * The number without trailing zeros: 100.0 gives "100", 12.50 gives "12.5"; 0 gives "".
     */
    public static String formatZero(double value) {
        if (value == 0) {
            return "";
        }
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The date part of "yyyy-MM-dd ..." as "yyyy.MM.dd"; text that is no such date comes back
     * unchanged.
     */
    public static String getMyDate(String time) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time);
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * Two decimals: 65 gives "65.00".
     */
    public static String doubleToString(double value) {
        return new DecimalFormat("0.00").format(value);
    }

    /**
     * The integer part of a points amount: "120.75" gives "120"; null gives "".
     */
    public static String subPointData(String points) {
        if (points == null) {
            return "";
        }
        if (points.contains(".")) {
            return points.substring(0, points.indexOf("."));
        }
        return points;
    }

    /**
     * Whole days from the date of from to the date of to ("yyyy-MM-dd", a time part is ignored).
     */
    public static int stringDaysBetween(String from, String to) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        long start = format.parse(from).getTime();
        long end = format.parse(to).getTime();
        return (int) ((end - start) / (1000L * 60 * 60 * 24));
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
