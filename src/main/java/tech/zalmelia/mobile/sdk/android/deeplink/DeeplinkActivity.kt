/*
 * Shows the deep-link screen as Compose content once the base activity has run its own onCreate.
 * It makes the injected view-model factory store available through a composition local and wraps
 * the screen in the injected theme. It then hands the screen the intent's data URI and its
 * "deeplinkSource" extra. Both lateinit fields must be set before the content composes, or reading
 * them throws.
 */
package tech.zalmelia.mobile.sdk.android.deeplink

import android.os.Bundle
import javax.inject.Inject
import unnamed.ComposeViewModelFactoryStore
import unnamed.CustomThemeProvider
import unnamed.DeeplinkScreen
import unnamed.DeeplinkSource
import unnamed.LocalComposeViewModelFactoryStore
import unnamed.ProvideLocal
import unnamed.setComposeContent
import unnamed.toSdkUri

class DeeplinkActivity : DeeplinkActivityBase() {
    @Inject
    lateinit var themeProvider: CustomThemeProvider

    @Inject
    lateinit var composeViewModelFactoryStore: ComposeViewModelFactoryStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            ProvideLocal(LocalComposeViewModelFactoryStore provides composeViewModelFactoryStore) {
                themeProvider.WrapContent {
                    // A missing data URI becomes a null deepLinkUri instead of failing.
                    val uriFromIntent = intent.data
                    DeeplinkScreen(
                        deepLinkUri = uriFromIntent?.let {
                            toSdkUri(it)
                        },
                        // Falls back to the default source when the intent doesn't name one
                        source = intent.getStringExtra("deeplinkSource")
                            ?: DeeplinkSource.Default.value,
                    )
                }
            }
        }
    }
}
