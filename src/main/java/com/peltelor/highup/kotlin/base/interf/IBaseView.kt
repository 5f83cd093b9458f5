/*
 * Marker interface with no members, giving implementers a common supertype.
 */
package com.peltelor.highup.kotlin.base.interf

interface IBaseView {}
