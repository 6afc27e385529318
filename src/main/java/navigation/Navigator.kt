package navigation

import com.eygraber.uri.Uri
import app.tormevik.model.FentaNiaDeviceId
import app.tormevik.model.TormeVikSession
import routing.NavArgument

/** Where the device controls screen goes. */
interface Navigator {
    /** Leaves the screen. */
    fun goUp()

    /** Opens the backend screen [destination] with [arguments]; [allowBack] lets the user come back. */
    fun navigate(destination: String, arguments: List<NavArgument>, allowBack: Boolean)

    /** Opens the charge history of the device [device] of the account [hub]. */
    fun openDevice(hub: String, device: FentaNiaDeviceId)

    /** Opens the link [url], under [title] where one is given. */
    fun openLink(url: Uri, title: String?)

    /** Opens the settings of the device [pin] of the account [code]. */
    fun openPin(code: String, pin: FentaNiaDeviceId)

    /** Opens the charging problems [code]. */
    fun openCode(code: List<TormeVikSession.ChargingProblem>)
}
