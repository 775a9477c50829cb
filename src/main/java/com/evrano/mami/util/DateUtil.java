/*
 * Produces date strings and date maps relative to the current time in the default calendar and
 * time zone. getDay shifts today by a day offset and formats the result as yyyy-MM-dd, and the
 * public getters choose the offset and start or end of day. getDaysMap collects earlier days keyed
 * by that same text. Each call creates its own SimpleDateFormat.
 */
package com.evrano.mami.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class DateUtil {

    private static final int START_HOUR = 0;
    private static final int START_MINUTE = 0;
    private static final int START_SECOND = 0;
    private static final int END_HOUR = 23;
    private static final int END_MINUTE = 59;
    private static final int END_SECOND = 59;

    private static final int TODAY = 0;
    private static final int YESTERDAY = -1;
    private static final int DAYS_BEFORE_7 = -7;
    private static final int DAYS_BEFORE_30 = -30;

    public static final int DAYS_WEEK = 7;
    public static final int DAYS_MONTH = 30;

    private static final String FORMAT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String SIMPLE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String NO_YEAR_FORMAT_PATTERN = "MM/dd";

    /** 获取某天的起始或结束时间
     *
     * @param offset 0：今天 -1：昨天 -7：7天前 -30：30天前
     * @param start true：当天开始 false：当天结束*/
    private static String getDay(int offset, boolean start) {

        Calendar calendar = Calendar.getInstance();
        Date currentDate = new Date();
        calendar.setTime(currentDate);

        // Adding to DAY_OF_MONTH rolls over month and year, e.g. -7 from the 3rd of a month lands
        // in the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        calendar.set(Calendar.HOUR_OF_DAY,start? START_HOUR : END_HOUR);
        calendar.set(Calendar.MINUTE, start? START_MINUTE : END_MINUTE);
        calendar.set(Calendar.SECOND, start? START_SECOND : END_SECOND);
        Date date =  calendar.getTime();

        // Only the date part is formatted, so the start and end times set above give the same
        // string for a given offset.
        SimpleDateFormat sdf = new SimpleDateFormat(SIMPLE_FORMAT_PATTERN);

        return sdf.format(date);
    }

    public static String getToday() {
        return getDay(TODAY, false);
    }

    public static String getYesterday() {
        return getDay(YESTERDAY, false);
    }

    public static String get7DaysBefore() {
        return getDay(DAYS_BEFORE_7, true);
    }

    public static String get30DaysBefore() {
        return getDay(DAYS_BEFORE_30, true);
    }

    /** get the days map
     *
     * @param days number of days to collect, counting back from yesterday;
     * each date is keyed by its yyyy-MM-dd string*/
    public static HashMap<String, Date> getDaysMap(int days) {

        HashMap<String, Date> map = new HashMap<>();

        for (int i = 0; i < days; i++) {
            Calendar calendar = Calendar.getInstance();
            Date currentDate = new Date();
            calendar.setTime(currentDate);

            // i starts at 0, so the offsets run from -1 to -days: for days = 7 the keys go from
            // yesterday back to seven days ago, and today is never included; days of 0 or less
            // gives an empty map.
            calendar.add(Calendar.DAY_OF_MONTH, -1-i);
            Date date =  calendar.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat(SIMPLE_FORMAT_PATTERN);

            String dateKey = sdf.format(date);
            map.put(dateKey, date);
        }

        return map;
    }

    public static HashMap<String, Date> get7DaysMap() {
        return getDaysMap(DAYS_WEEK);
    }

    public static HashMap<String, Date> get30DaysMap() {
        return getDaysMap(DAYS_MONTH);
    }

    public static String getSimpleStr(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat(SIMPLE_FORMAT_PATTERN);

        return sdf.format(date);
    }

    //create a date string of MM/dd format without the leading zero
    public static String getNoYearStr(Date date) {

        SimpleDateFormat sdf = new SimpleDateFormat(NO_YEAR_FORMAT_PATTERN);

        String dateStr = sdf.format(date);

        // Only the month's leading zero is removed, e.g. 03/05 becomes 3/05, and the day keeps its
        // zero.
        if (dateStr.startsWith("0")) {
            dateStr = dateStr.replaceFirst("0", "");
        }

        return dateStr;
    }
}
