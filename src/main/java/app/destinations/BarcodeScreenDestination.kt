package app.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import app.navigation13.AccountNavigator
import app.prepay.barcode.BarcodeScreen
import pc.c_2
import qc.b_2
import rc.a_2
import rc.e_2
import rc.n_2

/**
 * Both lc and rc declare h_2, so every use here is package-qualified rather than imported.
 */
object BarcodeScreenDestination : a_2(), n_2<BarcodeScreenDestinationNavArgs> {

    override val baseRoute: String = "flapjack/barcode_screen"

    /**
     * deviceId is a String path argument and must fill the "{deviceId}" placeholder.
     */
    override val route: String = "$baseRoute/{deviceId}"

    @Suppress("NAME_SHADOWING")
    @Composable
    override fun b_2<BarcodeScreenDestinationNavArgs>.Content() {
        val composedIn = c()
        val navArgs = d()

        val (deviceId) = navArgs

        val navigator = (composedIn as c_2).f(AccountNavigator::class, false)
        BarcodeScreen(deviceId, navigator)
    }

    override val arguments: List<NamedNavArgument>
        get() = listOf(
                navArgument("deviceId") { type = lc.h_2.a() }
        )

    /**
     * If l yields null, this throws RuntimeException, so the screen never opens without a
     * deviceId.
     */
    override fun argsFrom(bundle: Bundle?): BarcodeScreenDestinationNavArgs {
        return BarcodeScreenDestinationNavArgs(
                deviceId = lc.h_2.a()
                        .l(bundle, "deviceId")
                        ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!")
        )
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): BarcodeScreenDestinationNavArgs {
        return BarcodeScreenDestinationNavArgs(
                deviceId = lc.h_2.a()
                        .k(savedStateHandle, "deviceId")
                        ?: throw RuntimeException("'deviceId' argument is mandatory, but was not present!")
        )
    }

    override fun invoke(navArgs: BarcodeScreenDestinationNavArgs): e_2 {
        return createRoute(navArgs.deviceId)
    }

    /**
     * Unlike the other destinations, the value goes through s together with the argument name
     * before it is placed in the path.
     */
    fun createRoute(deviceId: String): e_2 = rc.h_2.a(
            "$baseRoute/${lc.h_2.a().s("deviceId", deviceId)}"
    )

    override fun toString() = "BarcodeScreenDestination"

}
