/*
 * Describes the flex device settings screen as a typed navigation destination. The route pattern
 * holds two path arguments, argsFrom reads them back from a Bundle or a SavedStateHandle, and
 * invoke builds a Direction that fills them in. route, arguments, argsFrom and invoke must all
 * agree on the names deviceId and accountNumber and on their order. Content takes the parsed
 * arguments and the account navigator and hands them to the settings screen.
 */
package flexsettings

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.device.FlexDeviceSettings
import app.navigation.types.fentaNiaDeviceIdNavType
import app.navigation13.AccountNavigator
import app.tormevik.model.FentaNiaDeviceId
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/** The flex device settings screen: the start of FlexDeviceSettingsNavGraph. */
public object FlexDeviceSettingsScreenDestination : BaseRoute(),
    TypedDestinationSpec<FlexDeviceSettingsScreenDestinationNavArgs> {
  /**
   * invoke also uses this prefix, so a change here moves both the pattern and every Direction
   * built.
   */
  public override val baseRoute: String = "smartflexsettings/flex_device_settings_screen"

  /**
   * The placeholder names must match the navArgument names below, or the values are not found
   * under those keys.
   */
  public override val route: String = "$baseRoute/{deviceId}/{accountNumber}"

  public override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("deviceId") { type = fentaNiaDeviceIdNavType },
        navArgument("accountNumber") { type = DestinationsStringNavType },
    )

  @Composable
  public override fun DestinationScope<FlexDeviceSettingsScreenDestinationNavArgs>.Content() {
    val dependencies = buildDependencies()
    // This destructures by position, deviceId first and then accountNumber, in the order of the
    // data class's constructor.
    val (deviceId, accountNumber) = navArgs
    FlexDeviceSettings(deviceId, accountNumber, dependencies.require<AccountNavigator>(false))
  }

  /**
   * Both arguments are required. A missing one throws here rather than reaching the screen as
   * null.
   */
  public override fun argsFrom(bundle: Bundle?): FlexDeviceSettingsScreenDestinationNavArgs {
    return FlexDeviceSettingsScreenDestinationNavArgs(
      deviceId = fentaNiaDeviceIdNavType.safeGet(bundle, "deviceId")
          ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!"),
      accountNumber = DestinationsStringNavType.safeGet(bundle, "accountNumber")
          ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
    )
  }

  public override fun argsFrom(savedStateHandle: SavedStateHandle): FlexDeviceSettingsScreenDestinationNavArgs {
    return FlexDeviceSettingsScreenDestinationNavArgs(
      deviceId = fentaNiaDeviceIdNavType.get(savedStateHandle, "deviceId")
          ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!"),
      accountNumber = DestinationsStringNavType.get(savedStateHandle, "accountNumber")
          ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
    )
  }

  /**
   * Fills the two placeholders of route in the same order. For example, a device and account "A1"
   * give baseRoute/<serialized device>/<serialized "A1">.
   */
  public operator fun invoke(deviceId: FentaNiaDeviceId, accountNumber: String): Direction =
    Direction(baseRoute + "/" + fentaNiaDeviceIdNavType.serializeValue(deviceId) +
        "/" + DestinationsStringNavType.serializeValue("accountNumber", accountNumber))

  public override fun invoke(navArgs: FlexDeviceSettingsScreenDestinationNavArgs): Direction =
    invoke(navArgs.deviceId, navArgs.accountNumber)

  /**
   * Gives a fixed name rather than the default object string, so logs show the destination
   * plainly.
   */
  public override fun toString(): String = "FlexDeviceSettingsScreenDestination"
}
