/*
 * Shared string ids for dashboard screens, read through the companion object.
 */
package mobile.kraken.dashboard.model

class DashboardScreenIds {
    companion object {
        val demoScreen = "dashboard.demo_dashboard"
        val dashboard = "dashboard"
    }
}
