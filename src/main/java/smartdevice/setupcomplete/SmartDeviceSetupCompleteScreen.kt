/*
 * Renders the screen shown once a smart device setup completes. It picks the title, subtitle,
 * illustration and button text for each DeviceType through when expressions without an else
 * branch. The helpers return resource ids, which the screen resolves with stringResource. Because
 * each when is used as an expression, every helper needs a branch for any new DeviceType value.
 * Both the action button and system back call onGoHome.
 */
package smartdevice.setupcomplete

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.ButtonScreen
import app.ixralor.Illustration
import app.ixralor.Illustration.AnimatedIllustration
import app.ixralor.Illustration.StaticIllustration
import app.devices2.DeviceType
import app.resources.Drawables
import app.resources.Strings
import app.resources.Styles
import app.smartdevice.imageForIcon
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.RoundedRectangularButton

@Composable
public fun SmartDeviceSetupCompleteScreen(
    deviceType: DeviceType,
    onGoHome: () -> Unit,
) {
    // Back navigation leads home as well
    BackHandler { onGoHome() }
    // The device icon from imageForIcon goes into content, while the illustration slot gets the
    // separate artwork chosen for the device type.
    ButtonScreen(
        title = stringResource(getTitle(deviceType)),
        subTitle = stringResource(getSubTitle(deviceType)),
        content = { deviceType.imageForIcon() },
        illustration = getIllustration(deviceType),
        actionButton = {
            RoundedRectangularButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(getActionButtonText(deviceType)),
                size = ButtonSize.Large,
                onClick = { onGoHome() },
            )
        },
    )
}

@Composable
public fun getActionButtonText(deviceType: DeviceType): Int {
    return when (deviceType) {
        DeviceType.OHM -> Strings.ohmActionButtonText
        DeviceType.HeatpumpController -> Strings.heatpumpControllerActionButtonText
    }
}

@Composable
public fun getIllustration(deviceType: DeviceType): Illustration {
    return when (deviceType) {
        // OHM gets an animated illustration built from a style resource. HeatpumpController gets a
        // static drawable. Both use a 300 dp minimum height.
        DeviceType.OHM -> AnimatedIllustration(
            res = Styles.ohmSetupComplete,
            minHeight = 300.dp,
        )
        DeviceType.HeatpumpController -> StaticIllustration(
            res = Drawables.drawableCompleted,
            minHeight = 300.dp,
        )
    }
}

@Composable
public fun getSubTitle(deviceType: DeviceType): Int {
    return when (deviceType) {
        DeviceType.OHM -> Strings.ohmSubTitle
        DeviceType.HeatpumpController -> Strings.heatpumpControllerSubTitle
    }
}

@Composable
public fun getTitle(deviceType: DeviceType): Int {
    return when (deviceType) {
        // Both device types map to the same title string. Only the subtitle, button text and
        // illustration differ between them.
        DeviceType.OHM -> Strings.setupCompleteTitle
        DeviceType.HeatpumpController -> Strings.setupCompleteTitle
    }
}
