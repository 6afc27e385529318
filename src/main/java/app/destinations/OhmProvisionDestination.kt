/*
 * Declares an argument-free navigation destination whose route equals its base route. Its content
 * shows the provisioning screen, wired with a Wi-Fi change navigator as the onboarding navigator
 * and an account navigator, both obtained from the navigator provider.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import app.navigation18.ChangeWifiNavigator
import app.onboarding.start.provisionScreen
import navigation.core.Destination
import navigation.core.DestinationBase
import navigation.core.NavRoute
import navigation.dependencies.NavigatorProviderImpl
import navigation.scope.DestinationContentScope

public object OhmProvisionDestination : DestinationBase(), Destination {
  override val baseRoute: String = "flapjack/o_h_m_provision_screen"

  override val route: String = baseRoute

  @Composable
  override fun DestinationContentScope<Unit>.Content() {
    // The cast to NavigatorProviderImpl is required to call navigator(...). Any other provider
    // type would throw ClassCastException here.
    val provider = navigatorProvider as NavigatorProviderImpl
    provisionScreen(
      onboardingNavigator = provider.navigator(ChangeWifiNavigator::class, false),
      navigator = provider.navigator(AccountNavigator::class, false),
    )
  }

  // Takes no arguments, so the destination itself is its route.
  public operator fun invoke(): NavRoute = this

  public override fun toString(): String = "OHMProvisionScreenDestination"
}
