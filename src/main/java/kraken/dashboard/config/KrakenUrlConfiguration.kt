/*
 * Collects dashboard links by purpose; forgottenPassword and aboutUs are non-nullable and must
 * always be supplied, while the other eight links may be null.
 */
package kraken.dashboard.config

data class KrakenUrlConfiguration(
    val registration: DashboardLink?,
    val forgottenEmail: DashboardLink?,
    val forgottenPassword: DashboardLink,
    val aboutUs: DashboardLink,
    val feedback: DashboardLink?,
    val moveOut: DashboardLink?,
    val registerSmartMeterInterest: DashboardLink?,
    val bookSmartMeterInstallation: DashboardLink?,
    val updateBillingAddress: DashboardLink?,
    val priorityServiceRegister: DashboardLink?,
)
