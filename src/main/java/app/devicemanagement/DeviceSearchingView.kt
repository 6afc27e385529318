/*
 * Shows a device search screen by passing the title as ButtonScreen's description, plus the
 * optional subtitle and illustration.
 */
package app.devicemanagement

import androidx.compose.runtime.Composable
import app.ixralor.ButtonScreen
import app.ixralor.Illustration

@Composable
internal fun DeviceSearchingView(
    title: String,
    subtitle: String? = null,
    illustration: Illustration,
) {
    ButtonScreen(
        description = title,
        subtitle = subtitle,
        illustration = illustration
    )
}
