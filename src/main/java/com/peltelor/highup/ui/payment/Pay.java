/*
 * Declares an empty public class with no fields or methods.
 */
package com.peltelor.highup.ui.payment;

public class Pay {
}
