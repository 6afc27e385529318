/*
 * Holds a single id value as a mutable static int field.
 */
package app.res.ids;

public final class MiscIds {
  public static int miscId = 2131689473;
}
