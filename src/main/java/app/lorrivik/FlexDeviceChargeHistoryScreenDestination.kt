/*
 * Navigation destination for the charge history screen, keyed by an account number and a device id
 * carried as two path segments. invoke builds the concrete route by serializing each value with
 * its nav type. Each argsFrom reads the values back with the same types, from either a Bundle or a
 * SavedStateHandle. Content destructures the parsed args and passes them, with
 * DeviceControlCallbacks looked up by type in the destination's dependencies, to
 * ChargeHistoryRoute. The key strings "accountNumber" and "deviceId" must match across route,
 * arguments and both argsFrom methods.
 */
package app.lorrivik

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.chargehistory.compose.ChargeHistoryRoute
import app.device.control.DeviceControlCallbacks
import app.navigation.types.fentaNiaDeviceIdNavType
import app.tormevik.model.FentaNiaDeviceId
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object FlexDeviceChargeHistoryScreenDestination : BaseRoute(),
    TypedDestinationSpec<FlexDeviceChargeHistoryScreenDestinationNavArgs> {
  public override val baseRoute: String = "fentania/flex_device_charge_history_screen"

  /**
   * The placeholders take their order from this pattern; invoke must emit the segments in the same
   * order.
   */
  public override val route: String = "$baseRoute/{accountNumber}/{deviceId}"

  /**
   * A getter, so a new list is built on each access; each nav type here must match the one used to
   * serialize in invoke.
   */
  public override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("accountNumber") { type = DestinationsStringNavType },
        navArgument("deviceId") { type = fentaNiaDeviceIdNavType }
        )

  @Composable()
  public override fun DestinationScope<FlexDeviceChargeHistoryScreenDestinationNavArgs>.Content() {
    val dependencies = buildDependencies()
    // Destructuring follows the data class property order, accountNumber first and deviceId
    // second.
    val (accountNumber, deviceId) = navArgs
    ChargeHistoryRoute(accountNumber,
        deviceId, dependencies.require<DeviceControlCallbacks>(
        false))
  }

  /**
   * A null bundle or an absent key yields null from safeGet, which becomes a RuntimeException, so
   * neither argument is optional.
   */
  public override fun argsFrom(bundle: Bundle?): FlexDeviceChargeHistoryScreenDestinationNavArgs {
    return FlexDeviceChargeHistoryScreenDestinationNavArgs(
      accountNumber = DestinationsStringNavType.safeGet(bundle, "accountNumber")
          ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
      deviceId = fentaNiaDeviceIdNavType.safeGet(bundle, "deviceId")
          ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!"),
    )
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle): FlexDeviceChargeHistoryScreenDestinationNavArgs {
    return FlexDeviceChargeHistoryScreenDestinationNavArgs(
      accountNumber = DestinationsStringNavType.get(savedStateHandle, "accountNumber")
          ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
      deviceId = fentaNiaDeviceIdNavType.get(savedStateHandle, "deviceId")
          ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!"),
    )
  }

  public operator fun invoke(
    accountNumber: String,
    deviceId: FentaNiaDeviceId,
  ): Direction {
    // For example, invoke("A1", id) yields the base route, then "/", the serialized "A1", another
    // "/" and the serialized id, which fills {accountNumber}/{deviceId}.
    return Direction(baseRoute + "/" + DestinationsStringNavType.serializeValue("accountNumber", accountNumber) +
        "/" + fentaNiaDeviceIdNavType.serializeValue(deviceId))
  }

  /**
   * Delegates to the two-value invoke so both entry points build the same route.
   */
  public override fun invoke(navArgs: FlexDeviceChargeHistoryScreenDestinationNavArgs): Direction {
    return invoke(navArgs.accountNumber, navArgs.deviceId)
  }

  public override fun toString(): String = "FlexDeviceChargeHistoryScreenDestination"
}
