package app.navigation13

import app.energy3.InternalLink
import app.energy3.LinkResult
import app.navigation3.TabBarItem
import garrevia.domain.CyvoNexParam
import destinations.DestinationsNavigator
import faq.Email
import ledger.model.LedgerNumber
import androidx.navigation.NavHostController

interface AccountNavigator : NavigationDefaults, DashboardNavigation, PaymentNavigation, AgreementNavigation, MeterNavigation, PropertyNavigation, AccountDetailsNavigation {
    /**
     * Throws NotImplementedError unless overridden, for clients without smart device list
     * management.
     */
    fun manageSmartDeviceList() {
        TODO("Client does not support the Smart Device List Management feature")
    }

    fun restart()

    fun clearHistory()

    /**
     * hideKeyboard defaults to true for both goUp and goBack.
     */
    fun goUp(hideKeyboard: Boolean = true)

    fun goBack(hideKeyboard: Boolean = true)

    fun hideKeyboard()

    fun exitApp()

    fun finish()

    fun closeScreen()

    fun refresh()

    val currentRoute: NavHostController

    val currentState: DestinationsNavigator

    fun goToHome(navItem: TabBarItem? = null)

    /**
     * Opens home on the given tab, as [goToHome] does.
     */
    fun navigateTo(navItem: TabBarItem?) = goToHome(navItem)

    /**
     * Leaves the current screen, as [goUp] does.
     */
    fun navigateUp(hideKeyboard: Boolean = true) = goUp(hideKeyboard)

    /**
     * Goes back from the current screen, as [goBack] does.
     */
    fun navigateBack(hideKeyboard: Boolean = true) = goBack(hideKeyboard)

    /**
     * Opens the details of a ledger, as [openLedgerDetails] does.
     */
    fun openLedger(ledgerNumber: LedgerNumber) = openLedgerDetails(ledgerNumber)

    fun navigateToScreen(screenId: String, params: List<CyvoNexParam>, allowBack: Boolean)

    fun openSettings()

    fun openHelp()

    /**
     * Contact us and the FAQs throw NotImplementedError unless overridden, like the other screens a
     * client may lack.
     */
    fun openContactUs() {
        TODO("not implemented for this client")
    }

    fun openFaq() {
        TODO("not implemented for this client")
    }

    fun openInWebView(link: InternalLink, title: String?)

    fun openExternalLink(link: String)

    fun openUrl(link: LinkResult)

    fun openLink(link: String)

    fun composeEmail(title: String, body: String, subject: String)

    fun canCall(phoneNumber: String): Boolean

    fun sendEmail(email: Email)

    fun goToExplainer(title: String, body: String, links: Map<InternalLink, String> = emptyMap())

    /**
     * Closes the current screen, as [closeScreen] does.
     */
    fun close() = closeScreen()

    /**
     * Opens home on its first tab, as [goToHome] does without a tab.
     */
    fun goHome() = goToHome()

    /**
     * Opens home on the given tab, as [goToHome] does.
     */
    fun openTab(navItem: TabBarItem) = goToHome(navItem)

    /**
     * Opens a help link, as [openUrl] does.
     */
    fun openHelpLink(link: LinkResult) = openUrl(link)

    /**
     * Opens a page of the website in the app's web view under [title], as [openInWebView] does.
     */
    fun goToWebsite(link: InternalLink, title: String?) = openInWebView(link, title)

    /**
     * The system settings screens, the usage settings and a plain message throw
     * NotImplementedError unless overridden, for clients without them.
     */
    fun openAppSettings() {
        TODO("not implemented for this client")
    }

    fun openBluetoothSettings() {
        TODO("not implemented for this client")
    }

    fun openLocationSettings() {
        TODO("not implemented for this client")
    }

    fun openNotificationSettings() {
        TODO("not implemented for this client")
    }

    fun openUsageSettings() {
        TODO("not implemented for this client")
    }

    fun showMessage(title: String, message: String) {
        TODO("not implemented for this client")
    }
}
