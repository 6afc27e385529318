package meterreading

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import app.navigation13.AccountNavigator
import lc.c_2
import lc.h_2
import fendaza.MeterReadingHistoryScreen
import qc.b_2
import rc.a_2
import rc.e_2
import rc.n_2

/**
 * Both arguments are query parameters, so a route that omits either one still matches this
 * destination.
 */
object MeterReadingHistoryDestination : a_2(), n_2<MeterReadingHistoryScreenDestinationNavArgs> {

  /**
   * The base-route of this destination.
   *
   * @return base-route from `route` without arguments in path
   */
  override val baseRoute: String = "meterreadinghistory/meter_reading_history_screen"

  /**
   * The main route of this destination.
   *
   * @return route used for navigation
   */
  override val route: String =
    baseRoute +
      "?property={$ARG_PROPERTY}&tempHideBackNavigation={$ARG_TEMP_HIDE_BACK_NAVIGATION}"

  /** The actual content of this destination */
  @SuppressLint("ComposableNaming")
  @Composable
  override fun b_2<MeterReadingHistoryScreenDestinationNavArgs>.c() {
    val provider: pc.b_2 = this.c()
    // Destructuring follows the constructor order: property, then tempHideBackNavigation.
    val (property, tempHideBackNavigation) = d()

    // The cast assumes the provider is a pc.c_2. Any other provider throws ClassCastException.
    val accountNavigator: AccountNavigator =
        (provider as pc.c_2).f(AccountNavigator::class, false)
    // property is passed on under the parameter name ptp.
    MeterReadingHistoryScreen(
      accountNavigator = accountNavigator,
      ptp = property,
      tempHideBackNavigation = tempHideBackNavigation,
    )
  }

  /**
   * Prepares the direction for passing to navigation.
   *
   * @return direction built from [navArgs]
   */
  override operator fun invoke(navArgs: MeterReadingHistoryScreenDestinationNavArgs): e_2 {
    // Delegates to buildRoute so both ways of navigating serialize identically.
    return buildRoute(property = navArgs.property, tempHideBackNavigation = navArgs.tempHideBackNavigation)
  }

  /**
   * Prepares the direction for passing to navigation.
   *
   * @return direction whose route carries the serialized args
   */
  fun buildRoute(property: String? = null, tempHideBackNavigation: Boolean = false): e_2 =
    rc.h_2.a(
      baseRoute +
        "?property=${h_2.a().s(ARG_PROPERTY, property)}&" +
        "tempHideBackNavigation=${c_2.a().m(tempHideBackNavigation)}"
    )

  /**
   * Returns the args read from a SavedStateHandle.
   *
   * @return args-object passed to [c]
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): MeterReadingHistoryScreenDestinationNavArgs {
    // property stays null when absent. A missing tempHideBackNavigation throws, even though it
    // declares a default.
    val result =
      MeterReadingHistoryScreenDestinationNavArgs(
        property = h_2.a().k(savedStateHandle, ARG_PROPERTY),
        tempHideBackNavigation =
          c_2.a().k(savedStateHandle, ARG_TEMP_HIDE_BACK_NAVIGATION)
            ?: throw RuntimeException(
              "'$ARG_TEMP_HIDE_BACK_NAVIGATION' argument is not mandatory and not nullable but was not present!"
            ),
      )

    return result
  }

  /**
   * Returns the args read from the saved state of a NavBackStackEntry.
   *
   * @return args-object passed to [c]
   */
  override fun argsFrom(bundle: Bundle?): MeterReadingHistoryScreenDestinationNavArgs {
    val result =
      MeterReadingHistoryScreenDestinationNavArgs(
        property = h_2.a().l(bundle, ARG_PROPERTY),
        tempHideBackNavigation =
          c_2.a().l(bundle, ARG_TEMP_HIDE_BACK_NAVIGATION)
            ?: throw RuntimeException(
              "'$ARG_TEMP_HIDE_BACK_NAVIGATION' argument is not mandatory and not nullable but was not present!"
            ),
      )

    return result
  }

  /**
   * Each name must match its query placeholder in route.
   */
  override val arguments: List<androidx.navigation.NamedNavArgument>
    get() =
      listOf(
        androidx.navigation.navArgument(ARG_PROPERTY, ::configurePropertyArgument),
        androidx.navigation.navArgument(ARG_TEMP_HIDE_BACK_NAVIGATION, ::configureTempHideArgument),
      )

  /**
   * The defaults set here, null and false in configureTempHideArgument, equal the nav-args
   * defaults; change them together.
   */
  private fun configurePropertyArgument(navArgument: androidx.navigation.NavArgumentBuilder) {
    navArgument.d(h_2.a())
    navArgument.c(true)
    navArgument.b(null)
  }

  private fun configureTempHideArgument(navArgument: androidx.navigation.NavArgumentBuilder) {
    navArgument.d(c_2.a())
    navArgument.b(false)
  }

  override fun toString(): String = "MeterReadingHistoryScreenDestination"

  /**
   * These keys serve as both query placeholders and saved-state keys.
   */
  private const val ARG_PROPERTY = "property"

  private const val ARG_TEMP_HIDE_BACK_NAVIGATION = "tempHideBackNavigation"
}
