/*
 * Builds the smart-device support email from string resources, with a fixed address and subject.
 * The body fills its placeholders in this order: account number, version name, platform, OS
 * version and device ID. The resource's placeholder order must match.
 */
package app.heatpump.apollo

import android.content.Context
import faq.Email
import faq.SmartDeviceEmailData

fun Email.Companion.buildNotificationContent(
    data: SmartDeviceEmailData,
    context: Context
) = Email(
    address = Email.Address(context.getString(R.string.smart_device_notification_email_address)),
    subject = Email.Subject(context.getString(R.string.smart_device_notification_email_subject)),
    body = Email.Body(
        context.getString(
            R.string.smart_device_notification_email_body,
            data.accountNumber,
            data.versionName,
            data.platform,
            data.osVersion,
            data.deviceID
        )
    )
)
