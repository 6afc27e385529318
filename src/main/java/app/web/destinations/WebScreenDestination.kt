/*
 * Defines the navigation destination for WebScreen, which takes a title and a url. buildRoute and
 * invoke encode both strings as path segments of route, and the two argsFrom overloads decode them
 * from a Bundle or SavedStateHandle, throwing RuntimeException when either is missing. Content
 * forwards the two values and the AccountNavigator dependency to WebScreen.
 */
package app.web.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.webview.WebScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object WebScreenDestination : BaseRoute(), TypedDestinationSpec<WebScreenDestinationNavArgs> {

  // Each argument is serialized by its nav type before it goes into the route.
  fun buildRoute(title: String, url: String): Direction {
    return Direction(
      "$baseRoute/${DestinationsStringNavType.serializeValue("title", title)}/${
        DestinationsStringNavType.serializeValue("url", url)
      }"
    )
  }

  override val baseRoute: String = "web/web_screen"

  /**
   * There are two required path segments, and the braces name the keys that arguments and argsFrom
   * use. For example, buildRoute with title "Help" yields web/web_screen/ followed by the
   * serialized title, a slash, and the serialized url.
   */
  override val route: String = "$baseRoute/{title}/{url}"

  /**
   * The list is recomputed on each access, and both entries are non-nullable strings.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("title") { titleArgument(this) }, navArgument("url") { urlArgument(this) })

  private fun titleArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  private fun urlArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  @Composable
  override fun DestinationScope<WebScreenDestinationNavArgs>.Content() {
    // dependencies and nav args of this destination; the navigator is looked up among the dependencies
    val host: DestinationDependenciesContainer = buildDependencies()
    val navArgs: WebScreenDestinationNavArgs = this.navArgs
    // The host cast throws ClassCastException if the dependencies are not a DestinationDependenciesContainerImpl.
    WebScreen(
      title = navArgs.title,
      url = navArgs.url,
      navigator = host.require<AccountNavigator>(false)
    )
  }

  /**
   * A missing title or url throws RuntimeException naming that key, since this destination has no
   * optional argument.
   */
  override fun argsFrom(bundle: Bundle?): WebScreenDestinationNavArgs {
    return WebScreenDestinationNavArgs(
      title = DestinationsStringNavType.safeGet(bundle, "title") ?: throw RuntimeException(
        "'title' argument is mandatory, but was not present!"
      ),
      url = DestinationsStringNavType.safeGet(bundle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      )
    )
  }

  /**
   * The same rules apply here, reading through the SavedStateHandle with get.
   */
  override fun argsFrom(
    savedStateHandle: SavedStateHandle
  ): WebScreenDestinationNavArgs {
    return WebScreenDestinationNavArgs(
      title = DestinationsStringNavType.get(savedStateHandle, "title") ?: throw RuntimeException(
        "'title' argument is mandatory, but was not present!"
      ),
      url = DestinationsStringNavType.get(savedStateHandle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      )
    )
  }

  /**
   * Maps the data class back to a Direction, so argsFrom and invoke mirror each other.
   */
  override operator fun invoke(navArgs: WebScreenDestinationNavArgs): Direction {
    return buildRoute(title=navArgs.title, url=navArgs.url)
  }

  /**
   * Returns the plain object name instead of the default class name with a hash suffix.
   */
  override fun toString(): String = "WebScreenDestination"
}
