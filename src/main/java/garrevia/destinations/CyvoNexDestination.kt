package garrevia.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import app.garrevia.CyvoNex
import app.garrevia.CyvoNexArgs
import app.navigation13.AccountNavigator
import navtypes.argsSerializer

object CyvoNexDestination : rc.a_2(), rc.n_2<CyvoNexDestinationNavArgs> {
  override val baseRoute: String = "cyvoNex"

  /**
   * screenId is a required path segment and args an optional query; these names must match the
   * arguments list and the keys read in argsFrom.
   */
  override val route: String = "$baseRoute/{screenId}?args={args}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("screenId") {
        type = lc.h_2.a()
      },
      navArgument("args") {
        type = argsSerializer
        // Nullable with a null default so a route or deep link without an args value still
        // matches.
        nullable = true
        defaultValue = null
      },
    )

  override val deepLinks: List<NavDeepLink>
    get() = listOf(
      navDeepLink { uriPattern = "app://mobile.example/backend-screen/{screenId}?{args}" }
    )

  @Composable
  override fun qc.b_2<CyvoNexDestinationNavArgs>.c() {
    // Dependencies container of this destination scope
    val dependencies = this.c()
    val (screenId, args) = d()
    CyvoNex(
      screenId,
      args,
      (dependencies as pc.c_2).f(AccountNavigator::class, false) as AccountNavigator,
    )
  }

  /**
   * Produces the same shape as route; both values pass through their argument types before
   * insertion.
   */
  fun buildRoute(screenId: String, args: CyvoNexArgs?): rc.e_2 = rc.h_2.a(
    "$baseRoute/${lc.h_2.a().s("screenId", screenId)}?args=${argsSerializer.m(args)}"
  )

  override fun toString(): String = "CyvoNexDestination"

  override fun invoke(navArgs: CyvoNexDestinationNavArgs): rc.e_2 =
    buildRoute(navArgs.screenId, navArgs.args)

  override fun argsFrom(bundle: Bundle?): CyvoNexDestinationNavArgs {
    // A missing screenId is fatal, while a missing args reads as null.
    val screenId = lc.h_2.a().l(bundle, "screenId")
      ?: throw RuntimeException("'screenId' argument is mandatory, but was not present!")
    val args = argsSerializer.l(bundle, "args")
    return CyvoNexDestinationNavArgs(screenId, args)
  }

  override fun argsFrom(savedStateHandle: SavedStateHandle): CyvoNexDestinationNavArgs {
    val screenId = lc.h_2.a().k(savedStateHandle, "screenId")
      ?: throw RuntimeException("'screenId' argument is mandatory, but was not present!")
    val args = argsSerializer.k(savedStateHandle, "args")
    return CyvoNexDestinationNavArgs(screenId, args)
  }
}
