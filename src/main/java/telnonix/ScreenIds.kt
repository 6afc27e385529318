/*
 * Keeps fixed screen identifier strings in a companion object, so they are read without an
 * instance.
 */
package telnonix

class ScreenIds {
    companion object {
        private val demoDashboardId = "dashboard.demo_dashboard"

        val homeDefaultId = "home.default"
        val homeAlertsId = "home.alerts"
        val devicesTariffsId = "dashboard.devices.tariffs"
        val devicesTopId = "devices.top"
        val devicesBottomId = "devices.bottom"
    }
}
