package app.ixralor

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * [ButtonScreen] for screens that fill it from parts: an optional [content]'s header above the
 * illustration and title, then the footer and the button at the bottom.
 */
object ButtonScreen {
    @Composable
    fun content(
        title: String,
        header: (@Composable () -> Unit)? = null,
        illustrationContent: Illustration,
        footerContent: @Composable () -> Unit = {},
        roundedButton: @Composable () -> Unit,
    ) {
        Column {
            header?.invoke()
            ButtonScreen(
                title = title,
                illustration = illustrationContent,
                content = {
                    footerContent()
                    roundedButton()
                },
            )
        }
    }
}
