/*
 * Holds one string resource id value as a mutable static int.
 */
package dashboard;

public final class DashboardStringIds {
  public static int dashboardStringA = 2131886106;
}
