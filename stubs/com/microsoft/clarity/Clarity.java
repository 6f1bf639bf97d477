// Stand-in for Microsoft Clarity (com.microsoft.clarity.Clarity): records nothing and sends nothing.
package com.microsoft.clarity;

import android.content.Context;

public class Clarity {
    private Clarity() {
    }

    public static void initialize(Context context, ClarityConfig config) {
    }
}
