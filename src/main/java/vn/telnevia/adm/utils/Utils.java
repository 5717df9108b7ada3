/*
 * Holds static helpers: toasts that skip a null context, a file name built from the current time,
 * a coarse relative-time label, and a scan of a folder for saved videos or images, newest first.
 */
package vn.telnevia.adm.utils;

import android.content.Context;
import android.widget.Toast;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public class Utils {
    public static void showToast(String msg, Context context) {
        if (context != null)
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }
    public static void showShortToast(String msg, Context context) {
        if (context != null)
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * The pattern "ddHHmmss" gives day of month, hour, minute and second, so the 5th at 14:03:09
     * gives "05140309". Two calls within the same second return the same string.
     */
    public static String getFileName() {
        // Create a Date object with the current time
        Date now = new Date();
        // Format the date to make a string
        SimpleDateFormat format =
                new SimpleDateFormat("ddHHmmss", Locale.US);
        return format.format(now);
    }

    /**
     * Durations in seconds: YEAR is 365.2422 days rounded to whole seconds, and DECADE is ten such
     * years.
     */
    public static final int MINUTE = 60;
    public static final int HOUR = 3600;
    public static final int DAY = 86400;
    public static final int WEEK = 604800;
    public static final int YEAR = 31556926;
    public static final long DECADE = 315569260L;

    public static final String TIME_JUST_NOW = "Just now";
    public static final String TIME_MINUTES = "minute(s)";
    public static final String TIME_HOUR = "hour(s)";
    public static final String TIME_DAY = "day(s)";
    public static final String TIME_WEEK = "week(s)";
    public static final String TIME_YEAR = "year(s)";
    public static final String TIME_DECADE = "decade(s)";

    /**
     * Picks the first unit whose bound exceeds offsetTime, read as seconds, and truncates by
     * integer division: 7199 gives 7199/3600 = 1, which yields "1 hour(s)".
     */
    public static String getOffsetTime(long offsetTime) {
        // Zero, negative values, and anything up to 60 seconds all read as "Just now".
        if (offsetTime <= MINUTE)
            return TIME_JUST_NOW;
        if (offsetTime < HOUR)
            return Math.round(Math.abs(offsetTime / MINUTE)) + " " + TIME_MINUTES;
        if (offsetTime < DAY)
            return Math.round(Math.abs(offsetTime / HOUR)) + " " + TIME_HOUR;
        if (offsetTime < WEEK)
            return Math.round(Math.abs(offsetTime / DAY)) + " " + TIME_DAY;
        else if (offsetTime < YEAR)
            return Math.round(Math.abs(offsetTime / WEEK)) + " " + TIME_WEEK;
        else if (offsetTime < DECADE)
            return Math.round(Math.abs(offsetTime / YEAR)) + " " + TIME_YEAR;
        else if (offsetTime < 100 * DECADE)
            return Math.round(Math.abs(offsetTime / DECADE)) + " " + TIME_DECADE;
        // Reached for 100 decades or more.
        return "";
    }

    /**
     * Appends to listFile without clearing it, and leaves it untouched when dir does not exist.
     * Video mode keeps names ending in "mp4", and image mode keeps ".jpg" or ".jpeg"; both checks
     * are case-sensitive.
     */
    public static void getStatusFile(File dir, ArrayList<String> listFile, boolean isvideo) {
        if (dir.exists()) {
            File file[] = dir.listFiles(new FilenameFilter() { // FileNameFilter 클래스
                @Override
                public boolean accept(File dir, String name) {
                    if (isvideo)
                        return name.endsWith("mp4");
                    else
                        return name.endsWith(".jpg") || name.endsWith(".jpeg");
                }
            });
            // listFiles returns null when the directory cannot be read
            if (file == null)
                return;
            Arrays.sort(file, new Comparator() { //최신순 정렬
                @Override
                public int compare(Object o1, Object o2) {
                    // Files with a newer lastModified come first. Files with equal times keep the
                    // order from listFiles, because Arrays.sort on objects is stable.
                    if (((File) o1).lastModified() > ((File) o2).lastModified()) {
                        return -1;
                    } else if (((File) o1).lastModified() < ((File) o2).lastModified()) {
                        return +1;
                    } else {
                        return 0;
                    }
                }
            });
            for (File file1 : file) {
                // toString gives the path built from dir and the file name.
                listFile.add(file1.toString());
            }
        }
    }

}
