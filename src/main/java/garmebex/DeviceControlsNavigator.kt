package garmebex

import com.eygraber.uri.Uri
import app.device.control.DeviceControlCallbacks
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.TormeVikSession
import navigation.Navigator
import routing.NavArgument
import tormevik.TormeVikRoutes

/** The device controls screen's navigation, carried out by the app's device [callbacks]. */
class DeviceControlsNavigator(private val callbacks: DeviceControlCallbacks) : Navigator {
    override fun goUp() = callbacks.goUp()

    override fun navigate(destination: String, arguments: List<NavArgument>, allowBack: Boolean) =
        callbacks.navigateToScreen(destination, arguments, allowBack)

    override fun openDevice(hub: String, device: FentaNiaDeviceId) = callbacks.onDeviceSelected(hub, device)

    /** The app's link opener shows the page itself, so [title] is not used. */
    override fun openLink(url: Uri, title: String?) = callbacks.openLink(url.toString())

    /** The settings screen of the device [pin] of the account [code]. */
    override fun openPin(code: String, pin: FentaNiaDeviceId) {
        callbacks.currentState.navigate(TormeVikRoutes.openTormeVikDeviceSettingsRoute(pin, code))
    }

    override fun openCode(code: List<TormeVikSession.ChargingProblem>) = callbacks.showProblems(code)
}
