/*
 * Static helpers for null and blank checks, comma-grouped money parsing and formatting, comma
 * stripping before numeric parsing, indexed placeholder substitution, turning a decimal amount
 * string into Chinese uppercase money wording, and converting dates to timestamps. The two shared
 * DecimalFormat instances are static, and methods that take a format string build their own. The
 * number parsers return null for null or empty input, and S2D wraps ParseException in
 * RuntimeException.
 */
package com.peltelor.highup.utils;

import android.widget.TextView;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * 字符串 工具类
 */
public class StringUtil {

    /**
     * Grouped pattern with exactly two decimals: 1234.5 formats as "1,234.50" where the default
     * locale uses comma grouping and dot decimals.
     */
    private static NumberFormat numberFormat = new DecimalFormat("#,##0.00");
    /**
     * Same two decimals without grouping: 1234.5 gives "1234.50".
     */
    private static NumberFormat numberFormat2 = new DecimalFormat("##0.00");

    public static String N2S(Number number) {
        if (number != null) {
            return numberFormat.format(number);
        }
        return null;
    }

    public static boolean isEmpty(String str) {
        // Blank strings and the literal text "null", after trimming, also count as empty.
        return str == null || "".equals(str.trim()) || "null".equals(str.trim());
    }

    public static boolean isEmpty(Date date) {
        return date == null;
    }

    public static boolean isEmpty(Long longParam) {
        return isEmpty(longParam, false);
    }

    public static boolean isEmpty(Long longParam, boolean isMatchingValue) {
        // Zero counts as empty only when isMatchingValue is true; the one-argument overloads pass
        // false.
        return longParam == null || (isMatchingValue && 0L == longParam);
    }

    public static boolean isEmpty(Integer s) {
        return isEmpty(s, false);
    }

    public static boolean isEmpty(Integer s, boolean isMatchingValue) {
        return s == null || (isMatchingValue && s == 0);
    }

    public static boolean isEmpty(Double d) {
        return isEmpty(d, false);
    }

    public static boolean isEmpty(Double d, boolean isMatchingValue) {
        return d == null || (isMatchingValue && 0d == d);
    }

    public static boolean isEmpty(List list) {
        return list == null || list.size() == 0;
    }

    public static boolean isEmpty(Object object) {
        return object == null;
    }

    public static boolean isEquals(String str1, String str2) {
        boolean flag = true;
        // Null and "" are treated as equal to each other, but not to whitespace: isEquals(null,
        // "") is true, while isEquals("", " ") is false.
        if ((str1 == null || str1.equals(""))) {
            if (!(str2 == null || str2.equals(""))) {
                flag = false;
                return flag;
            }
        } else if (!(str2 != null && !str2.equals(""))) {
            flag = false;
            return flag;
        } else if (!str1.equals(str2)) {
            flag = false;
            return flag;
        }
        return flag;
    }

    /**
     * 计算字符长度
     */
    public static int getLenth(TextView v) {
        return v.getText().toString().trim().length();
    }

    public static Double S2D(String str) {

        if (str == null || str.equals("")) {
            return null;
        }
        try {
            // Uses the grouped pattern, so commas are accepted: "1,234.50" parses to 1234.5.
            return new Double(numberFormat.parse(str).doubleValue());
        } catch (ParseException e) {
            throw new RuntimeException("将金额字符串转换出错", e);
        }
    }

    public static Double S2D(String str, String format) {

        if (str == null || str.equals("")) {
            return null;
        }

        try {
            NumberFormat numberFormat = new DecimalFormat(format);
            return new Double(numberFormat.parse(str).doubleValue());
        } catch (ParseException e) {
            throw new RuntimeException("将金额字符串转换出错", e);
        }
    }

    public static String doubleFormat(Double d) {
        if (d == null) {
            // A null amount formats as zero, "0.00".
            d = new Double(0);
        }
        return numberFormat.format(d);
    }

