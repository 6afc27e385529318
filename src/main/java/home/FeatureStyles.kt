/*
 * Maps each home tab to a Triple of resource ids: the label string first, then the selected icon,
 * then the unselected icon, which the rail and bottom bar items in HomeSlotUi read in that order.
 */
package home

import app.navigation3.BillingTab
import app.navigation3.DashboardTab
import app.navigation3.DevicesTab
import app.navigation3.ProfileTab
import app.navigation3.TabBarItem
import app.navigation3.UsageTab

object FeatureStyles {

    /**
     * Label string and the two tab icons for a home tab.
     */
    @JvmStatic
    fun featureStyle(item: TabBarItem): Triple<Int, Int, Int> = item.resolveFeatureStyle()

    /**
     * Dashboard, Usage, Billing and Devices are matched by type and ProfileTab by equality. Any
     * other TabBarItem throws IllegalArgumentException, so a new tab must be added here before it
     * can be drawn.
     */
    private fun TabBarItem.resolveFeatureStyle(): Triple<Int, Int, Int> = when (this) {
        is DashboardTab -> Triple(
            R.string.tab_dashboard,
            R.drawable.ic_tab_dashboard_selected,
            R.drawable.ic_tab_dashboard
        )
        ProfileTab -> Triple(
            R.string.tab_profile,
            R.drawable.ic_tab_profile_selected,
            R.drawable.ic_tab_profile
        )
        is UsageTab -> Triple(
            R.string.tab_usage,
            R.drawable.ic_tab_usage_selected,
            R.drawable.ic_tab_usage
        )
        is BillingTab -> Triple(
            R.string.tab_billing,
            R.drawable.ic_tab_billing_selected,
            R.drawable.ic_tab_billing
        )
        is DevicesTab -> Triple(
            R.string.tab_devices,
            R.drawable.ic_tab_devices_selected,
            R.drawable.ic_tab_devices
        )
        else -> throw IllegalArgumentException("Unknown Feature: $this")
    }
}
