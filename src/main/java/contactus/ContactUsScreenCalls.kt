package contactus

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.energy3.ExternalLink
import app.energy3.LinkResult
import app.navigation13.AccountNavigator
import app.ui.actionrow.ToastMessage
import coral.ui.Toast
import coral.ui.Toolbar
import uri.Uri

/* The toolbar, links, calls and toasts of the contact us screen. */

/** The app's [Toolbar] on [backgroundColor] with [content] (the close button) in the navigation slot. */
@Composable
internal fun Toolbar(backgroundColor: Color, content: @Composable () -> Unit) =
    Toolbar(backgroundColor = backgroundColor, navigationIcon = content)

/** A link that opens [contentUrl] in the browser. */
internal fun LinkResult(contentUrl: Uri): LinkResult = ExternalLink(uri = contentUrl)

/** Whether the device can call [phone] (see [AccountNavigator.canCall]). */
internal fun AccountNavigator.canCall(phone: String): Boolean = canCall(phoneNumber = phone)

/** An error toast whose message is [description]. */
internal fun ToastMessage.Companion.create(description: String): ToastMessage =
    ToastMessage.Error(title = "", message = description, key = description)

/** Shows [toastMessage]; [onDismiss] runs once it has been shown. */
@Composable
internal fun Toast(toastMessage: ToastMessage, onDismiss: () -> Unit) = Toast(state = toastMessage, onDismiss = onDismiss)
