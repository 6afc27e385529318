/*
 * Shows the heat pump terms and conditions screen at a fixed route with no arguments, passing it
 * AppNavigationActions resolved from the current host.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.compose.DestinationLocal
import app.destination.BaseDestination
import app.destination.Destination
import app.destination.Direction
import app.heatpump.onboarding.HeatpumpTermsAndConditionsScreen
import app.navigation18.AppNavigationActions

data object HeatpumpTermsAndConditionsScreenDestination : BaseDestination(), Destination {
  override val baseRoute: String = "flapjack/heatpump_terms_and_conditions_screen"

  override val route: String = baseRoute

  @Composable
  override fun DestinationLocal<Unit>.Content() {
    HeatpumpTermsAndConditionsScreen(
      navigator = current.resolve(AppNavigationActions::class, false),
    )
  }

  /**
   * Calling the object returns the object itself, so callers get a Direction without building one.
   */
  operator fun invoke(): Direction = this
}
