/*
 * Holds twelve plurals resource id values as non-final static ints, declared in strictly ascending
 * order from 2131558512 to 2131558557; no two share a value.
 */
package app.res.ids;

public final class PluralsIds {
  public static int pluralsA = 2131558512;

  public static int pluralsB = 2131558519;

  public static int pluralsC = 2131558524;

  public static int pluralsD = 2131558527;

  public static int pluralsE = 2131558530;

  public static int pluralsF = 2131558531;

  public static int pluralsG = 2131558541;

  public static int pluralsH = 2131558549;

  public static int pluralsI = 2131558550;

  public static int pluralsJ = 2131558553;

  public static int pluralsK = 2131558556;

  public static int pluralsL = 2131558557;
}
