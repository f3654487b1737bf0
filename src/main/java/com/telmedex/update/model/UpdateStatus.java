/*
 * Integer constants for display styles and yes/no; the style values are not final.
 */
package com.telmedex.update.model;

public class UpdateStatus {
    public static int STYLE_DIALOG = 0;
    public static int STYLE_NOTIFICATION = 1;
    public static final int YES = 2;
    public static final int NO = 3;

}
