/*
 * Validates a mainland ID card number check by check, returning the first failure's message or "0"
 * when all pass.
 */
package com.peltelor.highup.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class NumberUtils {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * Checks a mainland ID card number (15 or 18 characters): "0" when valid, otherwise the reason.
     */
    public static String IDCardValidate(String id) throws ParseException {
        if (id == null || (id.length() != 15 && id.length() != 18)) return "身份证号码长度应该为15位或18位";
        // A 15-character number is widened to 17 by inserting "19" after the area code, so birth
        // 491231 reads as 19491231. An 18-character number drops its check character here.
        String body = id.length() == 18 ? id.substring(0, 17) : id.substring(0, 6) + "19" + id.substring(6, 15);
        if (!body.matches("\\d+")) return "身份证号码除最后一位外都应为数字";
        String birth = body.substring(6, 14);
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        f.setLenient(false);
        // Non-lenient parsing throws ParseException for an impossible date, such as month 13,
        // instead of returning a message.
        Date date = f.parse(birth);
        Calendar now = Calendar.getInstance();
        Calendar b = Calendar.getInstance();
        b.setTime(date);
        if (b.after(now) || now.get(Calendar.YEAR) - b.get(Calendar.YEAR) > 150) return "身份证生日不在有效范围";
        int area = Integer.parseInt(body.substring(0, 2));
        if (area < 11 || area > 91) return "身份证地区编码错误";
        if (id.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) sum += (body.charAt(i) - '0') * WEIGHT[i];
            // The weighted sum of the 17 digits, mod 11, picks the expected check character, which
            // is compared case-insensitively with the last one.
            if (Character.toUpperCase(id.charAt(17)) != CHECK[sum % 11]) return "身份证无效，不是合法的身份证号码";
        }
        return "0";
    }
}