    public static String doubleFormat(Double d, String format) {
        if (d == null) {
            d = new Double(0);
        }
        try {
            NumberFormat numberFormat = new DecimalFormat(format);
            return numberFormat.format(d);
        } catch (Exception e) {
            throw new RuntimeException("将金额字符串转换出错", e);
        }
    }

    /**
     * 保留两位小数
     */
    public static String doubleFormat2(Double d) {
        if (d == null) {
            d = new Double(0);
        }
        return numberFormat2.format(d);
    }

    private static Long L2S(String str) {
        if (str == null || str.equals("")) {
            return null;
        } else {
            return Long.valueOf((str));
        }
    }

    private static Integer I2S(String str) {
        if (str == null || str.equals("")) {
            return null;
        } else {

            // Boolean words, trimmed and compared case-insensitively, map to 1 and 0; anything
            // else goes to Integer.valueOf, which throws NumberFormatException for non-numeric
            // text.
            if (str.trim().equalsIgnoreCase("false")) {
                return new Integer(0);
            } else if (str.trim().equalsIgnoreCase("true")) {
                return new Integer(1);
            } else {
                return Integer.valueOf((str));
            }

        }
    }

    public static Long S2L(String str) {
        // Commas are removed first, so "1,024" becomes 1024; input made only of commas leaves ""
        // and yields null.
        return L2S(parseComStr2SmpStr(str));
    }

    public static Integer S2I(String str) {
        return I2S(parseComStr2SmpStr(str));
    }

    public static BigDecimal S2B(String str) {
        String newStr = parseComStr2SmpStr(str);
        return newStr == null || "".equals(newStr) ? null : new BigDecimal(newStr);
    }

    public static Double parseString2Double(String str) {
        return S2D(parseComStr2SmpStr(str));
    }

    public static String parseComStr2SmpStr(String str) {
        if (str == null) {
            return null;
        }
        // Every comma is dropped by joining the tokens between commas: "1,234,5" becomes "12345",
        // and "" or ",," becomes "".
        StringTokenizer st = new StringTokenizer(str, ",");
        String newStr2 = "";
        while (st.hasMoreTokens()) {
            newStr2 += st.nextToken();
        }
        return newStr2;
    }

    public static boolean isStringNotEmpty(String str) {
        if (str != null) {
            return !"".equals(str.trim());
        }
        return false;
    }

    public static boolean isStringEmpty(String str) {
        if (str != null) {
            return "".equals(str.trim());
        }
        return true;
    }


    public static String format(String str, Object... args) {
        int i = 0;
        for (Object o : args) {
            // Each "{i}" marker, where i is the argument's position, is replaced everywhere it
            // occurs, so format("{0}-{1}-{0}", "a", 2) gives "a-2-a". A null argument throws
            // NullPointerException.
            str = str.replace("{" + i + "}", o.toString());
            i++;
        }
        return str;
    }

