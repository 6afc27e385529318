/*
 * Declares a navigation destination that takes no arguments, so its route is just the fixed base
 * route. Its content shows the heat pump provisioning screen, wired with an onboarding navigator
 * and an account navigator taken from the shared navigator provider.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import app.navigation18.AppNavigationActions
import app.heatpump.onboarding.HeatpumpProvisionScreen
import navigation.core.Destination
import navigation.core.DestinationBase
import navigation.core.NavRoute
import navigation.dependencies.NavigatorProviderImpl
import navigation.scope.DestinationContentScope

public object HeatpumpProvisionDestination : DestinationBase(), Destination {
  override val baseRoute: String = "flapjack/heatpump_provision_screen"

  override val route: String = baseRoute

  @Composable
  override fun DestinationContentScope<Unit>.Content() {
    // The cast is needed because navigator(...) is called on NavigatorProviderImpl. If the
    // provider were any other type, the cast would throw ClassCastException.
    val provider = navigatorProvider as NavigatorProviderImpl
    HeatpumpProvisionScreen(
      onboardingNavigator = provider.navigator(AppNavigationActions::class, false),
      navigator = provider.navigator(AccountNavigator::class, false),
    )
  }

  // Takes no arguments, so the destination itself is its route.
  public operator fun invoke(): NavRoute = this

  /**
   * Returns a fixed name in place of the default object identity string.
   */
  public override fun toString(): String = "HeatpumpProvisionScreenDestination"
}
