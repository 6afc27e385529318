/*
 * Holds three color resource id values as plain static int fields.
 */
package app.res.ids;

public final class ColorIds {
  public static int colorA = 2132017597;

  public static int colorB = 2132017614;

  public static int colorC = 2132017617;
}
