package support

import faq.Email

/**
 * Builds a support email whose body carries the phone's details and, when known, the id of the
 * Bluetooth device being set up.
 */
interface EmailBuilder {

    fun buildEmail(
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
    ): Email
}
