/*
 * Shows an offline screen as a centered, scrollable column: an illustration, an explanatory
 * message, a filled Wi-Fi settings button and a smaller email support button. Both buttons only
 * forward their taps to the caller's callbacks. The screen keeps no state of its own except the
 * remembered scroll position.
 */
package heatpump.controls.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.devicemanagement.EmailSupportButton
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.roundedRectangularButton
import coral.theme.CoralTheme
import app.navigation16.DrawableRes
import app.navigation16.StringRes

@Composable
internal fun OEHeatpumpOfflineScreen(onContactUsTapped: () -> Unit,
                           onWifiSettingsTapped: () -> Unit,) {
    // verticalScroll lets all four items stay reachable when the screen is too short to fit them;
    // rememberScrollState keeps the offset across recompositions.
    Column(modifier = Modifier
        .fillMaxWidth()
        .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally) {

        Image(painter = painterResource(DrawableRes.offlineIllustration),
            contentDescription = "",
            modifier = Modifier.height(height = 160.dp))

        // The 24 dp padding applies on every side, spacing the message from the image above and
        // the buttons below.
        Text(
            text = stringResource(StringRes.offlineMessage),
            modifier = Modifier.padding(24.dp),
            color = CoralTheme.colors.text(),
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.body(),
        )

        // The wrapping lambda calls onWifiSettingsTapped on each click.
        roundedRectangularButton(
            text = stringResource(StringRes.wifiSettings),
            leadingIcon = painterResource(DrawableRes.wifiIcon),
            variant = ButtonVariant.Filled,
            size = ButtonSize.Regular,
            onClick = { onWifiSettingsTapped() }
        )

        // Small size makes this secondary to the Regular Wi-Fi button above it.
        EmailSupportButton(
            size = ButtonSize.Small,
            onClick = { onContactUsTapped() }
        )
    }
}
