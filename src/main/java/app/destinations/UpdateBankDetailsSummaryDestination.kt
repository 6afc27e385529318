package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation11.ConfirmationNavigator
import app.directdebit.model.TalleTecBankDetailsConfirmation
import app.navigation.serializers.SerializedItemNavTypeHolder
import directdebit.result.UpdateBankDetailsSummaryScreen
import navigation.core.DestinationBase
import navigation.core.NavRoute
import navigation.core.NavRoutes
import navigation.core.TypedDestination
import navigation.dependencies.NavigatorProviderImpl
import navigation.scope.DestinationContentScope

/**
 * Route for the bank-details summary screen. One serialized confirmation travels in the path.
 */
public object UpdateBankDetailsSummaryDestination :
  DestinationBase(),
  TypedDestination<UpdateBankDetailsSummaryNavArgs> {
  override val baseRoute: String = "flapjack/update_bank_details_summary_screen"

  /**
   * "{confirmation}" has to match the navArgument name and the key read by both argsFrom
   * overloads.
   */
  override val route: String = run {
    StringBuilder().apply {
      append(baseRoute)
      append("/{confirmation}")
    }.toString()
  }

  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("confirmation") {
        // The same holder encodes in routeFor and decodes in argsFrom, so the two stay compatible.
        type = SerializedItemNavTypeHolder.instance
      },
    )

  @Composable
  override fun DestinationContentScope<UpdateBankDetailsSummaryNavArgs>.Content() {
    // The cast below throws ClassCastException for any other provider implementation.
    val provider = navigatorProvider
    UpdateBankDetailsSummaryScreen(
      confirmation = navArgs.confirmation,
      navigator = (provider as NavigatorProviderImpl).navigator(ConfirmationNavigator::class, false),
    )
  }

  /**
   * A missing or null "confirmation" throws RuntimeException instead of opening the screen without
   * it.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle):
      UpdateBankDetailsSummaryNavArgs = UpdateBankDetailsSummaryNavArgs(
    confirmation = SerializedItemNavTypeHolder.instance[savedStateHandle, "confirmation"] ?:
        throw RuntimeException("'confirmation' argument is mandatory, but was not present!"),
  )

  override fun argsFrom(bundle: Bundle?): UpdateBankDetailsSummaryNavArgs =
      UpdateBankDetailsSummaryNavArgs(
    confirmation = SerializedItemNavTypeHolder.instance[bundle, "confirmation"] ?:
        throw RuntimeException("'confirmation' argument is mandatory, but was not present!"),
  )

  /**
   * The serialized confirmation replaces the placeholder as the only segment after baseRoute.
   */
  public fun routeFor(confirmation: TalleTecBankDetailsConfirmation): NavRoute =
      NavRoutes.create(StringBuilder().apply {
        append(baseRoute)
        append("/")
        append(SerializedItemNavTypeHolder.instance.serialize(confirmation))
      }.toString())

  /**
   * Gives the same path as routeFor, built from an existing nav-args value.
   */
  public override operator fun invoke(navArgs: UpdateBankDetailsSummaryNavArgs): NavRoute =
      routeFor(
    confirmation = navArgs.confirmation,
  )

  public override fun toString(): String = "UpdateBankDetailsSummaryScreenDestination"
}
