/*
 * Looks up resource ids by name at runtime in the calling Context's own package, with one method
 * per resource type; getIdentifier returns 0 when no resource of that name and type exists.
 */
package com.telmedex.update.res;

import android.content.Context;

public class ResourceUtils {

    public static int getLayoutId(Context c, String pLayout) {
        return c.getResources().getIdentifier(pLayout, "layout", c.getPackageName());
    }


    public static final int getId(Context c, String pId) {
        return c.getResources().getIdentifier(pId, "id", c.getPackageName());
    }

    public static int getStringId(Context c, String pStr) {
        return c.getResources().getIdentifier(pStr, "string", c.getPackageName());
    }

    public static int getStyleId(Context c, String pStyle) {
        return c.getResources().getIdentifier(pStyle, "style", c.getPackageName());
    }
}
