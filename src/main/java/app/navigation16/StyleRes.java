/*
 * Five mutable static int literals, each its name's number plus 2131886080, e.g. style8 =
 * 2131886088.
 */
package app.navigation16;

public final class StyleRes {
    public static int style1 = 2131886081;

    public static int style8 = 2131886088;

    public static int style15 = 2131886095;

    public static int style16 = 2131886096;

    public static int style17 = 2131886097;
}
