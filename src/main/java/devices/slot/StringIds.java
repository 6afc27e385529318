/*
 * Holds ten string resource ids as literal ints in public static fields that are not final, so any
 * code can reassign them.
 */
package devices.slot;

public final class StringIds {
    public static int text01 = 2131951857;
    public static int text02 = 2131951858;
    public static int text03 = 2131952023;
    public static int text04 = 2131952024;
    public static int text05 = 2131952119;
    public static int text06 = 2131952341;
    public static int text07 = 2131952597;
    public static int text08 = 2131952598;
    public static int text09 = 2131952638;
    public static int text10 = 2131952640;
}
