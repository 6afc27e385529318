package app.web.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.webview.WebScreen

/**
 * Plain web screen destination with two required path arguments, title then url.
 */
object WebScreenDestination : rc.a_2(), rc.n_2<WebScreenDestinationNavArgs> {

  // Each argument is serialized by its nav type before it goes into the route.
  fun buildRoute(title: String, url: String): rc.e_2 {
    // Segment order must match the placeholders in route.
    return rc.h_2.a(
      "$baseRoute/${lc.h_2.a().s("title", title)}/${
        lc.h_2.a().s("url", url)
      }"
    )
  }

  override val baseRoute: String = "web/web_screen"

  /**
   * Placeholder names must equal the keys in arguments and in both argsFrom overloads.
   */
  override val route: String = "$baseRoute/{title}/{url}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("title") { titleArgument(this) }, navArgument("url") { urlArgument(this) })

  private fun titleArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = lc.h_2.a()
  }

  private fun urlArgument(navArgument: NavArgumentBuilder) {
    navArgument.type = lc.h_2.a()
  }

  @Composable
  override fun qc.b_2<WebScreenDestinationNavArgs>.c() {
    // dependencies and nav args of this destination; the navigator is looked up among the dependencies
    val host: pc.b_2 = c()
    val navArgs: WebScreenDestinationNavArgs = d()
    // The host cast throws ClassCastException if the dependencies are not a pc.c_2.
    WebScreen(
      title = navArgs.title,
      url = navArgs.url,
      navigator = (host as pc.c_2<*>).f(AccountNavigator::class, false)
    )
  }

  /**
   * A missing title or url throws RuntimeException naming the argument, since neither may be null.
   */
  override fun argsFrom(bundle: Bundle?): WebScreenDestinationNavArgs {
    return WebScreenDestinationNavArgs(
      title = lc.h_2.a().l(bundle, "title") ?: throw RuntimeException(
        "'title' argument is mandatory, but was not present!"
      ),
      url = lc.h_2.a().l(bundle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      )
    )
  }

  override fun argsFrom(
    savedStateHandle: SavedStateHandle
  ): WebScreenDestinationNavArgs {
    return WebScreenDestinationNavArgs(
      title = lc.h_2.a().k(savedStateHandle, "title") ?: throw RuntimeException(
        "'title' argument is mandatory, but was not present!"
      ),
      url = lc.h_2.a().k(savedStateHandle, "url") ?: throw RuntimeException(
        "'url' argument is mandatory, but was not present!"
      )
    )
  }

  /**
   * Passes both fields to buildRoute unchanged.
   */
  override operator fun invoke(navArgs: WebScreenDestinationNavArgs): rc.e_2 {
    return buildRoute(title=navArgs.title, url=navArgs.url)
  }

  override fun toString(): String = "WebScreenDestination"
}
