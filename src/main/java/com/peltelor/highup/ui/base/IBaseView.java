/*
 * Marker interface for views that a presenter can hold; it declares no methods.
 */
package com.peltelor.highup.ui.base;

public interface IBaseView {

}
