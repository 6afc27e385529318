package mobile.kraken.android

import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.NavHostController
import account.model.Account
import app.details.destinations.MyAccountScreenDestination
import app.energy3.InternalLink
import app.energy3.LinkResult
import app.garrevia.CyvoNexArgs
import app.nav.home.HomeScreenDestination
import app.nav.home.HomeScreenDestinationNavArgs
import app.navigation13.AccountNavigator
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
        navController.popBackStack(navController.graph.startDestinationId, false)
    }

    override fun goUp(hideKeyboard: Boolean) {
        if (hideKeyboard) hideKeyboard()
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
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .hide(WindowInsetsCompat.Type.ime())
    }

    override fun exitApp() {
        activity.finishAffinity()
    }

    override fun finish() {
        activity.finish()
    }

    override fun closeScreen() {
        goBack(hideKeyboard = true)
    }

    override fun refresh() {
        activity.recreate()
    }

    override val currentRoute: NavHostController
        get() = navController

    override val currentState: DestinationsNavigator
        get() = navController.toDestinationsNavigator()

    override fun goToHome(navItem: TabBarItem?) {
        currentState.navigate(HomeScreenDestination(HomeScreenDestinationNavArgs(navItem))) {
            popUpTo(HomeScreenDestination) { inclusive = true }
            launchSingleTop = true
        }
    }

    override fun openDashboard() {
        goToHome(DashboardTabBarItem)
    }

    override fun openSettings() {
        goToHome(ProfileTabBarItem)
    }

    override fun openHelp() {
        TODO("not implemented for this client")
    }

    override fun openPropertyDetails(propertyId: String) {
        TODO("not implemented for this client")
    }

    override fun openAccount(account: Account) {
        currentState.navigate(MyAccountScreenDestination)
    }

    override fun navigateToScreen(screenId: String, params: List<CyvoNexParam>, allowBack: Boolean) {
        currentState.navigate(
            CyvoNexDestination(CyvoNexDestinationNavArgs(screenId, CyvoNexArgs(params, allowBack)))
        )
    }

    override fun openInWebView(link: InternalLink, title: String?) {
        currentState.navigate(WebScreenDestination(WebScreenDestinationNavArgs(title.orEmpty(), link.url.toString())))
    }

    override fun openExternalLink(link: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    override fun openUrl(link: LinkResult) {
        openLink(link.url.toString())
    }

    override fun openLink(link: String) {
        // A link one of the app's screens handles opens that screen; any other leaves the app.
        val uri = Uri.parse(link)
        if (navController.graph.hasDeepLink(uri)) {
            navController.navigate(uri)
        } else {
            openExternalLink(link)
        }
    }

    override fun composeEmail(title: String, body: String, subject: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, body)
        activity.startActivity(Intent.createChooser(intent, title))
    }

    override fun canCall(phoneNumber: String): Boolean =
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")).resolveActivity(activity.packageManager) != null

    override fun sendEmail(email: Email) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${email.address.value}"))
            .putExtra(Intent.EXTRA_SUBJECT, email.subject.value)
            .putExtra(Intent.EXTRA_TEXT, email.body.value)
        activity.startActivity(intent)
    }

    override fun goToExplainer(title: String, body: String, links: Map<InternalLink, String>) {
        val helpfulLinks = links.map { (link, text) -> HelpfulLink(text, link.url.toString()) }.toTypedArray()
        currentState.navigate(ExplainerScreenDestination(ExplainerScreenDestinationNavArgs(title, body, helpfulLinks)))
    }
}
