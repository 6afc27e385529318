/*
 * Maps each DeviceType to the parts of its support email and to its header, and draws that
 * header's icons in Compose. Each email helper picks a string resource for the device type with a
 * when that has no else branch, then wraps the text in an Email value type. headerContent picks
 * the header, emits one image for each of its icons, and returns the header to the caller.
 */
package app.smartdevice

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.devices2.DeviceType
import app.navigation16.StringRes
import faq.Email
import dravatec.DravaTecHeader

/**
 * Draws an icon resource as a decorative image with no content description, padded 8 dp below.
 */
@Composable
public fun ImageForIcon(icon: Int) {
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = Modifier.padding(bottom = 8.dp)
    )
}

/**
 * Returns the support email address, not a title. Each device type reads its own string resource.
 */
public fun DeviceType.deviceTypeTitle(context: Context): Email.Address {
    return when (this) {
        DeviceType.OHM -> {
            val string: String = context.getString(StringRes.ohmSupportEmailAddress)
            Email.Address(string)
        }
        DeviceType.HeatpumpController -> {
            val string: String = context.getString(StringRes.heatpumpSupportEmailAddress)
            Email.Address(string)
        }
    }
}

/**
 * The five arguments fill the body string's format slots in this order, the same for both device
 * types.
 */
public fun DeviceType.deviceTypeSupportInfo(
    context: Context,
    accountNumber: String,
    versionName: String,
    platform: String,
    osVersion: String,
    deviceId: String
): Email.Body {
    return when (this) {
        DeviceType.OHM -> {
            val string: String = context.getString(
                StringRes.ohmSupportEmailBody,
                accountNumber, versionName, platform, osVersion, deviceId
            )
            Email.Body(string)
        }
        DeviceType.HeatpumpController -> {
            val string: String = context.getString(
                StringRes.heatpumpSupportEmailBody,
                accountNumber, versionName, platform, osVersion, deviceId
            )
            Email.Body(string)
        }
    }
}

/**
 * Returns the support email subject for the device type.
 */
public fun DeviceType.deviceTypeSubtitle(context: Context): Email.Subject {
    return when (this) {
        DeviceType.OHM -> {
            val string: String = context.getString(StringRes.ohmSupportEmailSubject)
            Email.Subject(string)
        }
        DeviceType.HeatpumpController -> {
            val string: String = context.getString(StringRes.heatpumpSupportEmailSubject)
            Email.Subject(string)
        }
    }
}

private fun DeviceType.headerFor(): DravaTecHeader {
    return when (this) {
        DeviceType.OHM -> DravaTecHeader.OHMHeader
        DeviceType.HeatpumpController -> DravaTecHeader.HeatpumpControlHeader
    }
}

// Draws every icon of the device's header and returns that header.
@Composable
public fun DeviceType.headerContent(): DravaTecHeader {
    val header: DravaTecHeader = headerFor()

    // Emits one image for each icon in list order. An empty list draws nothing.
    for (icon in header.headerIcons) {
        ImageForIcon(icon)
    }

    return header
}
