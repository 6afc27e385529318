/*
 * Implementers must supply openDashboard, while openBilling throws NotImplementedError unless it
 * is overridden.
 */
package app.navigation13

interface DashboardNavigation {
    fun openDashboard()

    fun openBilling() {
        TODO("not implemented for this client")
    }
}
