/*
 * Navigation destination for the profile screen, which takes no arguments. Its route is the bare
 * base route. Content fetches NavigationFallbacks from the destination's dependencies and passes
 * it to profileScreen.
 */
package app.profile

import androidx.compose.runtime.Composable
import app.navigation15.NavigationFallbacks
import app.profile.placeholder.profileScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

public object ProfileScreenDestination : BaseRoute(), DirectionDestinationSpec {
  public override val baseRoute: String = "profile/profile_screen"

  /**
   * With no arguments there are no placeholders, so the route is the base route unchanged.
   */
  public override val route: String = baseRoute

  @Composable()
  public override fun DestinationScope<Unit>.Content() {
    profileScreen(
      buildDependencies().require<NavigationFallbacks>(false) as NavigationFallbacks)
  }

  public override fun toString(): String = "ProfileScreenDestination"
}
