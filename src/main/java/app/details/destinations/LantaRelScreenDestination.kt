package app.details.destinations

import androidx.compose.runtime.Composable
import app.comms.preferences.LantaRelScreen
import app.navigation4.ExtendedAppNavigator
import comms.preference.ui.PreferenceToggleSlot
import pc.c_2
import qc.b_2
import rc.a_2
import rc.f_2

object LantaRelScreenDestination : a_2(), f_2 {
    override val baseRoute = "details/comms_preferences_screen"
    override val route = baseRoute

    @Suppress("Unchecked_cast")
    @Composable
    override fun b_2<Unit>.Content() {
        // Each lookup result is cast with `as`, so a dependency registered under another type
        // throws ClassCastException only when this screen is composed, not at compile time.
        val dependencies = c() as c_2
        LantaRelScreen(
            navigator = dependencies.f(ExtendedAppNavigator::class, false) as ExtendedAppNavigator,
            preferenceToggleSlot = dependencies.f(PreferenceToggleSlot::class, false) as PreferenceToggleSlot
        )
    }

    override fun toString(): String = "LantaRelScreenDestination"
}
