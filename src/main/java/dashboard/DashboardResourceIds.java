/*
 * Holds eight resource id values as non-final static ints; dashboardIdB through dashboardIdF are
 * five consecutive values.
 */
package dashboard;

public final class DashboardResourceIds {
  public static int dashboardIdA = 2131231287;

  public static int dashboardIdB = 2131231513;

  public static int dashboardIdC = 2131231514;

  public static int dashboardIdD = 2131231515;

  public static int dashboardIdE = 2131231516;

  public static int dashboardIdF = 2131231517;

  public static int dashboardIdG = 2131231726;

  public static int dashboardIdH = 2131231740;
}
