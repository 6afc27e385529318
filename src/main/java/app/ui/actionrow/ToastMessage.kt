/*
 * Models a toast as an Error or a Success, each carrying a title, a message and an optional key.
 * The companion factories are composable because their defaults are read from string resources,
 * namely the product-deletion failure and success texts. Passing explicit strings still requires a
 * composable caller.
 */
package app.ui.actionrow

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Subclasses override all three properties in their constructors, so data-class equality, hashing
 * and copy cover key, title and message.
 */
sealed class ToastMessage(open val key: Any?, open val title: String, open val message: String) {

    data class Error(
        override val title: String,
        override val message: String,
        override val key: Any?,
    ) : ToastMessage(key, title, message)

    data class Success(
        override val title: String,
        override val message: String,
        override val key: Any?,
    ) : ToastMessage(key, title, message)

    companion object {

        @Composable
        fun error(
            title: String = stringResource(R.string.productDeleteFailedToastTitle),
            message: String = stringResource(R.string.productDeleteFailedToastMessage),
            key: Any? = null,
        ): Error = Error(title, message, key)

        @Composable
        fun success(
            title: String = stringResource(R.string.productDeleteSuccessToastTitle),
            message: String = stringResource(R.string.productDeleteSuccessToastMessage),
            key: Any? = null,
        ): Success = Success(title, message, key)
    }
}
