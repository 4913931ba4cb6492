package app.common.util.time;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formats and conversions.
 */
public class DateUtil {

    /**
     * A formatter for the pattern, cached per thread.
     */
    public static SimpleDateFormat getDateFormat(String pattern) {
        return TimeUtils.getSafeDateFormat(pattern);
    }

    /**
     * The date the text gives in this pattern, or null when it gives none.
     */
    public static Date parseDate(String text, String pattern) {
        return TimeUtils.string2Date(text, pattern);
    }

    public static String formatDate(long millis, DateFormat format) {
        return TimeUtils.millis2String(millis, format);
    }
}
