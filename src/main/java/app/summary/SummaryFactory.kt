/*
 * Builds a support email whose address, subject and body come from string resources, with the body
 * filled from the device and account data.
 */
package app.summary

import android.content.Context
import app.kraken.charging.StringIds
import faq.Email
import faq.SmartDeviceEmailData

/**
 * The body resource receives five arguments in this order: account number, version name, platform,
 * OS version and device ID.
 */
fun Email.Companion.createSummary(
    data: SmartDeviceEmailData,
    context: Context
) = Email(
    address = Email.Address(context.getString(StringIds.stringNo)),
    subject = Email.Subject(context.getString(StringIds.stringLabel)),
    body = Email.Body(
        context.getString(
            StringIds.stringHint,
            data.accountNumber,
            data.versionName,
            data.platform,
            data.osVersion,
            data.deviceID
        )
    )
)
