/*
 * Defines a typed destination for the bank details update result screen, with one
 * BankDetailsUpdateResultScreenArg encoded in the route path. routeFor and invoke serialize the
 * argument into a single path segment using SerializedOptionNavTypeHolder. The argsFrom overloads
 * restore it from a SavedStateHandle or a Bundle. Content passes the restored value, together with
 * a confirmation navigator, to the result screen.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation11.ConfirmationNavigator
import app.navigation.serializers.SerializedOptionNavTypeHolder
import bankdetails.model.BankDetailsUpdateResultScreenArg
import directdebit.result.UpdateBankDetailsResultScreen
import navigation.core.DestinationBase
import navigation.core.NavRoute
import navigation.core.NavRoutes
import navigation.core.TypedDestination
import navigation.dependencies.NavigatorProviderImpl
import navigation.scope.DestinationContentScope

public object UpdateBankDetailsResultDestination :
  DestinationBase(),
  TypedDestination<UpdateBankDetailsResultNavArgs> {
  override val baseRoute: String = "flapjack/update_bank_details_result_screen"

  /**
   * Produces flapjack/update_bank_details_result_screen/{argument}. The placeholder must keep the
   * name "argument", which is the key that arguments and argsFrom use.
   */
  override val route: String = run {
    StringBuilder().apply {
      append(baseRoute)
      append("/{argument}")
    }.toString()
  }

  /**
   * Declares the single argument with the same NavType holder that routeFor uses. This is what
   * lets the segment written by routeFor be parsed back into the argument type.
   */
  override val arguments: List<NamedNavArgument>
    get() = listOf(
      navArgument("argument") {
        type = SerializedOptionNavTypeHolder.instance
      },
    )

  @Composable
  override fun DestinationContentScope<UpdateBankDetailsResultNavArgs>.Content() {
    val provider = navigatorProvider
    UpdateBankDetailsResultScreen(
      argument = navArgs.argument,
      navigator = (provider as NavigatorProviderImpl).navigator(ConfirmationNavigator::class, false),
    )
  }

  /**
   * The result argument is mandatory. If it is missing from the saved state, a RuntimeException is
   * thrown rather than the screen being rendered without it.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): UpdateBankDetailsResultNavArgs =
    UpdateBankDetailsResultNavArgs(
      argument = SerializedOptionNavTypeHolder.instance.get(savedStateHandle, "argument") ?:
          throw RuntimeException("'argument' argument is mandatory, but was not present!"),
    )

  /**
   * Same rule as the overload above, reading via safeGet with the possibly null bundle. An absent
   * value throws.
   */
  override fun argsFrom(bundle: Bundle?): UpdateBankDetailsResultNavArgs =
    UpdateBankDetailsResultNavArgs(
      argument = SerializedOptionNavTypeHolder.instance.safeGet(bundle, "argument") ?:
          throw RuntimeException("'argument' argument is mandatory, but was not present!"),
    )

  /**
   * Appends one slash and the serialized argument, giving baseRoute/<argument>. This matches the
   * one placeholder declared in route.
   */
  public fun routeFor(argument: BankDetailsUpdateResultScreenArg): NavRoute =
    NavRoutes.create(StringBuilder().apply {
      append(baseRoute)
      append("/")
      append(SerializedOptionNavTypeHolder.instance.serializeValue(argument))
    }.toString())

  /**
   * Delegates to routeFor, so both ways of building a route produce identical paths.
   */
  public override operator fun invoke(navArgs: UpdateBankDetailsResultNavArgs): NavRoute =
      routeFor(
    argument = navArgs.argument,
  )

  public override fun toString(): String = "UpdateBankDetailsResultScreenDestination"
}
