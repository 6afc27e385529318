/*
 * Holds seven bool resource id values as plain static ints; because they are non-final, they
 * cannot serve as switch case labels.
 */
package app.res.ids;

public final class BoolIds {
  public static int boolA = 2131100466;

  public static int boolB = 2131100479;

  public static int boolC = 2131100480;

  public static int boolD = 2131100481;

  public static int boolE = 2131100482;

  public static int boolF = 2131100484;

  public static int boolG = 2131100485;
}
