/*
 * Activity that shows DeeplinkScreen for the deep link it was started with, after providing the
 * injected view model store to the Compose tree and wrapping the screen in AppContainer.
 */
package mobile.kraken.android.deeplink

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.mvi.ComposeViewModelStore
import app.mvi.LocalComposeViewModelStore
import app.platform.AppContainer
import deeplink.DeeplinkParser
import deeplink.DeeplinkType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseDeeplinkActivity::class)
class DeeplinkActivity : Hilt_DeeplinkActivity() {

    @Composable
    private fun DeeplinkContent() {
        CompositionLocalProvider(LocalComposeViewModelStore provides composeViewModelStore) {
            DeeplinkScaffoldContent()
        }
    }

    @Inject
    lateinit var composeViewModelStore: ComposeViewModelStore

    @Composable
    private fun DeeplinkScaffoldContent(): Unit {
        AppContainer {
            DeeplinkRoute()
        }
    }

    @Composable
    private fun DeeplinkRoute() {
        // Render the deeplink screen
        val deeper = this.intent.data?.let(DeeplinkParser::parse)

        DeeplinkScreen(
            deeplink = deeper,
            source = intent.getStringExtra("deeplinkSource") ?: DeeplinkType.Other.typeName,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Hilt injects composeViewModelStore during super.onCreate, so setContent must come after
        // it, or reading the lateinit field would throw.
        super.onCreate(savedInstanceState)
        setContent {
            DeeplinkContent()
        }
    }
}
