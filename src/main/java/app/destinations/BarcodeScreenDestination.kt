/*
 * Declares the destination for the barcode screen, keyed by a single String deviceId carried as a
 * path segment. DestinationsStringNavType does the conversion in every direction: it is registered
 * in arguments, reads the value back in both argsFrom overloads, and serializes it in createRoute,
 * which invoke calls. Content takes the deviceId from the args and passes it, with an
 * AccountNavigator from the dependency container, to BarcodeScreen.
 */
package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.prepay.barcode.BarcodeScreen
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec

object BarcodeScreenDestination : BaseRoute(), TypedDestinationSpec<BarcodeScreenDestinationNavArgs> {

    override val baseRoute: String = "flapjack/barcode_screen"

    override val route: String = "$baseRoute/{deviceId}"

    @Suppress("NAME_SHADOWING")
    @Composable
    override fun DestinationScope<BarcodeScreenDestinationNavArgs>.Content() {
        val composedIn = buildDependencies()
        val navArgs = this.navArgs

        // Destructuring takes only the first component of the nav args, which here is the
        // deviceId.
        val (deviceId) = navArgs

        val navigator = composedIn.require<AccountNavigator>(false)
        BarcodeScreen(deviceId, navigator)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("deviceId") { type = DestinationsStringNavType }
        )

    override fun argsFrom(bundle: Bundle?): BarcodeScreenDestinationNavArgs {
        return BarcodeScreenDestinationNavArgs(
                deviceId = DestinationsStringNavType
                        .safeGet(bundle, "deviceId")
                        ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!")
        )
    }

    /**
     * Applies the same mandatory rule as the Bundle overload but reads from a SavedStateHandle, so
     * the args can be rebuilt where only that handle is at hand.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle): BarcodeScreenDestinationNavArgs {
        return BarcodeScreenDestinationNavArgs(
                deviceId = DestinationsStringNavType
                        .get(savedStateHandle, "deviceId")
                        ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!")
        )
    }

    override fun invoke(navArgs: BarcodeScreenDestinationNavArgs): Direction {
        return createRoute(navArgs.deviceId)
    }

    /**
     * Unlike the custom holders, serializeValue here also takes the argument name; a deviceId
     * serializing to S yields flapjack/barcode_screen/S.
     */
    fun createRoute(deviceId: String): Direction = Direction(
            "$baseRoute/${DestinationsStringNavType.serializeValue("deviceId", deviceId)}"
    )

    override fun toString() = "BarcodeScreenDestination"

}
