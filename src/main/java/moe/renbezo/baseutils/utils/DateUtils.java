/*
 * Builds yyyy-MM-dd strings in the US locale.
 */
package moe.renbezo.baseutils.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期字符串的工具，格式为服务器 start / end 使用的 yyyy-MM-dd
 */
public class DateUtils {
    private static final String PATTERN = "yyyy-MM-dd";

    /**
     * @param daysAgo 几天前，0 为今天
     * @return yyyy-MM-dd
     */
    public static String getPastDateString(int daysAgo) {
        Calendar calendar = Calendar.getInstance();
        // Calendar rolls months and years, so daysAgo 1 on a month's first day gives the prior
        // month's last day.
        calendar.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return new SimpleDateFormat(PATTERN, Locale.US).format(calendar.getTime());
    }

    /**
     * Unix 纪元那天，用作"全部"时间范围的起点
     *
     * @return yyyy-MM-dd
     */
    public static String getUnixStart() {
        SimpleDateFormat format = new SimpleDateFormat(PATTERN, Locale.US);
        // UTC keeps the epoch on its own day; zones west of UTC would format it as the previous
        // day.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(0));
    }
}
