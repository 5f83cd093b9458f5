/*
 * Declares an empty class with no members in this package.
 */
package com.peltelor.highup.kotlin.ui.my.myorder

class MyBuyFra
