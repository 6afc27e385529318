package app.web.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import authenticated.browser.authenticatedWebScreen

/**
 * Destination for the authenticated web screen, with five required path arguments and one optional
 * query argument.
 */
object AuthenticatedWebScreenDestination : rc.a_2(),
  rc.n_2<AuthenticatedWebScreenDestinationNavArgs> {

  // Each argument is serialized by its nav type before it goes into the route.
  fun buildRoute(
    title: String,
    url: String,
    domain: String,
    path: String,
    token: String,
    refreshToken: String?
  ): rc.e_2 {
    // Segment order must match the placeholders in route, and refreshToken goes after the question
    // mark as a query parameter.
    return rc.h_2.a(
      "$baseRoute/${lc.h_2.a().s("title", title)}/${
        lc.h_2.a().s("url", url)
      }/${lc.h_2.a().s("domain", domain)}/${
        lc.h_2.a().s("path", path)
      }/${lc.h_2.a().s("token", token)}?refreshToken=${
        lc.h_2.a().s("refreshToken", refreshToken)
      }"
    )
  }

  override val baseRoute: String = "web/authenticated_web_screen"

  /**
   * Placeholder names must equal the keys used in arguments and in both argsFrom overloads, or the
   * lookups miss.
   */
  override val route: String =
    "$baseRoute/{title}/{url}/{domain}/{path}/{token}?refreshToken={refreshToken}"

  /**
   * This getter builds a new list on every read.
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
    navArgument.type = lc.h_2.a()
  }

  private fun urlArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = lc.h_2.a()
  }

  private fun domainArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = lc.h_2.a()
  }

  private fun pathArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = lc.h_2.a()
  }

  private fun tokenArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = lc.h_2.a()
  }

  private fun refreshTokenArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = lc.h_2.a()
    // refreshToken is the only nullable argument, matching its place as the only query parameter
    // and the nullable field in the nav args.
    navArgument.nullable = true
  }

  @Composable
  override fun qc.b_2<AuthenticatedWebScreenDestinationNavArgs>.c() {
    // dependencies and nav args of this destination; the navigator is looked up among the dependencies
    val host: pc.b_2 = c()
    val navArgs: AuthenticatedWebScreenDestinationNavArgs = d()
    // The host cast throws ClassCastException if the dependencies are not a pc.c_2.
    authenticatedWebScreen(
      title = navArgs.title,
      url = navArgs.url,
      domain = navArgs.domain,
      path = navArgs.path,
      token = navArgs.token,
      refreshToken = navArgs.refreshToken,
      navigator = (host as pc.c_2<*>).f(AccountNavigator::class, false)
    )
  }

  /**
   * A missing required argument throws RuntimeException naming it, while a missing refreshToken
   * gives null instead.
   */
  override fun argsFrom(bundle: Bundle?): AuthenticatedWebScreenDestinationNavArgs {
    return AuthenticatedWebScreenDestinationNavArgs(
      title = lc.h_2.a().l(bundle, "title") ?: throw RuntimeException(
        "'title' argument is mandatory, but was not present!"
      ),
      url = lc.h_2.a().l(bundle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      ),
      domain = lc.h_2.a().l(bundle, "domain") ?: throw RuntimeException(
        "'domain' argument is mandatory, but was not present!"
      ),
      path = lc.h_2.a().l(bundle, "path") ?: throw RuntimeException(
        "'path' argument is mandatory, but was not present!"
      ),
      token = lc.h_2.a().l(bundle, "token") ?: throw RuntimeException(
        "'token' argument is mandatory, but was not present!"
      ),
      refreshToken = lc.h_2.a().l(bundle, "refreshToken")
    )
  }

  /**
   * Same rules as the Bundle overload, read from a SavedStateHandle instead.
   */
  override fun argsFrom(
    savedStateHandle: SavedStateHandle
  ): AuthenticatedWebScreenDestinationNavArgs {
    return AuthenticatedWebScreenDestinationNavArgs(
      title = lc.h_2.a().k(savedStateHandle, "title") ?: throw RuntimeException(
        "'title' argument is mandatory, but was not present!"
      ),
      url = lc.h_2.a().k(savedStateHandle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      ),
      domain = lc.h_2.a().k(savedStateHandle, "domain") ?: throw RuntimeException(
        "'domain' argument is mandatory, but was not present!"
      ),
      path = lc.h_2.a().k(savedStateHandle, "path") ?: throw RuntimeException(
        "'path' argument is mandatory, but was not present!"
      ),
      token = lc.h_2.a().k(savedStateHandle, "token") ?: throw RuntimeException(
        "'token' argument is mandatory, but was not present!"
      ),
      refreshToken = lc.h_2.a().k(savedStateHandle, "refreshToken")
    )
  }

  /**
   * Passes every field to buildRoute unchanged.
   */
  override operator fun invoke(navArgs: AuthenticatedWebScreenDestinationNavArgs): rc.e_2 {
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
   * Fixed name, the same for any arguments.
   */
  override fun toString(): String = "AuthenticatedWebScreenDestination"
}
