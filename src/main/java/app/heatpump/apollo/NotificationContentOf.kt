package app.heatpump.apollo

import android.content.Context
import faq.Email
import faq.SmartDeviceEmailData

/** The support email about a smart device, [buildNotificationContent] called with [email] as its receiver. */
fun buildNotificationContent(email: Email.Companion, emailData: SmartDeviceEmailData, context: Context): Email =
    email.buildNotificationContent(emailData, context)
