/*
 * Implements the account navigator over one activity and its nav controller, along three routes.
 * In-app screens are reached through currentState, a destinations navigator wrapped around
 * navController. System settings, links, calls and e-mails go out as intents started from the
 * activity. Billing, payment, support and agreement screens are handed to four helper navigators,
 * each built lazily with this navigator as its host. Going back and going up both finish the
 * activity once the controller has nothing left to pop, and a link is checked against the graph's
 * deep links before it leaves the app.
 */
package mobile.kraken.android

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import account.model.Account
import agreement.BrisaTec
import app.android.openAppSettings
import app.destinations.ContactDeeplinkTargetScreenDestination
import app.destinations.FAQsScreenDestination
import app.energy.meter.MeterPointId
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.garrevia.CyvoNexArgs
import app.nav.home.HomeScreenDestination
import app.nav.home.HomeScreenDestinationNavArgs
import app.navigation13.AccountNavigator
import app.navigation6.AgreementNavigator
import app.navigation6.PaymentNavigator
import app.navigation6.SettingsNavigator
import app.navigation6.SupportNavigator
import app.refund3.RefundEligibility.RefundIneligibilityReason
import app.navigation3.DashboardTabBarItem
import app.navigation3.ProfileTabBarItem
import app.navigation3.TabBarItem
import app.web.destinations.WebScreenDestination
import app.web.destinations.WebScreenDestinationNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.utils.toDestinationsNavigator
import explainer.HelpfulLink
import explainer2.ExplainerScreenDestination
import explainer2.ExplainerScreenDestinationNavArgs
import faq.Email
import garrevia.destinations.CyvoNexDestination
import garrevia.destinations.CyvoNexDestinationNavArgs
import garrevia.domain.CyvoNexParam
import ledger.model.LedgerNumber
import meterreading.MeterReadingHistoryDestination
import meterreading.destinations.MeterReadingScreenDestination
import meterreading.destinations.MeterSelectionScreenDestination
import energy.octopus.devicemanagement.settings.destinations.navgraphs.OEDeviceManagementSettingsGraph
import topup.TopupMeter

/**
 * The app's navigator over the main activity and its nav controller: screens are pushed onto
 * [navController]; links, e-mails and calls leave the app through [activity].
 */
