package app.destinations

import app.navigation.serializers.SerializedEventNavTypeHolder
import app.navigation.serializers.SerializedTokenNavTypeHolder
import app.navigation.payment.PaymentNavigator
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import ledger.model.LedgerNumber
import topup.TopupMeter
import payment.topup.topUpPaymentScreen
import androidx.navigation.navArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NamedNavArgument

internal object TopUpPaymentScreenDestination : BaseRoute(), TypedDestinationSpec<TopUpPaymentScreenDestinationNavArgs> {
  override val baseRoute: String = "flapjack/top_up_payment_screen"

  /**
   * ledgerNumber is a required path segment and meter an optional query parameter, so the route
   * still matches when meter is absent. buildRoute must emit this same shape.
   */
  override val route: String =
      "${TopUpPaymentScreenDestination.baseRoute}/{ledgerNumber}?meter={meter}"

  override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("meter") { configureMeterArgument() },
        navArgument("ledgerNumber") { configureLedgerNumberArgument() })

  @Composable
  override fun DestinationScope<TopUpPaymentScreenDestinationNavArgs>.Content() {
    val host = buildDependencies()
    val navArgs = this.navArgs
    val paymentNavigator =
        host.require<PaymentNavigator>(false) as
            PaymentNavigator
    topUpPaymentScreen(meter = navArgs.meter,
        ledgerNumber = navArgs.ledgerNumber,
        navigator = paymentNavigator)
  }

  /**
   * A missing ledgerNumber throws rather than yielding half-built args. meter may come back null,
   * which the nullable field allows.
   */
  override fun argsFrom(bundle: Bundle?): TopUpPaymentScreenDestinationNavArgs {
    val alsoKeepReturningIt = TopUpPaymentScreenDestinationNavArgs(meter =
        SerializedTokenNavTypeHolder.instance.safeGet(bundle,	"meter"),
        ledgerNumber = SerializedEventNavTypeHolder.instance.safeGet(bundle,	"ledgerNumber")
        ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!"))
    return alsoKeepReturningIt
  }

  /**
   * This applies the same rule as the Bundle overload, so both restore paths accept and reject the
   * same input.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): TopUpPaymentScreenDestinationNavArgs {
    val alsoKeepReturningIt = TopUpPaymentScreenDestinationNavArgs(meter =
        SerializedTokenNavTypeHolder.instance.get(savedStateHandle,	"meter"),
        ledgerNumber = SerializedEventNavTypeHolder.instance.get(savedStateHandle,	"ledgerNumber")
        ?: throw RuntimeException("'ledgerNumber' argument is mandatory, but was not present!"))
    return alsoKeepReturningIt
  }

  /**
   * This goes through buildRoute so argument order and encoding live in one place.
   */
  override fun invoke(navArgs: TopUpPaymentScreenDestinationNavArgs): Direction {
    val innerDestinationRoute = buildRoute(navArgs.meter, navArgs.ledgerNumber)
    return innerDestinationRoute
  }

  private fun NavArgumentBuilder.configureMeterArgument() {
    this.type = SerializedTokenNavTypeHolder.instance
    this.c(true)
  }

  private fun NavArgumentBuilder.configureLedgerNumberArgument() {
    this.type = SerializedEventNavTypeHolder.instance
  }

  /**
   * Parts are appended in the order the route template expects: base, '/', ledgerNumber, then
   * "?meter=". The meter key is written even when meter is null. If the ledger number serializes
   * as 42, the route starts "flapjack/top_up_payment_screen/42?meter=".
   */
  fun buildRoute(meter: TopupMeter?, ledgerNumber: LedgerNumber): Direction {
    val alsoKeepReturningIt = Direction(buildString {
        append(TopUpPaymentScreenDestination.baseRoute)
        append('/')
        append(SerializedEventNavTypeHolder.instance.serializeValue(ledgerNumber))
        append('?')
        append("meter")
        append('=')
        append(SerializedTokenNavTypeHolder.instance.serializeValue(meter))
      })
    return alsoKeepReturningIt
  }

  override fun toString(): String = "TopUpPaymentScreenDestination"
}
