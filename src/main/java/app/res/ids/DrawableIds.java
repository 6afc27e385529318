/*
 * Holds drawable resource id values as non-final static ints, so javac doesn't inline them and
 * every read loads the current field value.
 */
package app.res.ids;

public final class DrawableIds {
  /**
   * Both upper-named ids are larger than every drawableA to drawableZ value, though they are
   * declared first.
   */
  public static int drawableUpperA = 2131231706;

  public static int drawableUpperB = 2131231711;

  /**
   * drawableA through drawableZ ascend in value, and drawableE through drawableT are sixteen
   * consecutive values, 2131231561 to 2131231576.
   */
  public static int drawableA = 2131231549;

  public static int drawableB = 2131231550;

  public static int drawableC = 2131231556;

  public static int drawableD = 2131231560;

  public static int drawableE = 2131231561;

  public static int drawableF = 2131231562;

  public static int drawableG = 2131231563;

  public static int drawableH = 2131231564;

  public static int drawableI = 2131231565;

  public static int drawableJ = 2131231566;

  public static int drawableK = 2131231567;

  public static int drawableL = 2131231568;

  public static int drawableM = 2131231569;

  public static int drawableN = 2131231570;

  public static int drawableO = 2131231571;

  public static int drawableP = 2131231572;

  public static int drawableQ = 2131231573;

  public static int drawableR = 2131231574;

  public static int drawableS = 2131231575;

  public static int drawableT = 2131231576;

  public static int drawableU = 2131231578;

  public static int drawableV = 2131231585;

  public static int drawableW = 2131231591;

  public static int drawableX = 2131231594;

  public static int drawableY = 2131231602;

  public static int drawableZ = 2131231606;
}
