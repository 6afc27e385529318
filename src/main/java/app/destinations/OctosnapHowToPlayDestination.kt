/*
 * Maps a fixed route with no arguments to the OctosnapHowToPlay screen, resolving its navigator
 * from the current host during composition.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.navigation13.AccountNavigator
import app.compose.DestinationLocal
import app.destination.BaseDestination
import app.destination.Destination
import navigation.howtoplay.OctosnapHowToPlay

data object OctosnapHowToPlayDestination : BaseDestination(), Destination {
  override val baseRoute: String = "flapjack/octosnap_how_to_play"

  override val route: String = baseRoute

  @Composable
  override fun DestinationLocal<Unit>.Content() {
    // The parameter named appNavigator receives an AccountNavigator here, not an AppNavigator.
    OctosnapHowToPlay(
      appNavigator = current.resolve(AccountNavigator::class, false),
    )
  }
}
