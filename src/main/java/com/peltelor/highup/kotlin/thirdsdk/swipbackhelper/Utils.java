package com.peltelor.highup.kotlin.thirdsdk.swipbackhelper;

import android.app.Activity;

import java.lang.reflect.Method;

/**
 * Switches an activity window between translucent and opaque through the platform's hidden
 * Activity methods; where they cannot be reached nothing changes.
 */
public class Utils {

    /** makes the window opaque again; true when that worked */
    public static boolean convertActivityFromTranslucent(Activity activity) {
        try {
            Method method = Activity.class.getDeclaredMethod("convertFromTranslucent");
            method.setAccessible(true);
            method.invoke(activity);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** makes the window translucent so the page below shows while dragging; true when it worked */
    public static boolean convertActivityToTranslucent(Activity activity) {
        try {
            Class<?> optionsClass = Class.forName("android.app.ActivityOptions");
            Class<?> callbackClass = null;
            for (Class<?> c : Activity.class.getDeclaredClasses()) {
                if (c.getSimpleName().contains("TranslucentConversionListener")) callbackClass = c;
            }
            Method method = Activity.class.getDeclaredMethod("convertToTranslucent", callbackClass, optionsClass);
            method.setAccessible(true);
            method.invoke(activity, null, null);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }
}
