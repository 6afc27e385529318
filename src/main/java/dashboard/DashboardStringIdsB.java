/*
 * Holds string resource id values as non-final static ints, so they aren't compile-time constants
 * and cannot be switch case labels.
 */
package dashboard;

public final class DashboardStringIdsB {
  /**
   * Declared first but numerically largest: dashboardStringUpperA, 2131953539, exceeds every other
   * value here, including dashboardStringZ at 2131953533.
   */
  public static int dashboardStringUpperA = 2131953539;

  public static int dashboardStringA2 = 2131951659;

  public static int dashboardStringB = 2131951692;

  public static int dashboardStringC = 2131951824;

  public static int dashboardStringD = 2131951954;

  public static int dashboardStringE = 2131952031;

  public static int dashboardStringF = 2131952032;

  public static int dashboardStringG = 2131952033;

  public static int dashboardStringH = 2131952042;

  public static int dashboardStringI = 2131952043;

  public static int dashboardStringJ = 2131952044;

  public static int dashboardStringK = 2131952059;

  /**
   * dashboardStringL through W are twelve consecutive values, 2131952061 to 2131952072.
   */
  public static int dashboardStringL = 2131952061;

  public static int dashboardStringM = 2131952062;

  public static int dashboardStringN = 2131952063;

  public static int dashboardStringO = 2131952064;

  public static int dashboardStringP = 2131952065;

  public static int dashboardStringQ = 2131952066;

  public static int dashboardStringR = 2131952067;

  public static int dashboardStringS = 2131952068;

  public static int dashboardStringT = 2131952069;

  public static int dashboardStringU = 2131952070;

  public static int dashboardStringV = 2131952071;

  public static int dashboardStringW = 2131952072;

  public static int dashboardStringX = 2131952087;

  public static int dashboardStringY = 2131953178;

  public static int dashboardStringZ = 2131953533;
}
