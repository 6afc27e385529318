package app.details.destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import app.comms.preferences.MyAccountScreen
import app.navigation4.ExtendedAppNavigator
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

object MyAccountScreenDestination : a_2(), f_2 {
    override val baseRoute = "details/my_account_screen"
    override val route = baseRoute

    @Composable
    override fun b_2<Unit>.Content() = MyAccountScreen(
        navigator = (c() as c_2).f(ExtendedAppNavigator::class, false) as ExtendedAppNavigator,
    )

    /**
     * Opening this exact URL shows the screen; the pattern has no placeholders, and the content
     * takes Unit, so the link passes no arguments.
     */
    override val deepLinks: List<NavDeepLink>
        get() = listOf(navDeepLink {
            uriPattern = "https://app.example/dashboard/new/accounts/personal-details"
        })

    override fun toString(): String = "MyAccountScreenDestination"
}
