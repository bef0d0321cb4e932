/*
 * Helpers that test whether now falls in a daily window read from preferences, pick won or dollar
 * formatting by device language, and map text to a stable color.
 */
package sylerio.isi.com.sylerio.utils;

import android.graphics.Color;

import sylerio.isi.com.sylerio.app.App;
import sylerio.isi.com.sylerio.constant.Constant;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Locale;

public class CommonUtil implements Constant {
    static DecimalFormat dc = new DecimalFormat("###,###,###,###");

    /**
     * Times come from preferences as HH:mm and default to 00:00; equal start and end, including
     * both defaults, mean no window and give false.
     */
    public static boolean checkTime() {
        Calendar now = Calendar.getInstance();
        Calendar s_time = Calendar.getInstance();
        Calendar e_time = Calendar.getInstance();

        String s_str = App.getApp().getPref("start_time", "00:00");
        String e_str = App.getApp().getPref("end_time", "00:00");

        String[] s_t = s_str.split(":");
        String[] e_t = e_str.split(":");

        int s_hour = Integer.parseInt(s_t[0]);
        int s_min = Integer.parseInt((s_t[1]));

        int e_hour = Integer.parseInt(e_t[0]);
        int e_min = Integer.parseInt((e_t[1]));

        s_time.set(Calendar.HOUR_OF_DAY, s_hour);
        s_time.set(Calendar.MINUTE, s_min);

        e_time.set(Calendar.HOUR_OF_DAY, e_hour);
        e_time.set(Calendar.MINUTE, e_min);

        if (s_time.getTimeInMillis() == e_time.getTimeInMillis()) return false;

        // window spans midnight
        if (s_time.getTimeInMillis() > e_time.getTimeInMillis()) {
            // Example window 22:00 to 06:00: at 23:00 the end moves to tomorrow 06:00, and at
            // 03:00 the start moves to yesterday 22:00, so both give true; at 12:00 the start also
            // moves back, but 12:00 is not before 06:00, so false.
            if (now.getTimeInMillis() > s_time.getTimeInMillis()) {
                e_time.add(Calendar.DATE, 1);
            } else {
                s_time.add(Calendar.DATE, -1);
            }
        }

        if (now.after(s_time) && now.before(e_time)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isKor() {
        String language = Locale.getDefault().getLanguage();
        if (language.contains("ko")) {
            // 한국어가 설치된 언어
            return true;
        } else {
            return false;
        }
    }

    /**
     * Korean locales show progress in millions plus the Korean currency symbol, others in
     * thousands plus $; the long cast keeps 3000 × 1000000 from overflowing int.
     */
    public static String getVolume2Progress(int progress) {
        if (isKor()) {
            return dc.format((long) progress * 1000000) + Currency.getInstance(Locale.KOREA).getSymbol();
        } else {
            return dc.format((long) progress * 1000) + "$";
        }
    }

    public static int colorFromText(String s) {
        String[] colors = new String[]{
                "#e51c23", "#e91e63", "#9c27b0", "#673ab7", "#3f51b5", "#5677fc", "#03a9f4", "#00bcd4",
                "#009688", "#259b24", "#8bc34a", "#afb42b", "#ff9800", "#ff5722", "#795548",
                "#d64840", "#d68140", "#d6c540", "#9dd640", "#48d640", "#40d675",
                "#40d6a6", "#40c9d6", "#40a9d6", "#407ad6", "#404dd6", "#5940d6",
                "#7440d6", "#8e40d6", "#b340d6", "#cf40d6", "#d640b6"
        };
        int hash = 0;
        for (int i = 0; i < s.length(); i++) {
            // (hash << 5) - hash is hash times 31, so this is the String.hashCode recurrence with
            // int overflow wrapping; ANDing hash with itself leaves it unchanged.
            hash = s.charAt(i) + ((hash << 5) - hash);
            hash = hash & hash;
        }
        // non-negative modulo
        int index = (hash % colors.length + colors.length) % colors.length;
        // Plain % can be negative, so adding 32 and taking % again maps -5 to 27; text "A" hashes
        // to 65 and picks index 1.
        return Color.parseColor(colors[index]);
    }
}
