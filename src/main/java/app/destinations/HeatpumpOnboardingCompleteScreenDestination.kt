package app.destinations

import androidx.compose.runtime.Composable
import app.heatpump.onboarding.HeatpumpOnboardingCompleteScreen
import app.navigation18.AppNavigationActions
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

/**
 * The destination has no arguments, so route and baseRoute are the same string.
 */
internal object HeatpumpOnboardingCompleteScreenDestination : a_2(), f_2 {
  override val baseRoute: String = "flapjack/heatpump_onboarding_complete_screen"

  override val route: String = HeatpumpOnboardingCompleteScreenDestination.baseRoute

  @Composable
  override fun b_2<Unit>.c() {
    val host = c() as c_2
    // The host lookup is by class, and the `as` cast throws if the result has another type.
    val appNavigationActions =
        host.f(AppNavigationActions::class, false) as
            AppNavigationActions
    HeatpumpOnboardingCompleteScreen(actions = appNavigationActions  )
  }

  fun invoke(): rc.e_2 = this

  override fun toString(): String = "HeatpumpOnboardingCompleteScreenDestination"
}
