/*
 * Declares the heat-pump onboarding entry screen as a navigation destination that can be reached
 * by its fixed route or by an external link. Content resolves AppNavigationActions from the
 * destination's dependencies and hands it to the screen.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.heatpump.onboarding.HeatpumpOnboardingStartScreen
import app.navigation18.AppNavigationActions
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

internal object HeatpumpOnboardingStartScreenDestination : BaseRoute(), DirectionDestinationSpec {
  override val baseRoute: String = "flapjack/heatpump_onboarding_start_screen"

  override val route: String = HeatpumpOnboardingStartScreenDestination.baseRoute

  /**
   * The URI pattern has no placeholders, so only that exact address matches and no argument is
   * extracted from it. The getter builds a new list on each read.
   */
  override val deepLinks: List<NavDeepLink>
    get() = listOf(navDeepLink { uriPattern = "https://company.example/app/devices/setup-heatpump" })

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val host = buildDependencies()
    val appNavigationActions =
        host.require<AppNavigationActions>(false) as
            AppNavigationActions
    HeatpumpOnboardingStartScreen(navigator = appNavigationActions  )
  }

  override fun toString(): String = "HeatpumpOnboardingStartScreenDestination"
}
