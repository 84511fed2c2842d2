// Stand-in for com.qq.gdt.action.GDTAction (GDT ad-attribution SDK): no ad click led to this install,
// so there is no click id.
package com.qq.gdt.action;

import android.content.Context;
import android.util.Log;

public class GDTAction {

    private GDTAction() {
    }

    public static String getClickID(Context context) {
        Log.i("GDTAction", "getClickID: none");
        return null;
    }
}
