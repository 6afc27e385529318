/*
 * Converts between route strings and home tabs, falling back to Dashboard in both directions.
 */
package home

import app.navigation3.BillingTab
import app.navigation3.DashboardTab
import app.navigation3.DevicesTab
import app.navigation3.TabBarItem
import app.navigation3.UsageTab
import routing.Codec

class HomeRouteConverter : Codec<TabBarItem> {
    override fun decode(routeStr: String): TabBarItem {
        // Matching is exact and case-sensitive, so "devices" or "Profile" decodes to DashboardTab.
        return when (routeStr) {
            "Devices" -> DevicesTab
            "Usage" -> UsageTab
            "Dashboard" -> DashboardTab
            "Billing" -> BillingTab
            else -> DashboardTab
        }
    }

    override fun encode(value: TabBarItem): String {
        // A null route encodes as "Dashboard", which decode maps back to DashboardTab.
        return value.route ?: "Dashboard"
    }
}
