package changewifi.screens

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsScreen
import app.onboarding.start.WiFiDetailsFormScreen

/**
 * The Wi-Fi details form under the callback names the change-Wi-Fi flow uses: [onGoToListScreen] once the device
 * is connected, [onGoToSettings] after a lost connection is acknowledged, and [onGoBack] from the close button.
 */
@Composable
internal fun WiFiDetailsFormScreen(
    screen: AnalyticsScreen,
    onGoToListScreen: () -> Unit,
    onGoToSettings: () -> Unit,
    onGoBack: () -> Unit,
) = WiFiDetailsFormScreen(
    analyticsScreen = screen,
    onSuccess = onGoToListScreen,
    onBack = onGoToSettings,
    onClose = onGoBack,
)
