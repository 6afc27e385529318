/*
 * Describes the navigation destination for the authenticated web screen. It turns six string
 * values into a route, declares them as navigation arguments, reads them back, and renders the
 * screen with them. buildRoute and invoke go from values to a Direction, and the two argsFrom
 * overloads go from a Bundle or SavedStateHandle back to AuthenticatedWebScreenDestinationNavArgs.
 * The keys title, url, domain, path, token and refreshToken must be spelled the same in route,
 * arguments, buildRoute and argsFrom, or a value written under one key is not found under another.
 * Content reads navArgs and the AccountNavigator dependency and hands both to
 * authenticatedWebScreen.
 */
package app.web.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import authenticated.browser.authenticatedWebScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object AuthenticatedWebScreenDestination : BaseRoute(),
  TypedDestinationSpec<AuthenticatedWebScreenDestinationNavArgs> {

  // Each argument is serialized by its nav type before it goes into the route.
  fun buildRoute(
    title: String,
    url: String,
    domain: String,
    path: String,
    token: String,
    refreshToken: String?
  ): Direction {
    // The five required values become path segments and refreshToken becomes a query parameter, in
    // the same order as the placeholders in route. With refreshToken = null the result still ends
    // in ?refreshToken= followed by whatever the nav type writes for null, which pairs with the
    // nullable declaration in refreshTokenArgument.
    return Direction(
      "$baseRoute/${DestinationsStringNavType.serializeValue("title", title)}/${
        DestinationsStringNavType.serializeValue("url", url)
      }/${DestinationsStringNavType.serializeValue("domain", domain)}/${
        DestinationsStringNavType.serializeValue("path", path)
      }/${DestinationsStringNavType.serializeValue("token", token)}?refreshToken=${
        DestinationsStringNavType.serializeValue("refreshToken", refreshToken)
      }"
    )
  }

  /**
   * This prefix is shared by route and by every Direction built in buildRoute, so changing it
   * changes both.
   */
  override val baseRoute: String = "web/authenticated_web_screen"

  /**
   * Braces name the argument keys, and refreshToken is the only key in the query string, matching
   * its nullable declaration.
   */
  override val route: String =
    "$baseRoute/{title}/{url}/{domain}/{path}/{token}?refreshToken={refreshToken}"

  /**
   * The getter builds a new list on each read, and each entry ties a key in route to its nav type.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("title") { titleArgument(this) },
      navArgument("url") { urlArgument(this) },
      navArgument("domain") { domainArgument(this) },
      navArgument("path") { pathArgument(this) },
      navArgument("token") { tokenArgument(this) },
      navArgument("refreshToken") { refreshTokenArgument(this) }
    )

  private fun titleArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  private fun urlArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  private fun domainArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  private fun pathArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  private fun tokenArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  private fun refreshTokenArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
    // Only this argument accepts null, so a Direction made with refreshToken = null stays valid
    // while the other five values must be present.
    navArgument.nullable = true
  }

  @Composable
  override fun DestinationScope<AuthenticatedWebScreenDestinationNavArgs>.Content() {
    // dependencies and nav args of this destination; the navigator is looked up among the dependencies
    val host: DestinationDependenciesContainer = buildDependencies()
    val navArgs: AuthenticatedWebScreenDestinationNavArgs = this.navArgs
    // The host cast throws ClassCastException if the dependencies are not a DestinationDependenciesContainerImpl.
    authenticatedWebScreen(
      title = navArgs.title,
      url = navArgs.url,
      domain = navArgs.domain,
      path = navArgs.path,
      token = navArgs.token,
      refreshToken = navArgs.refreshToken,
      navigator = host.require<AccountNavigator>(false)
    )
  }

  /**
   * Each key is read from the Bundle with safeGet. A missing mandatory key throws RuntimeException
   * naming that key, while a missing refreshToken just yields null.
   */
  override fun argsFrom(bundle: Bundle?): AuthenticatedWebScreenDestinationNavArgs {
    return AuthenticatedWebScreenDestinationNavArgs(
      title = DestinationsStringNavType.safeGet(bundle, "title") ?: throw RuntimeException(
        "'title' argument is mandatory, but was not present!"
      ),
      url = DestinationsStringNavType.safeGet(bundle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      ),
      domain = DestinationsStringNavType.safeGet(bundle, "domain") ?: throw RuntimeException(
        "'domain' argument is mandatory, but was not present!"
      ),
      path = DestinationsStringNavType.safeGet(bundle, "path") ?: throw RuntimeException(
        "'path' argument is mandatory, but was not present!"
      ),
      token = DestinationsStringNavType.safeGet(bundle, "token") ?: throw RuntimeException(
        "'token' argument is mandatory, but was not present!"
      ),
      refreshToken = DestinationsStringNavType.safeGet(bundle, "refreshToken")
    )
  }

  /**
   * This applies the same mandatory and optional rules as the Bundle overload, reading with get on
   * the SavedStateHandle instead of safeGet on a Bundle.
   */
  override fun argsFrom(
    savedStateHandle: SavedStateHandle
  ): AuthenticatedWebScreenDestinationNavArgs {
    return AuthenticatedWebScreenDestinationNavArgs(
      title = DestinationsStringNavType.get(savedStateHandle, "title") ?: throw RuntimeException(
        "'title' argument is mandatory, but was not present!"
      ),
      url = DestinationsStringNavType.get(savedStateHandle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      ),
      domain = DestinationsStringNavType.get(savedStateHandle, "domain") ?: throw RuntimeException(
        "'domain' argument is mandatory, but was not present!"
      ),
      path = DestinationsStringNavType.get(savedStateHandle, "path") ?: throw RuntimeException(
        "'path' argument is mandatory, but was not present!"
      ),
      token = DestinationsStringNavType.get(savedStateHandle, "token") ?: throw RuntimeException(
        "'token' argument is mandatory, but was not present!"
      ),
      refreshToken = DestinationsStringNavType.get(savedStateHandle, "refreshToken")
    )
  }

  /**
   * This mirrors argsFrom by rebuilding the route from a NavArgs instance, so navigating with the
   * data class or with buildRoute on the same values gives the same Direction.
   */
  override operator fun invoke(navArgs: AuthenticatedWebScreenDestinationNavArgs): Direction {
    return buildRoute(
      title=navArgs.title,
      url=navArgs.url,
      domain=navArgs.domain,
      path=navArgs.path,
      token=navArgs.token,
      refreshToken=navArgs.refreshToken
    )
  }

  /**
   * Returns the plain object name instead of the default class name with a hash suffix.
   */
  override fun toString(): String = "AuthenticatedWebScreenDestination"
}
