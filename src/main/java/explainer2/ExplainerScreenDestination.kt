package explainer2

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.navigation13.AccountNavigator
import explainer.ExplainerScreen
import explainer.HelpfulLink
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navigation.types.NavTypes

/**
 * All three arguments sit in the path, so a route needs all of them, and both argsFrom overloads
 * throw when any is missing.
 */
object ExplainerScreenDestination : BaseRoute(), TypedDestinationSpec<ExplainerScreenDestinationNavArgs> {

  /**
   * The base-route of this destination.
   *
   * @return base-route from `route` without arguments in path
   */
  override val baseRoute: String = "explainer/explainer_screen"

  /**
   * The main route of this destination.
   *
   * @return route used for navigation
   */
  override val route: String = "$baseRoute/{$ARG_TITLE}/{$ARG_BODY}/{$ARG_LINKS}"

  /** The actual content of this destination */
  @SuppressLint("ComposableNaming")
  @Composable
  override fun DestinationScope<ExplainerScreenDestinationNavArgs>.Content() {
    val provider: DestinationDependenciesContainer = buildDependencies()
    // Destructuring follows the constructor order of the nav args: title, body, links.
    val (title, body, links) = navArgs

    // The cast assumes the provider is a DestinationDependenciesContainerImpl. Any other provider throws ClassCastException
    // here.
    val accountNavigator: AccountNavigator = provider.require<AccountNavigator>(false)
    ExplainerScreen(title = title, body = body, links = links, navigator = accountNavigator)
  }

  /**
   * Prepares the direction for passing to navigation.
   *
   * @return direction built from [navArgs]
   */
  override operator fun invoke(navArgs: ExplainerScreenDestinationNavArgs): Direction {
    // Delegates to buildRoute so both ways of navigating serialize the arguments identically.
    return buildRoute(title = navArgs.title, body = navArgs.body, links = navArgs.links)
  }

  /**
   * Prepares the direction for passing to navigation.
   *
   * @return direction whose route carries the serialized args
   */
  fun buildRoute(title: String, body: String, links: Array<HelpfulLink>): Direction =
    Direction(
      "$baseRoute/${DestinationsStringNavType.serializeValue(ARG_TITLE, title)}/${DestinationsStringNavType.serializeValue(ARG_BODY, body)}/${NavTypes.navType.serializeValue(links)}"
    )

  /**
   * Returns the args read from a SavedStateHandle.
   *
   * @return args-object passed to [c]
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): ExplainerScreenDestinationNavArgs {
    // A missing title, body or links throws a RuntimeException instead of falling back to a
    // default.
    val result =
      ExplainerScreenDestinationNavArgs(
        title =
          DestinationsStringNavType.get(savedStateHandle, ARG_TITLE)
            ?: throw RuntimeException("'$ARG_TITLE' argument is mandatory, but was not present!"),
        body =
          DestinationsStringNavType.get(savedStateHandle, ARG_BODY)
            ?: throw RuntimeException("'$ARG_BODY' argument is mandatory, but was not present!"),
        links =
          NavTypes.navType.get(savedStateHandle, ARG_LINKS)
            ?: throw RuntimeException("'$ARG_LINKS' argument is mandatory, but was not present!"),
      )

    return result
  }

  /**
   * Returns the args read from the saved state of a NavBackStackEntry.
   *
   * @return args-object passed to [c]
   */
  override fun argsFrom(bundle: Bundle?): ExplainerScreenDestinationNavArgs {
    val result =
      ExplainerScreenDestinationNavArgs(
        title =
          DestinationsStringNavType.safeGet(bundle, ARG_TITLE)
            ?: throw RuntimeException("'$ARG_TITLE' argument is mandatory, but was not present!"),
        body =
          DestinationsStringNavType.safeGet(bundle, ARG_BODY)
            ?: throw RuntimeException("'$ARG_BODY' argument is mandatory, but was not present!"),
        links =
          NavTypes.navType.safeGet(bundle, ARG_LINKS)
            ?: throw RuntimeException("'$ARG_LINKS' argument is mandatory, but was not present!"),
      )

    return result
  }

  /**
   * Each name must match a placeholder in route. Title and body share one nav type; links uses
   * NavTypes.navType.
   */
  override val arguments: List<androidx.navigation.NamedNavArgument>
    get() =
      listOf(
        androidx.navigation.navArgument(ARG_TITLE, ::configureTitleArgument),
        androidx.navigation.navArgument(ARG_BODY, ::configureBodyArgument),
        androidx.navigation.navArgument(ARG_LINKS, ::configureLinksArgument),
      )

  private fun configureTitleArgument(navArgument: androidx.navigation.NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  private fun configureBodyArgument(navArgument: androidx.navigation.NavArgumentBuilder) {
    navArgument.type = DestinationsStringNavType
  }

  private fun configureLinksArgument(navArgument: androidx.navigation.NavArgumentBuilder) {
    navArgument.type = NavTypes.navType
  }

  override fun toString(): String = "ExplainerScreenDestination"

  /**
   * These keys are the route placeholders and the saved-state keys at once. Renaming one changes
   * how routes are both built and read.
   */
  private const val ARG_TITLE = "title"

  private const val ARG_BODY = "body"

  private const val ARG_LINKS = "links"
}
