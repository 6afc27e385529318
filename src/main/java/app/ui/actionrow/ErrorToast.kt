package app.ui.actionrow

/** An error toast that says [message]. */
fun ToastMessage.Companion.errorToast(message: String): ToastMessage.Error =
    ToastMessage.Error(title = message, message = "", key = null)
