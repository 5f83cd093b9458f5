/*
 * Holds one permission name as a string constant in a nested class.
 */
package com.peltelor.highup;

public final class Manifest {
    public static final class permission {
        public static final String highup = "getui.permission.GetuiService.com.ssdf.highup";
    }
}
