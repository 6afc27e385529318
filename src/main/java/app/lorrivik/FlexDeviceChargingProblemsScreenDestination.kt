package app.lorrivik

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.chargehistory.compose.ChargingProblemsScreen
import app.device.control.DeviceControlCallbacks
import app.navigation.types.chargingProblemArrayNavType
import app.tormevik.model.TormeVikSession
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

public object FlexDeviceChargingProblemsScreenDestination : BaseRoute(),
    TypedDestinationSpec<FlexDeviceChargingProblemsScreenNavArgs> {
  public override val baseRoute: String = "fentania/flex_device_charging_problems_screen"

  /**
   * The whole problems array travels as one path segment, serialized by
   * chargingProblemArrayNavType.
   */
  public override val route: String = "$baseRoute/{problems}"

  public override val arguments: List<NamedNavArgument>
    get() = listOf(navArgument("problems") { type = chargingProblemArrayNavType })

  @Composable()
  public override fun DestinationScope<FlexDeviceChargingProblemsScreenNavArgs>.Content() {
    val dependencies = buildDependencies()
    // Single-element destructuring takes the first property, problems.
    val (problems) = navArgs
    ChargingProblemsScreen(problems,
        dependencies.require<DeviceControlCallbacks>(false))
  }

  /**
   * Only a null value throws here. An empty array passes through to the screen.
   */
  public override fun argsFrom(bundle: Bundle?): FlexDeviceChargingProblemsScreenNavArgs {
    return FlexDeviceChargingProblemsScreenNavArgs(
      problems = chargingProblemArrayNavType.safeGet(bundle, "problems")
          ?: throw RuntimeException("'problems' argument is mandatory, but was not present!"),
    )
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle): FlexDeviceChargingProblemsScreenNavArgs {
    return FlexDeviceChargingProblemsScreenNavArgs(
      problems = chargingProblemArrayNavType.get(savedStateHandle, "problems")
          ?: throw RuntimeException("'problems' argument is mandatory, but was not present!"),
    )
  }

  public override fun invoke(navArgs: FlexDeviceChargingProblemsScreenNavArgs): Direction {
    // Delegates to the array overload, so both entry points serialize the same way.
    return invoke(navArgs.problems)
  }

  public operator fun invoke(
    problems: Array<TormeVikSession.ChargingProblem>,
  ): Direction {
    // The array is serialized by the same nav type that argsFrom uses to read it back.
    return Direction(baseRoute + "/" + chargingProblemArrayNavType.serializeValue(problems))
  }

  public override fun toString(): String = "FlexDeviceChargingProblemsScreenDestination"
}
