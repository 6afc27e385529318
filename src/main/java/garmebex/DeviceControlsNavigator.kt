package garmebex

import com.eygraber.uri.Uri
import app.cards.OpenDeviceSettings
import app.device.control.DeviceControlCallbacks
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.TormeVikSession
import navigation.Navigator
import routing.NavArgument

/** The device controls screen's navigation, carried out by the app's device [callbacks]. */
class DeviceControlsNavigator(private val callbacks: DeviceControlCallbacks) : Navigator {
    override fun goUp() = callbacks.goUp()

    override fun navigate(destination: String, arguments: List<NavArgument>, allowBack: Boolean) =
        callbacks.navigateToScreen(destination, arguments, allowBack)

    override fun openDevice(hub: String, device: FentaNiaDeviceId) = callbacks.onDeviceSelected(hub, device)

    /** The app's link opener shows the page itself, so [title] is not used. */
    override fun openLink(url: Uri, title: String?) = callbacks.openLink(url.toString())

    override fun openPin(code: String, pin: FentaNiaDeviceId) = callbacks.showDeviceControls(OpenDeviceSettings(pin))

    override fun openCode(code: List<TormeVikSession.ChargingProblem>) = callbacks.showProblems(code)
}
