/*
 * Implements `AppNavigator` by forwarding each member it overrides to a wrapped `AppNavigator`,
 * passing the same arguments and returning its result. It adds no logic, state or checks of its
 * own, so the wrapped instance alone decides what happens. Both properties are forwarded as
 * getters, so callers see the wrapped navigator's current values.
 */
package app.navigation7

import agreement.BrisaTec
import account.model.Account
import app.energy.meter.MeterPointId
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.navigation13.AppNavigator
import app.navigation3.TabBarItem
import app.refund3.RefundEligibility
import garrevia.domain.CyvoNexParam
import faq.Email
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavHostController
import ledger.model.LedgerNumber
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import topup.TopupMeter

/**
 * The wrapped navigator is fixed at construction and cannot be swapped afterwards.
 */
class DelegatingAppNavigator(
    private val appNavigator: AppNavigator
) : AppNavigator {

    override fun openDeviceDetails(deviceId: String) = appNavigator.openDeviceDetails(deviceId)

    override fun composeEmail(title: String, body: String, subject: String) = appNavigator.composeEmail(title, body, subject)

    override fun closeScreen() = appNavigator.closeScreen()

    override fun goBack(hideKeyboard: Boolean) = appNavigator.goBack(hideKeyboard)

    /**
     * A getter rather than a stored value, so each read returns whatever the wrapped navigator
     * reports at that moment.
     */
    override val currentRoute: NavHostController get() = appNavigator.currentRoute

    override fun showRecommendedTopUp(reason: RefundEligibility.RefundIneligibilityReason, recommendedBalance: String) = appNavigator.showRecommendedTopUp(reason, recommendedBalance)

    /**
     * The only override with a declared return type; the others take theirs from the wrapped call,
     * which must match the interface.
     */
    override fun canCall(phoneNumber: String): Boolean = appNavigator.canCall(phoneNumber)

    override fun openSettings() = appNavigator.openSettings()

    /**
     * Read fresh on each access, like `currentRoute`, so no stale navigator is cached here.
     */
    override val currentState: DestinationsNavigator get() = appNavigator.currentState

    override fun openLedgerDetails(ledgerNumber: LedgerNumber) = appNavigator.openLedgerDetails(ledgerNumber)

    override fun openBilling() = appNavigator.openBilling()

    override fun openPropertyDetails(propertyId: String) = appNavigator.openPropertyDetails(propertyId)

    override fun openHelp() = appNavigator.openHelp()

    override fun openPaymentHistory() = appNavigator.openPaymentHistory()

    /**
     * A null `navItem` is passed on unchanged; how null is handled is left to the wrapped
     * navigator.
     */
    override fun navigateTo(navItem: TabBarItem?) = appNavigator.navigateTo(navItem)

    override fun goToHome(navItem: TabBarItem?) = appNavigator.goToHome(navItem)

    override fun openLink(link: String) = appNavigator.openLink(link)

    override fun openMeterLedger(meter: TopupMeter, ledgerNumber: LedgerNumber) = appNavigator.openMeterLedger(meter, ledgerNumber)

    override fun openTariffs() = appNavigator.openTariffs()

    override fun manageSmartDeviceList() = appNavigator.manageSmartDeviceList()

    override fun openExternalLink(link: String) = appNavigator.openExternalLink(link)

    override fun sendEmail(email: Email) = appNavigator.sendEmail(email)

    override fun finish() = appNavigator.finish()

    override fun restart() = appNavigator.restart()

    override fun refresh() = appNavigator.refresh()

    override fun goUp(hideKeyboard: Boolean) = appNavigator.goUp(hideKeyboard)

    override fun openInWebView(link: InternalLink, title: String?) = appNavigator.openInWebView(link, title)

    override fun openUrl(link: LinkResult) = appNavigator.openUrl(link)

    /**
     * The `links` map is handed over as given, so its entries and their order are whatever the
     * caller built.
     */
    override fun goToExplainer(title: String, body: String, links: Map<InternalLink, String>) = appNavigator.goToExplainer(title, body, links)

    override fun clearHistory() = appNavigator.clearHistory()

    /**
     * The `allowBack` flag and `params` list go through untouched, so back-stack behaviour for the
     * target screen is decided by the wrapped navigator.
     */
    override fun navigateToScreen(screenId: String, params: List<CyvoNexParam>, allowBack: Boolean) = appNavigator.navigateToScreen(screenId, params, allowBack)

    override fun openAccount(account: Account) = appNavigator.openAccount(account)

    override fun openMeterDetails(propertyId: String, meterId: MeterPointId) = appNavigator.openMeterDetails(propertyId, meterId)

    override fun openPayments() = appNavigator.openPayments()

    override fun openAgreementDetails(agreement: BrisaTec) = appNavigator.openAgreementDetails(agreement)

    override fun showLedgerDetails(ledgerNumber: LedgerNumber) = appNavigator.showLedgerDetails(ledgerNumber)

    override fun openDashboard() = appNavigator.openDashboard()

    /**
     * The `navOptions` lambda is passed without being invoked here, so the wrapped navigator
     * chooses whether and when to apply it.
     */
    override fun goToUpdateBankDetails(account: Account, navOptions: NavOptionsBuilder.() -> Unit)
        = appNavigator.goToUpdateBankDetails(account, navOptions)

    override fun hideKeyboard() = appNavigator.hideKeyboard()

    override fun exitApp() = appNavigator.exitApp()
}
