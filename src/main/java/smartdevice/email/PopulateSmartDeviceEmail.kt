package smartdevice.email

import android.os.Build
import faq.Email
import support.EmailBuilder

/**
 * Fills a smart device support email with this phone's Android version, API level, manufacturer
 * and model.
 */
class PopulateSmartDeviceEmail : EmailBuilder {

    override fun buildEmail(
        address: Email.Address,
        subject: Email.Subject,
        body: (
            androidVersionName: String,
            androidApiLevel: String,
            deviceManufacturer: String,
            deviceModel: String,
            bleDeviceId: String?,
        ) -> Email.Body,
        bleDeviceId: String?,
    ): Email = Email(
        address = address,
        subject = subject,
        body = body(Build.VERSION.RELEASE, Build.VERSION.SDK_INT.toString(), Build.MANUFACTURER, Build.MODEL, bleDeviceId),
    )
}
