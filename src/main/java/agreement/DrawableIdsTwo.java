/*
 * Holds six drawable resource ids as literal ints in public static fields that are not final, so
 * any code can read or reassign them.
 */
package agreement;

public final class DrawableIdsTwo {
    public static int drawable11 = 2131231205;
    public static int drawable12 = 2131231259;
    public static int drawable13 = 2131231273;
    public static int drawable14 = 2131231301;
    public static int drawable15 = 2131231405;
    public static int drawable16 = 2131231471;
}
