/*
 * Navigation destination for the device controls screen, keyed by one device id path segment.
 * invoke serializes the id into the route, and the argsFrom methods read it back from a Bundle or
 * a SavedStateHandle with the same nav type, throwing when it is absent. Content looks up
 * DeviceControlCallbacks and DeviceControlRenderers by type in the destination's dependencies and
 * hands both, with the id, to FlexDeviceControlsRoute.
 */
package app.lorrivik

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.device.control.DeviceControlCallbacks
import app.device.control.DeviceControlRenderers
import app.navigation.types.fentaNiaDeviceIdNavType
import app.tormevik.model.FentaNiaDeviceId
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import garmebex.FlexDeviceControlsRoute

public object FlexDeviceControlsScreenDestination : BaseRoute(),
    TypedDestinationSpec<FlexDeviceControlsScreenNavArgs> {
  public override val baseRoute: String = "fentania/flex_device_controls_screen"

  /**
   * The {deviceId} placeholder name must match the navArgument name and the keys read in argsFrom.
   */
  public override val route: String = "$baseRoute/{deviceId}"

  public override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("deviceId") { type = fentaNiaDeviceIdNavType })

  @Composable()
  public override fun DestinationScope<FlexDeviceControlsScreenNavArgs>.Content() {
    val dependencies = buildDependencies()
    val (deviceId) = navArgs
    // Both lookups below run against the same dependency container built for this composition.
    val container = dependencies
    FlexDeviceControlsRoute(deviceId,
        container.require<DeviceControlCallbacks>(false),
        container.require<DeviceControlRenderers>(false))
  }

  public operator fun invoke(
    deviceId: FentaNiaDeviceId,
  ): Direction {
    // The id is serialized by fentaNiaDeviceIdNavType, the same type that argsFrom uses to read
    // it back.
    return Direction(baseRoute + "/" + fentaNiaDeviceIdNavType.serializeValue(deviceId))
  }

  public override fun toString(): String = "FlexDeviceControlsScreenDestination"

  /**
   * Unwraps the nav args and delegates, so both invoke overloads produce identical routes.
   */
  public override fun invoke(navArgs: FlexDeviceControlsScreenNavArgs): Direction {
    return invoke(navArgs.deviceId)
  }

  /**
   * safeGet accepts a null bundle; a missing id becomes a RuntimeException.
   */
  public override fun argsFrom(bundle: Bundle?): FlexDeviceControlsScreenNavArgs {
    return FlexDeviceControlsScreenNavArgs(
      deviceId = fentaNiaDeviceIdNavType.safeGet(bundle, "deviceId")
          ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!"),
    )
  }

  /**
   * Reads from the saved state under the same "deviceId" key, so restored screens parse
   * identically.
   */
  public override fun argsFrom(savedStateHandle: SavedStateHandle): FlexDeviceControlsScreenNavArgs {
    return FlexDeviceControlsScreenNavArgs(
      deviceId = fentaNiaDeviceIdNavType.get(savedStateHandle, "deviceId")
          ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!"),
    )
  }
}
