/*
 * Names int ids for six drawables; the fields are static but not final, so each read sees the
 * current value.
 */
package app.kraken.charging;

public final class DrawableIds {
    public static int iconPrimary = 2131231095;
    public static int iconSecondary = 2131231238;
    public static int iconAccent = 2131231297;
    public static int iconBackground = 2131231484;
    public static int iconForeground = 2131231496;
    public static int iconDivider = 2131231498;
}
