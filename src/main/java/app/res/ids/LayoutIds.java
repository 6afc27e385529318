/*
 * Holds two layout id values, adjacent numbers, as static int fields.
 */
package app.res.ids;

public final class LayoutIds {
  public static int layoutA = 2131427400;

  public static int layoutB = 2131427401;
}