    public static String formatBigMoneyTo(String number) {
        // The first table maps digits to numerals. The second gives the unit for each digit
        // position counted from the right, starting at 2 for tens; the last digit is handled
        // separately, so the table covers integer parts of up to 13 digits.
        Map<Integer, String> map = new HashMap<Integer, String>();
        Map<Integer, String> map2 = new HashMap<Integer, String>();
        StringBuffer defaultvalue = new StringBuffer();
        map.put(1, "壹");
        map.put(2, "贰");
        map.put(3, "叁");
        map.put(4, "肆");
        map.put(5, "伍");
        map.put(6, "陆");
        map.put(7, "柒");
        map.put(8, "捌");
        map.put(9, "玖");
        map.put(0, "零");

        map2.put(2, "拾");
        map2.put(3, "佰");
        map2.put(4, "仟");
        map2.put(5, "万");
        map2.put(6, "十");
        map2.put(7, "百");
        map2.put(8, "千");
        map2.put(9, "亿");
        map2.put(10, "十");
        map2.put(11, "百");
        map2.put(12, "千");
        map2.put(13, "万");

        boolean out = false;
        String dots = null;
        int level = 0;
        int n = 0;
        int defaultlength = 0;
        int sl = 0;

        // The split is at the last dot; the text after it becomes the fractional part.
        if (number.contains(".")) {
            dots = number.substring(number.lastIndexOf(".") + 1);
            number = number.substring(0, number.lastIndexOf("."));
        }
        defaultlength = number.length();
        sl = defaultlength;
        StringBuffer reverse = new StringBuffer(number);
        String n2 = reverse.reverse().toString();

        // For integers of nine or more digits, out records whether any digit in the ten-thousands
        // group (positions 5 to 8 from the right) is non-zero, which decides whether 万 is written
        // at position 5; "100000000" gives 壹亿元整 with no 万.
        if (defaultlength >= 9) {
            for (int k = 4; k < 8; k++) {
                int t = Integer.valueOf(Character.getNumericValue(n2.charAt(k)));
                if (t != 0) {
                    out = true;
                    break;
                }
            }
        } else {
            out = false;
        }

        // Trace for "1005.20": 壹仟 is written first, the two zeros collapse into one 零 before the
        // 5, then 伍元 follows, and the fraction adds 贰角, giving 壹仟零伍元贰角.
        for (int i = 0; i < defaultlength; i++) {
            String current = number.substring(i, i + 1);
            Integer val = Character.getNumericValue(current.charAt(0));
            level = defaultlength - i;
            // Handles every digit but the last. A non-zero digit gets its numeral plus its
            // position unit, while a zero writes at most a group unit and a single 零 before the
            // next non-zero digit, so runs of zeros collapse.
            if (i < defaultlength - 1) {
                if (val == 0) {
                    // Position 5 gets 万 for numbers of 5 to 8 digits, and position 9 gets 亿 for
                    // longer ones, even when the digit there is zero; "100000" becomes 壹十万元整.
                    if ((level == 5 && defaultlength < 9 && defaultlength >= 5) || (level == 9 && defaultlength >= 9)) { //处理 万
                        defaultvalue.append(map2.get(level));
                    } else if (level == 5 && defaultlength >= 9 && out == true) { //位数为亿且万位段不全为 0 时补万
                        defaultvalue.append(map2.get(level));
                    }
                    n = i + 1;
                    String c2 = number.substring(n, n + 1);
                    int val2 = Character.getNumericValue(c2.charAt(0));
                    if (val2 != 0) { //下一位不为零时需要补零
                        defaultvalue.append(map.get(val));
                    }
                } else {
                    defaultvalue.append(map.get(val)).append(map2.get(sl - i));
                }
            }
            //处理最后一位数字
            if (i == defaultlength - 1 && sl - i == 1) {
                if (val == 0) {
                    defaultvalue.append("元");
                } else {
                    defaultvalue.append(map.get(val) + "元");
                }
            }
        }

        //处理小数点
        if (dots == null) {
            defaultvalue.append("整");
        } else {
            // 小数位不足两位时按 0 处理
            Integer dot1 = dots.length() > 0 ? Character.getNumericValue(dots.charAt(0)) : 0;
            Integer dot2 = dots.length() > 1 ? Character.getNumericValue(dots.charAt(1)) : 0;
            // Only the first two fractional digits count: ".05" gives 零角伍分, ".5" gives 伍角, and
            // ".00" gives 整.
            if (dot2 != 0) {
                defaultvalue.append(map.get(dot1) + "角");
                defaultvalue.append(map.get(dot2) + "分");
            } else if (dot1 != 0) {
                defaultvalue.append(map.get(dot1) + "角");
            } else {
                defaultvalue.append("整");
            }
        }

        return defaultvalue.toString();
    }


    /**
     * 日期转时间戳（秒）
     */
    public static long dateToStamp(String date) {
        long time = getTimeStamp(date);
        // Integer division truncates to whole seconds; a failed parse stays 0.
        time = time / 1000;
        return time;
    }

    /**
     * 日期转时间戳（毫秒），解析失败返回 0
     */
    public static long getTimeStamp(String date) {
        // Parses in the default time zone, so the stamp is local midnight of that day; any text
        // after the date is ignored.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long ts = 0;
        try {
            ts = sdf.parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

}
