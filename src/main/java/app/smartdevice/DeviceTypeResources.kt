package app.smartdevice

import android.content.Context
import androidx.compose.runtime.Composable
import app.devices2.DeviceType
import dravatec.DravaTecHeader
import faq.Email

/*
 * The device type's support email parts and header with the device type passed first, as the
 * device list screen calls them; each is the device type's own extension.
 */

fun deviceTypeTitle(deviceType: DeviceType, context: Context): Email.Address = deviceType.deviceTypeTitle(context)

fun deviceTypeSubtitle(deviceType: DeviceType, context: Context): Email.Subject = deviceType.deviceTypeSubtitle(context)

fun deviceTypeSupportInfo(
    deviceType: DeviceType,
    context: Context,
    accountNumber: String,
    appVersionName: String,
    platformName: String,
    osVersion: String,
    deviceId: String,
): Email.Body = deviceType.deviceTypeSupportInfo(context, accountNumber, appVersionName, platformName, osVersion, deviceId)

@Composable
fun headerContent(deviceType: DeviceType): DravaTecHeader = deviceType.headerContent()
