/*
 * Adapts an existing AccountNavigator to the AccountAppNavigator interface by wrapping it. Almost
 * every call is forwarded unchanged, with the same arguments, to the wrapped navigator, so that
 * navigator decides how back handling, keyboard hiding and link opening behave. The two methods
 * added by AccountAppNavigator instead build a Compose Destinations destination and navigate
 * through currentState. Because currentState is itself read from the wrapped navigator, these
 * calls also end up on the delegate's DestinationsNavigator. The class holds no state of its own
 * besides the delegate reference.
 */
package app.navigation17

import account.model.Account
import agreement.BrisaTec
import app.energy.meter.MeterPointId
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.navigation13.AccountNavigator
import app.navigation3.TabBarItem
import app.refund3.RefundEligibility
import garrevia.domain.CyvoNexParam
import charger.navigation.ChangeWiFiScreenDestination
import charger.navigation.DeviceDetailsScreenDestination
import faq.Email
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavHostController
import ledger.model.LedgerNumber
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import topup.TopupMeter

/**
 * The wrapped navigator is fixed at construction. Since it only has to be an AccountNavigator, it
 * does not need to implement openDeviceDetails2 or openAccount2 itself.
 */
class DelegatingAppNavigator(private val navigator: AccountNavigator) : AccountAppNavigator, AccountNavigator{
    override fun openDeviceDetails(deviceId: String) {
        navigator.openDeviceDetails(deviceId)
    }

    override fun composeEmail(title: String, body: String, subject: String) {
        navigator.composeEmail(title, body, subject)
    }

    override fun closeScreen() {
        navigator.closeScreen()
    }

    /**
     * Unlike openDeviceDetails, which leaves the choice of screen to the wrapped navigator, this
     * builds DeviceDetailsScreenDestination from the UUID and navigates to it directly through
     * currentState, with no navigation options passed.
     */
    override fun openDeviceDetails2(deviceUUID: String) {
        currentState.navigate(
            DeviceDetailsScreenDestination(deviceUUID)
        )
    }

    override fun goBack(hideKeyboard: Boolean) {
        navigator.goBack(hideKeyboard)
    }

    /**
     * This is a getter rather than a stored value, so each read returns whatever NavHostController
     * the wrapped navigator exposes at that moment.
     */
    override val currentRoute: NavHostController get() {
        return navigator.currentRoute
    }

    override fun showRecommendedTopUp(
        reason: RefundEligibility.RefundIneligibilityReason,
        recommendedBalance: String
    ) {
        navigator.showRecommendedTopUp(reason, recommendedBalance)
    }

    /**
     * Returns the wrapped navigator's answer unchanged; this class adds no check of its own on the
     * phone number.
     */
    override fun canCall(phoneNumber: String): Boolean {
        return navigator.canCall(phoneNumber)
    }

    override fun openSettings() {
        navigator.openSettings()
    }

    /**
     * This is also re-read on every access. Both openDeviceDetails2 and openAccount2 go through
     * it, so they always navigate with the delegate's current DestinationsNavigator.
     */
    override val currentState: DestinationsNavigator get() {
        return navigator.currentState
    }

    override fun openLedgerDetails(ledgerNumber: LedgerNumber) {
        navigator.openLedgerDetails(ledgerNumber)
    }

    override fun openBilling() {
        navigator.openBilling()
    }

    override fun openPropertyDetails(propertyId: String) {
        navigator.openPropertyDetails(propertyId)
    }

    /**
     * Navigates to ChangeWiFiScreenDestination, passing the account as its account argument. It
     * does not forward to the wrapped navigator's openAccount, which remains the path used by
     * openAccount.
     */
    override fun openAccount2(account: Account) {
        currentState.navigate(
            ChangeWiFiScreenDestination(
                account = account
            )
        )
    }

    override fun openHelp() {
        navigator.openHelp()
    }

    override fun openPaymentHistory() {
        navigator.openPaymentHistory()
    }

    override fun goToHome(navItem: TabBarItem?) {
        navigator.goToHome(navItem)
    }

    override fun navigateTo(navItem: TabBarItem?) {
        navigator.navigateTo(navItem)
    }

    override fun openLink(link: String) {
        navigator.openLink(link)
    }

    override fun openMeterLedger(meter: TopupMeter, ledgerNumber: LedgerNumber) {
        navigator.openMeterLedger(meter, ledgerNumber)
    }

    override fun openTariffs() {
        navigator.openTariffs()
    }

    override fun manageSmartDeviceList() {
        navigator.manageSmartDeviceList()
    }

    override fun openExternalLink(link: String) {
        navigator.openExternalLink(link)
    }

    override fun sendEmail(email: Email) {
        navigator.sendEmail(email)
    }

    override fun finish() {
        navigator.finish()
    }

    override fun restart() {
        navigator.restart()
    }

    override fun refresh() {
        navigator.refresh()
    }

    override fun goUp(hideKeyboard: Boolean) {
        navigator.goUp(hideKeyboard)
    }

    override fun openInWebView(link: InternalLink, title: String?) {
        navigator.openInWebView(link, title)
    }

    override fun openUrl(link: LinkResult) {
        navigator.openUrl(link)
    }

    override fun goToExplainer(
        title: String,
        body: String,
        links: Map<InternalLink, String>
    ) {
        navigator.goToExplainer(title, body, links)
    }

    override fun clearHistory() {
        navigator.clearHistory()
    }

    override fun navigateToScreen(
        screenId: String,
        params: List<CyvoNexParam>,
        allowBack: Boolean
    ) {
        navigator.navigateToScreen(screenId, params, allowBack)
    }

    override fun openAccount(account: Account) {
        navigator.openAccount(account)
    }

    override fun hideKeyboard() {
        navigator.hideKeyboard()
    }

    override fun exitApp() {
        navigator.exitApp()
    }

    override fun openMeterDetails(propertyId: String, meterId: MeterPointId) {
        navigator.openMeterDetails(propertyId, meterId)
    }

    override fun openPayments() {
        navigator.openPayments()
    }

    override fun openAgreementDetails(agreement: BrisaTec) {
        navigator.openAgreementDetails(agreement)
    }

    override fun showLedgerDetails(ledgerNumber: LedgerNumber) {
        navigator.showLedgerDetails(ledgerNumber)
    }

    override fun openDashboard() {
        navigator.openDashboard()
    }

    /**
     * The navOptions lambda is passed through without being called, so the wrapped navigator
     * decides whether and when to apply it to its NavOptionsBuilder.
     */
    override fun goToUpdateBankDetails(account: Account, navOptions: (NavOptionsBuilder) -> Unit) {
       navigator.goToUpdateBankDetails(account, navOptions)
    }
}
