package app.ui.actionrow

/** Makes the toasts that report an error with one line of text. */
object ToastFactory {
    /** An error toast showing [message]; the same message makes an equal toast. */
    fun createToastState(message: String): ToastMessage = ToastMessage.Error(title = "", message = message, key = message)
}
