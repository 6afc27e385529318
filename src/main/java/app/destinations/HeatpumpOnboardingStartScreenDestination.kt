package app.destinations

import androidx.compose.runtime.Composable
import app.heatpump.onboarding.HeatpumpOnboardingStartScreen
import app.navigation18.AppNavigationActions
import androidx.navigation.NavDeepLink
import androidx.navigation.navDeepLink
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

internal object HeatpumpOnboardingStartScreenDestination : a_2(), f_2 {
  override val baseRoute: String = "flapjack/heatpump_onboarding_start_screen"

  override val route: String = HeatpumpOnboardingStartScreenDestination.baseRoute

  /**
   * The screen can also be opened from an https deep link. The pattern has no placeholders,
   * matching the argument-free route.
   */
  override val deepLinks: List<NavDeepLink>
    get() = listOf(navDeepLink { b("https://company.example/app/devices/setup-heatpump") })

  @Composable
  override fun b_2<Unit>.c() {
    val host = c() as c_2
    val appNavigationActions =
        host.f(AppNavigationActions::class, false) as
            AppNavigationActions
    HeatpumpOnboardingStartScreen(actions = appNavigationActions  )
  }

  /**
   * Unlike the sibling destinations, this one defines no invoke() helper.
   */
  override fun toString(): String = "HeatpumpOnboardingStartScreenDestination"
}
