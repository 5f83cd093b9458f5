package com.peltelor.highup.utils;

public class NumberValidationUtils {
    /** true for a decimal number such as "12", "-3", "0.5" or "12.50" */
    public static boolean isRealNumber(String s) {
        return s != null && s.matches("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");
    }
}
