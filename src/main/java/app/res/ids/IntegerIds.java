/*
 * Holds five integer resource id values as mutable static int fields.
 */
package app.res.ids;

public final class IntegerIds {
  public static int integerA = 2131166001;

  public static int integerB = 2131166018;

  public static int integerC = 2131166026;

  public static int integerD = 2131166027;

  public static int integerE = 2131166029;
}
