/*
 * Holds a single mutable public static int, idRes, set to a literal.
 */
package app.navigation16;

public final class IdRes {
    public static int idRes = 2131296258;
}
