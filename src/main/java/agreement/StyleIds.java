/*
 * Holds one style resource id as a literal int in a public static field that is not final.
 */
package agreement;

public final class StyleIds {
    public static int style01 = 2131820551;
}
