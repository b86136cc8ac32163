/*
 * Parses and formats date-times to the minute in one fixed pattern, building a new
 * SimpleDateFormat in the default locale on every call.
 */
package com.garderio.repairclient.view.wheelview;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time as "yyyy-MM-dd HH:mm" strings, to the minute.
 */
public class Common {
    private static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm";

    public static Date dateTimeFromStr(String str) {
        try {
            return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).parse(str);
        } catch (ParseException e) {
            // Text that doesn't match the pattern prints a stack trace and gives null, so callers
            // must check for null.
            e.printStackTrace();
            return null;
        }
    }

    public static String dateTimeToStr(Date date) {
        return new SimpleDateFormat(DATE_TIME_FORMAT, Locale.getDefault()).format(date);
    }
}
