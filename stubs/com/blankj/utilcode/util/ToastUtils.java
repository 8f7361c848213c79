/*
 * Stand-in for the obfuscated toast helper (the served utilcode has other method names under this
 * class name): short toasts.
 */
package com.blankj.utilcode.util;

import android.widget.Toast;

import e.t_2;

public final class ToastUtils {

    public static void c(String text) {
        Toast.makeText(t_2.a(), text, Toast.LENGTH_SHORT).show();
    }

    public static void b(int resId) {
        Toast.makeText(t_2.a(), resId, Toast.LENGTH_SHORT).show();
    }
}