class FlapjackNavigator(
    val activity: ComponentActivity,
    val navController: NavHostController,
) : AccountNavigator {

    override fun restart() {
        // A new task from the launch intent: the app starts again from its first screen.
        activity.startActivity(Intent.makeRestartActivityTask(activity.intent.component))
        activity.finish()
    }

    override fun clearHistory() {
        // Pops to the start destination and keeps it; if the start destination is not on the back
        // stack, nothing is popped.
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    override fun goUp(hideKeyboard: Boolean) {
        if (hideKeyboard) hideKeyboard()
        // navigateUp follows the graph's parent rather than the back stack; it returns false when
        // there is nowhere up to go, and then the activity closes.
        if (!navController.navigateUp()) {
            activity.finish()
        }
    }

    override fun goBack(hideKeyboard: Boolean) {
        if (hideKeyboard) hideKeyboard()
        // Leaves the activity once nothing is left on the back stack.
        if (!navController.popBackStack()) {
            activity.finish()
        }
    }

    override fun hideKeyboard() {
        // The insets controller hides the soft keyboard for the whole window, whichever view holds
        // focus.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .hide(WindowInsetsCompat.Type.ime())
    }

    override fun exitApp() {
        // Unlike finish, this also finishes the activities below it in the task that share its
        // affinity.
        activity.finishAffinity()
    }

    override fun finish() {
        activity.finish()
    }

    override fun closeScreen() {
        // The keyboard is always hidden here, and, as with goBack, the activity closes when the
        // back stack is empty.
        goBack(hideKeyboard = true)
    }

    override fun refresh() {
        // The activity is destroyed and created again, so its content is composed afresh.
        activity.recreate()
    }

    /**
     * Gives the controller itself, not a route.
     */
    override val currentRoute: NavHostController
        get() = navController

    /**
     * A new wrapper is made on each read, always over the same controller.
     */
    override val currentState: DestinationsNavigator
        get() = navController.toDestinationsNavigator()

    override fun goToHome(navItem: TabBarItem?) {
        // popUpTo with inclusive removes any home screen and everything above it, and single top
        // keeps a second home from stacking: a stack of Home, A, B ends as one Home on the chosen
        // tab.
        currentState.navigate(HomeScreenDestination(HomeScreenDestinationNavArgs(navItem))) {
            popUpTo(HomeScreenDestination) { inclusive = true }
            launchSingleTop = true
        }
    }

    override fun openDashboard() {
        // Both tab shortcuts go through goToHome, so they too clear the stack down to one home
        // screen.
        goToHome(DashboardTabBarItem)
    }

    override fun openSettings() {
        goToHome(ProfileTabBarItem)
    }

    /**
     * Help is the FAQs screen, as the contact screen's Help experience opens it too.
     */
    override fun openHelp() {
        openFaq()
    }

    /**
     * Property details open on the property's meter reading history.
     */
    override fun openPropertyDetails(propertyId: String) {
        openMeterReadingHistory(propertyId)
    }

    override fun openContactUs() {
        currentState.navigate(ContactDeeplinkTargetScreenDestination)
    }

    override fun openFaq() {
        currentState.navigate(FAQsScreenDestination)
    }

    override fun manageSmartDeviceList() {
        // With a nav graph as the destination, navigation opens at that graph's start screen.
        currentState.navigate(OEDeviceManagementSettingsGraph)
    }

    // Billing, payment and agreement screens: the same entry points the composite navigator uses.
    private val billingEntrypoint by lazy { PaymentNavigator(this) }
    /**
     * Each helper is built on first use and then kept; all four take this navigator to navigate
     * with.
     */
    private val paymentsEntrypoint by lazy { SettingsNavigator(this) }
    private val supportEntrypoint by lazy { SupportNavigator(this) }
    private val agreementEntrypoint by lazy { AgreementNavigator(this) }

    /**
     * Ledger details, recommended top-up and bank details go to the PaymentNavigator, while
     * openLedgerDetails below goes to the SettingsNavigator instead.
     */
    override fun showLedgerDetails(ledgerNumber: LedgerNumber) =
        billingEntrypoint.showLedgerDetails(ledgerNumber)

    override fun showRecommendedTopUp(reason: RefundIneligibilityReason, recommendedBalance: String) =
        billingEntrypoint.showRecommendedTopUp(reason, recommendedBalance)

    /**
     * The caller's nav options are passed on unchanged.
     */
    override fun goToUpdateBankDetails(account: Account, navOptions: NavOptionsBuilder.() -> Unit) =
        billingEntrypoint.goToUpdateBankDetails(account, navOptions)

    override fun openBilling() = supportEntrypoint.openBilling()

    override fun openPayments() = paymentsEntrypoint.openPayments()

    override fun openLedgerDetails(ledgerNumber: LedgerNumber) = paymentsEntrypoint.openLedgerDetails(ledgerNumber)

    override fun openMeterLedger(meter: TopupMeter, ledgerNumber: LedgerNumber) =
        paymentsEntrypoint.openMeterLedger(meter, ledgerNumber)

    override fun openDeviceDetails(deviceId: String) = paymentsEntrypoint.openDeviceDetails(deviceId)

    override fun openTariffs() = agreementEntrypoint.openTariffs()

    override fun openAgreementDetails(agreement: BrisaTec) = agreementEntrypoint.openAgreementDetails(agreement)

    /**
     * The meter reading flow starting from the choice of meter.
     */
    override fun openPaymentHistory() {
        currentState.navigate(MeterSelectionScreenDestination)
    }

    override fun openMeterDetails(propertyId: String, meterId: MeterPointId) {
        // The destination builds its route string from the property id and the meter id.
        currentState.navigate(MeterReadingScreenDestination.createRoute(propertyId, meterId))
    }

    override fun openSubmitMeterReading(meterId: MeterPointId?, propertyId: String?) {
        // Without both a meter and its property, the reading starts from the choice of meter.
        if (meterId != null && propertyId != null) {
            openMeterDetails(propertyId, meterId)
        } else {
            // For example, a meter id with no property id opens the meter selection screen.
            openPaymentHistory()
        }
    }

    override fun openMeterReadingHistory(propertyId: String) {
        currentState.navigate(MeterReadingHistoryDestination.buildRoute(propertyId))
    }

    override fun openAppSettings() {
        activity.openAppSettings()
    }

    override fun openBluetoothSettings() {
        activity.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS))
    }

    override fun openLocationSettings() {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun openNotificationSettings() {
        // EXTRA_APP_PACKAGE names this app, so the settings page opens on this app's notification
        // settings.
        activity.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        )
    }

    override fun showMessage(title: String, message: String) {
        // A plain dialog: the OK button has no listener, so tapping it only dismisses the dialog.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** The account's referral history (its only caller is the dashboard's referrals card), as `app.account.nav.AccountNavigator` opens it. */
    override fun openAccount(account: Account) {
        // A new AccountNavigator is built over the current destinations navigator on each call.
        app.account.nav.AccountNavigator(currentState).openAccount(account)
    }

    override fun navigateToScreen(screenId: String, params: List<CyvoNexParam>, allowBack: Boolean) {
        // The screen id, its params and whether back is allowed all travel as one set of nav args.
        currentState.navigate(
            CyvoNexDestination(CyvoNexDestinationNavArgs(screenId, CyvoNexArgs(params, allowBack)))
        )
    }

    override fun openInWebView(link: InternalLink, title: String?) {
        // A signed-in page opens in the authenticated web screen, which hands the page the session's tokens.
        if (link is app.energy3.AuthenticatedInternalLink) {
            // Returning here keeps the plain web screen from also being opened.
            return currentState.navigate(
                app.web.destinations.AuthenticatedWebScreenDestination.buildRoute(
                    title.orEmpty(), link.url.toString(), link.domain, link.path, link.token, link.refreshToken,
                )
            )
        }
        // A null title becomes an empty string, and the link's URL is passed as text.
        currentState.navigate(WebScreenDestination(WebScreenDestinationNavArgs(title.orEmpty(), link.url.toString())))
    }

    override fun openExternalLink(link: String) {
        // ACTION_VIEW lets the system choose which app handles the link.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun openUrl(link: LinkResult) {
        // Because this goes through openLink, a URL that matches one of the app's deep links stays
        // in the app.
        openLink(link.url.toString())
    }

    override fun openLink(link: String) {
        // A link one of the app's screens handles opens that screen; any other leaves the app.
        val uri = Uri.parse(link)
        if (navController.graph.hasDeepLink(uri)) {
            // For example, a link that matches a deep link declared in the graph navigates there
            // directly instead of starting a browser.
            navController.navigate(uri)
        } else {
            openExternalLink(link)
        }
    }

    override fun composeEmail(title: String, body: String, subject: String) {
        // The mailto URI carries no address, so the user fills in the recipient; title names the
        // chooser, not the mail.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    /**
     * Only checks that some app can dial the number; no call is started.
     */
    override fun canCall(phoneNumber: String): Boolean =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).resolveActivity(activity.packageManager) != null

    override fun sendEmail(email: Email) {
        // Unlike composeEmail, the address goes into the mailto URI and the intent starts without
        // a chooser.
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email.address.value}"))
            .putExtra(Intent.EXTRA_SUBJECT, email.subject.value)
            .putExtra(Intent.EXTRA_TEXT, email.body.value)
        activity.startActivity(intent)
    }

    override fun goToExplainer(title: String, body: String, links: Map<InternalLink, String>) {
        // Each link and its text become one helpful link, in the map's iteration order, collected
        // into an array for the nav args.
        val helpfulLinks = links.map { (link, text) -> HelpfulLink(text, link.url.toString()) }.toTypedArray()
        currentState.navigate(ExplainerScreenDestination(ExplainerScreenDestinationNavArgs(title, body, helpfulLinks)))
    }
}
