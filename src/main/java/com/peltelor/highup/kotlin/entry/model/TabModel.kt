/*
 * Holds one tab's title, drawable resource id and hasCircle flag.
 */
package com.peltelor.highup.kotlin.entry.model

data class TabModel(var name: String, var drawable: Int, var hasCircle: Boolean) {
}
