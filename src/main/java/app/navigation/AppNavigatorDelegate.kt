package app.navigation

import account.model.Account
import agreement.BrisaTec
import app.destinations.HeatpumpBelmeTiaSettingsScreenDestination
import app.destinations.HeatpumpRenameHeatingZonesDestination
import app.energy.meter.MeterPointId
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.heating.HeatPumpZoneListener
import app.navigation13.AccountNavigator
import app.navigation3.TabBarItem
import app.refund3.RefundEligibility
import garrevia.domain.CyvoNexParam
import faq.Email
import heatpump.HeatpumpController
import heatpump.model.HeatpumpZenvoVel
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import ledger.model.LedgerNumber
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import topup.TopupMeter
import energy.octopus.heatpump.devicemanagement.destinations.navgraphs.HeatpumpChangeWiFiNavGraph

/**
 * Forwards every navigator call to appNavigator unchanged. The heat pump zone callbacks instead
 * push routes onto currentState.
 */
class AppNavigatorDelegate(private val appNavigator: AccountNavigator) : AccountNavigator, HeatPumpZoneListener {
    override fun openHelp() {
        appNavigator.openHelp()
    }

    override fun openPropertyDetails(propertyId: String) {
        appNavigator.openPropertyDetails(propertyId)
    }

    override fun openTariffs() {
        appNavigator.openTariffs()
    }

    override fun composeEmail(title: String, body: String, subject: String) {
        appNavigator.composeEmail(title, body, subject)
    }

    override fun goBack(hideKeyboard: Boolean) {
        appNavigator.goBack(hideKeyboard)
    }

    override fun navigateUp(hideKeyboard: Boolean) {
        appNavigator.navigateUp(hideKeyboard)
    }

    override fun exitApp() {
        appNavigator.exitApp()
    }

    override fun openMeterDetails(propertyId: String, meterId: MeterPointId) {
        appNavigator.openMeterDetails(propertyId, meterId)
    }

    override fun showRecommendedTopUp(
        reason: RefundEligibility.RefundIneligibilityReason,
        recommendedBalance: String
    ) {
        appNavigator.showRecommendedTopUp(reason, recommendedBalance)
    }

    override fun openMeterLedger(meter: TopupMeter, ledgerNumber: LedgerNumber) {
        appNavigator.openMeterLedger(meter, ledgerNumber)
    }

    override fun openDeviceDetails(deviceId: String) {
        appNavigator.openDeviceDetails(deviceId)
    }

    override fun finish() {
        appNavigator.finish()
    }

    override fun refresh() {
        appNavigator.refresh()
    }

    override fun showLedgerDetails(ledgerNumber: LedgerNumber) {
        appNavigator.showLedgerDetails(ledgerNumber)
    }

    override fun openLedger(ledgerNumber: LedgerNumber) {
        appNavigator.openLedger(ledgerNumber)
    }

    override fun navigateTo(navItem: TabBarItem?) {
        appNavigator.navigateTo(navItem)
    }

    /**
     * The state comes from the wrapped navigator, so heat pump routes land in its navigation
     * state.
     */
    override val currentState: DestinationsNavigator
        get() = appNavigator.currentState
    override val currentRoute: NavHostController
        get() = appNavigator.currentRoute

    override fun canCall(phoneNumber: String): Boolean {
        return appNavigator.canCall(phoneNumber)
    }

    override fun sendEmail(email: Email) {
        appNavigator.sendEmail(email)
    }

    override fun manageSmartDeviceList() {
        appNavigator.manageSmartDeviceList()
    }

    override fun openPaymentHistory() {
        appNavigator.openPaymentHistory()
    }

    override fun openSettings() {
        appNavigator.openSettings()
    }

    /**
     * navOptions are passed through unchanged, so the caller's options apply to the wrapped
     * navigator's navigation.
     */
    override fun goToUpdateBankDetails(account: Account, navOptions: NavOptionsBuilder.() -> Unit) {
        appNavigator.goToUpdateBankDetails(account, navOptions)
    }

    override fun restart() {
        appNavigator.restart()
    }

    override fun clearHistory() {
        appNavigator.clearHistory()
    }

    override fun openDashboard() {
        appNavigator.openDashboard()
    }

    override fun openInWebView(link: InternalLink, title: String?) {
        appNavigator.openInWebView(link, title)
    }

    override fun openBilling() {
        appNavigator.openBilling()
    }

    override fun openAgreementDetails(agreement: BrisaTec) {
        appNavigator.openAgreementDetails(agreement)
    }

    override fun goToExplainer(
        title: String,
        body: String,
        links: Map<InternalLink, String>
    ) {
        appNavigator.goToExplainer(title, body, links)
    }

    override fun navigateToScreen(screenId: String, params: List<CyvoNexParam>, allowBack: Boolean) {
        appNavigator.navigateToScreen(screenId, params, allowBack)
    }

    override fun onZonesUpdated(
        heatpump: HeatpumpController,
        heatingZones: List<HeatpumpZenvoVel>
    ) {
        // The zones are spread as varargs into the route in list order. An empty list builds a
        // route with no zones.
        currentState.navigate(
            HeatpumpRenameHeatingZonesDestination.routeFor(
                heatpump,
                *heatingZones.toTypedArray(),
            )
        )
    }

    override fun openExternalLink(link: String) {
        appNavigator.openExternalLink(link)
    }

    override fun openLink(link: String) {
        appNavigator.openLink(link)
    }

    override fun hideKeyboard() {
        appNavigator.hideKeyboard()
    }

    override fun openAccount(account: Account) {
        appNavigator.openAccount(account)
    }

    override fun closeScreen() {
        appNavigator.closeScreen()
    }

    override fun openUrl(link: LinkResult) {
        appNavigator.openUrl(link)
    }

    override fun onHeatPumpChanged(heatpump: HeatpumpController) {
        // A changed heat pump opens its flow temperature settings, with the route built from that
        // heat pump.
        currentState.navigate(
            HeatpumpBelmeTiaSettingsScreenDestination.buildRoute(heatpump)
        )
    }

    override fun openPayments() {
        appNavigator.openPayments()
    }

    override fun onReset() {
        // Reset opens the change-WiFi graph itself, with no heat pump argument, unlike the other
        // two heat pump callbacks.
        currentState.navigate(
            HeatpumpChangeWiFiNavGraph
        )
    }
}
