package app.destinations

import androidx.compose.runtime.Composable
import app.heatpump.onboarding.HeatpumpOnboardingCompleteScreen
import app.navigation18.AppNavigationActions
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * The destination has no arguments, so route and baseRoute are the same string.
 */
internal object HeatpumpOnboardingCompleteScreenDestination : BaseRoute(), DirectionDestinationSpec {
  override val baseRoute: String = "flapjack/heatpump_onboarding_complete_screen"

  override val route: String = HeatpumpOnboardingCompleteScreenDestination.baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val host = buildDependencies()
    // The host lookup is by class, and the `as` cast throws if the result has another type.
    val appNavigationActions =
        host.require<AppNavigationActions>(false) as
            AppNavigationActions
    HeatpumpOnboardingCompleteScreen(navigator = appNavigationActions  )
  }

  fun invoke(): Direction = this

  override fun toString(): String = "HeatpumpOnboardingCompleteScreenDestination"
}
