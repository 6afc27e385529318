package deviceremoval

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.device.FlexDeviceSettings
import app.device.control.DeviceControlCallbacks
import app.navigation.types.fentaNiaDeviceIdNavType
import app.tormevik.model.FentaNiaDeviceId
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

/** The device removal screen's arguments: the device and the account it belongs to. */
data class DeviceRemovalScreenNavArgs(
    val deviceId: FentaNiaDeviceId,
    val accountNumber: String,
)

/**
 * The screen a device is removed from: the device's settings screen, whose view model
 * deauthenticates (disconnects) the device. Opened by the device controls' callbacks
 * (onDeviceRemoved) with the device id before the account number, the order of the settings view
 * model's factory.
 */
object DeviceRemovalScreenDestination : BaseRoute(), TypedDestinationSpec<DeviceRemovalScreenNavArgs> {
    override val baseRoute: String = "device_removal_screen"

    override val route: String = "$baseRoute/{deviceId}/{accountNumber}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("deviceId") { type = fentaNiaDeviceIdNavType },
            navArgument("accountNumber") { type = DestinationsStringNavType },
        )

    @Composable
    override fun DestinationScope<DeviceRemovalScreenNavArgs>.Content() {
        val dependencies = buildDependencies()
        val (deviceId, accountNumber) = navArgs
        FlexDeviceSettings(deviceId, accountNumber, dependencies.require<DeviceControlCallbacks>(false))
    }

    /**
     * A null account number is written as the string nav type's null marker; argsFrom then finds no
     * account number and throws, as for any mandatory argument.
     */
    fun buildRoute(deviceId: FentaNiaDeviceId, accountNumber: String?): Direction =
        Direction(
            "$baseRoute/${fentaNiaDeviceIdNavType.serializeValue(deviceId)}/" +
                DestinationsStringNavType.serializeValue("accountNumber", accountNumber)
        )

    override fun invoke(navArgs: DeviceRemovalScreenNavArgs): Direction =
        buildRoute(navArgs.deviceId, navArgs.accountNumber)

    override fun argsFrom(bundle: Bundle?): DeviceRemovalScreenNavArgs = DeviceRemovalScreenNavArgs(
        deviceId = fentaNiaDeviceIdNavType.safeGet(bundle, "deviceId")
            ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!"),
        accountNumber = DestinationsStringNavType.safeGet(bundle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): DeviceRemovalScreenNavArgs = DeviceRemovalScreenNavArgs(
        deviceId = fentaNiaDeviceIdNavType.get(savedStateHandle, "deviceId")
            ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!"),
        accountNumber = DestinationsStringNavType.get(savedStateHandle, "accountNumber")
            ?: throw RuntimeException("'accountNumber' argument is mandatory, but was not present!"),
    )

    override fun toString(): String = "DeviceRemovalScreenDestination"
}
