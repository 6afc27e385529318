/*
 * Holds string resource id values as non-final static int fields in four named groups:
 * stringUpperA to Z, stringUpperA0 to F0, stringLowerA to Z and stringLowerA0 to Z0. Because the
 * fields aren't final, they are not compile-time constants. They can't be switch case labels, and
 * each read fetches the field's current value.
 */
package app.res.ids;

public final class StringIds {
  /**
   * Within each group, values rise strictly in name order, and no value repeats anywhere in the
   * class, so a value maps back to exactly one field.
   */
  public static int stringUpperA = 2131953659;

  /**
   * There is no fixed offset between a name and its 0 form: stringUpperA0 minus stringUpperA is
   * 290, while stringUpperB0 minus stringUpperB is 289.
   */
  public static int stringUpperA0 = 2131953949;

  public static int stringUpperB = 2131953661;

  public static int stringUpperB0 = 2131953950;

  public static int stringUpperC = 2131953662;

  public static int stringUpperC0 = 2131953951;

  public static int stringUpperD = 2131953663;

  /**
   * The upper-0 values run consecutively from A0 to C0, 2131953949 to 2131953951, then jump by 25
   * to 2131953976 at D0.
   */
  public static int stringUpperD0 = 2131953976;

  public static int stringUpperE = 2131953664;

  public static int stringUpperE0 = 2131953978;

  public static int stringUpperF = 2131953665;

  public static int stringUpperF0 = 2131953999;

  public static int stringUpperG = 2131953667;

  public static int stringUpperH = 2131953671;

  public static int stringUpperI = 2131953672;

  public static int stringUpperJ = 2131953678;

  public static int stringUpperK = 2131953680;

  public static int stringUpperL = 2131953691;

  public static int stringUpperM = 2131953692;

  public static int stringUpperN = 2131953693;

  /**
   * stringUpperL through stringUpperR are seven consecutive values, 2131953691 to 2131953697.
   */
  public static int stringUpperO = 2131953694;

  public static int stringUpperP = 2131953695;

  public static int stringUpperQ = 2131953696;

  public static int stringUpperR = 2131953697;

  public static int stringUpperS = 2131953699;

  public static int stringUpperT = 2131953700;

  public static int stringUpperU = 2131953709;

  public static int stringUpperV = 2131953710;

  public static int stringUpperW = 2131953711;

  public static int stringUpperX = 2131953714;

  public static int stringUpperY = 2131953715;

  public static int stringUpperZ = 2131953716;

  /**
   * Numerically, the lower group (2131953595 to 2131953658) sits below the upper group (2131953659
   * to 2131953716). The upper group sits below the lower-0 group (2131953718 to 2131953804), and
   * the upper-0 group (2131953949 to 2131953999) is highest, so sorting by value doesn't follow
   * declaration order.
   */
  public static int stringLowerA = 2131953595;

  public static int stringLowerA0 = 2131953718;

  public static int stringLowerB = 2131953596;

  public static int stringLowerB0 = 2131953723;

  public static int stringLowerC = 2131953597;

  public static int stringLowerC0 = 2131953726;

  /**
   * stringLowerA through stringLowerE are five consecutive values, 2131953595 to 2131953599,
   * followed by a gap of seven to stringLowerF.
   */
  public static int stringLowerD = 2131953598;

  public static int stringLowerD0 = 2131953729;

  public static int stringLowerE = 2131953599;

  public static int stringLowerE0 = 2131953730;

  public static int stringLowerF = 2131953606;

  public static int stringLowerF0 = 2131953731;

  public static int stringLowerG = 2131953607;

  public static int stringLowerG0 = 2131953732;

  public static int stringLowerH = 2131953608;

  public static int stringLowerH0 = 2131953735;

  public static int stringLowerI = 2131953611;

  public static int stringLowerI0 = 2131953736;

  public static int stringLowerJ = 2131953613;

  public static int stringLowerJ0 = 2131953737;

  public static int stringLowerK = 2131953614;

  public static int stringLowerK0 = 2131953747;

  public static int stringLowerL = 2131953616;

  public static int stringLowerL0 = 2131953748;

  public static int stringLowerM = 2131953621;

  public static int stringLowerM0 = 2131953749;

  public static int stringLowerN = 2131953625;

  public static int stringLowerN0 = 2131953750;

  public static int stringLowerO = 2131953640;

  public static int stringLowerO0 = 2131953751;

  public static int stringLowerP = 2131953643;

  public static int stringLowerP0 = 2131953752;

  public static int stringLowerQ = 2131953644;

  public static int stringLowerQ0 = 2131953761;

  public static int stringLowerR = 2131953645;

  public static int stringLowerR0 = 2131953762;

  public static int stringLowerS = 2131953647;

  public static int stringLowerS0 = 2131953775;

  public static int stringLowerT = 2131953648;

  public static int stringLowerT0 = 2131953776;

  public static int stringLowerU = 2131953649;

  public static int stringLowerU0 = 2131953778;

  public static int stringLowerV = 2131953651;

  public static int stringLowerV0 = 2131953779;

  public static int stringLowerW = 2131953655;

  public static int stringLowerW0 = 2131953783;

  public static int stringLowerX = 2131953656;

  public static int stringLowerX0 = 2131953786;

  public static int stringLowerY = 2131953657;

  public static int stringLowerY0 = 2131953791;

  public static int stringLowerZ = 2131953658;

  public static int stringLowerZ0 = 2131953804;
}
