/*
 * Hosts the Compose UI. Hilt fills the three @Inject fields, and onCreate passes them to
 * PrireLinApp along with an AppDependencies built from this activity and a navigation controller.
 */
package energy.octopus.prirelin.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import fd.SideEffect
import javax.inject.Inject
import om.SideEffectEmitter
import rd.ViewModels
import xd.AppDependencies
import yf.StringProvider

@AndroidEntryPoint
class PrireLinActivity : ComponentActivity() {
    @Inject
    lateinit var stringProvider: StringProvider

    @Inject
    lateinit var viewModels: ViewModels

    @Inject
    lateinit var sideEffectEmitter: SideEffectEmitter<SideEffect>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects the fields during super.onCreate, so they are read only after this call.
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars, so the composables have to handle the window
        // insets.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            // rememberNavController keeps the same controller across recompositions of this
            // content.
            PrireLinApp(
                viewModels = viewModels,
                sideEffectEmitter = sideEffectEmitter,
                dependencies = AppDependencies(
                    activity = this,
                    androidXNavigator = rememberNavController(),
                    stringProvider = stringProvider,
                )
            )
        }
    }
}
