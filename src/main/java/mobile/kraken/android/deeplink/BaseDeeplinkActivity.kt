package mobile.kraken.android.deeplink

import androidx.activity.ComponentActivity

/**
 * The base of [DeeplinkActivity]: a plain component activity whose injected members (the view-model store) are
 * filled before onCreate draws its content.
 */
abstract class BaseDeeplinkActivity : ComponentActivity()
