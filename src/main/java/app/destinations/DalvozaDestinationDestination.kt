/*
 * Maps a fixed route with no arguments to DalvozaScreen, handing it an AppNavigator resolved from
 * the current host whenever the content is composed.
 */
package app.destinations

import androidx.compose.runtime.Composable
import app.compose.DestinationLocal
import app.destination.BaseDestination
import app.destination.Destination
import app.navigator.AppNavigator
import app.dalvoza.DalvozaScreen

data object DalvozaDestinationDestination : BaseDestination(), Destination {
  override val baseRoute: String = "flapjack/dalvoza_destination"

  /**
   * With nothing appended, route and base route are the same string.
   */
  override val route: String = baseRoute

  @Composable
  override fun DestinationLocal<Unit>.Content() {
    DalvozaScreen(
      appNavigator = current.resolve(AppNavigator::class, false),
    )
  }
}
