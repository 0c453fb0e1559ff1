/*
 * Converts dp to pixels and cents to and from yuan text, and checks whether an installed package
 * meets a minimum version code.
 */
package com.tallerel.sdk.support.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.tallerel.sdk.common.core.AppContext;

import java.util.Locale;

public class DensityUtils {

    public static int dp2px(float dp) {
        return dp2px(AppContext.getContext(), dp);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String formatAmount(long cents) {
        // Always two decimals with a dot, whatever the device locale: 1250 gives "12.50" and -5
        // gives "-0.05".
        return String.format(Locale.US, "%.2f", cents / 100d);
    }

    /** Yuan text to cents; a text that is no number (such as ".") gives 0. */
    public static long parseAmount(String amount) {
        try {
            // Math.round absorbs double error: "0.29" times 100 is 28.999999999999996, which
            // rounds to 29. A null argument throws NullPointerException, which this catch does not
            // handle.
            return Math.round(Double.parseDouble(amount) * 100);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static boolean checkPluginVersion(String packageName, int versionCode) {
        try {
            PackageInfo info = AppContext.getContext().getPackageManager().getPackageInfo(packageName, 0);
            // An absent package returns false; an installed one passes when its version code is
            // equal to or above the requested one.
            return info.versionCode >= versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
