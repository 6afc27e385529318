/*
 * Builds a support email from string resources. The body template is filled, in this order, with
 * the account number, app version, platform, OS version and device ID, so the template's
 * placeholders must follow the same order.
 */
package devicemanagement2

import android.content.Context
import faq.Email
import faq.SmartDeviceEmailData

fun Email.Companion.buildEmailMessage(
    data: SmartDeviceEmailData,
    context: Context
): Email {
    val to = Email.Address(context.getString(Res.string.email_address_display))
    val subject = Email.Subject(
        context.getString(Res.string.email_subject_display)
    )

    val body = Email.Body(
        context.getString(
            Res.string.email_body_display,
            data.accountNumber,
            data.versionName,
            data.platform,
            data.osVersion,
            data.deviceID
        )
    )

    return Email(to, subject, body)
}
