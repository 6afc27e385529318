/*
 * Holds styleable attribute id arrays and small int positions as mutable static fields; every
 * reader shares the same array objects.
 */
package app.res.ids;

public final class StyleableIds {
  public static int[] styleableA = new int[]{ 2130968930 };

  public static int[] styleableB = new int[]{ 2130969707, 2130969708, 2130969709 };

  /**
   * Taken as positions, 0, 1 and 2 stay in bounds only for arrays of three or more entries, such
   * as styleableB.
   */
  public static int styleableC = 0;

  public static int styleableD = 1;

  public static int styleableE = 2;

  public static int[] styleableF = new int[]{ 16844100, 2130968778, 2130968781, 2130968782 };

  public static int[] styleableG = new int[]{ 2130968657, 2130968777 };

  public static int[] styleableH = new int[]{ 2130968978, 2130968979 };

  public static int styleableI = 0;

  public static int styleableJ = 1;
}
