/*
 * Stacks a full-width row holding the top icon, aligned to the end, above the shared app.ixralor
 * button screen. The shared screen gets the title, subtitle and illustration, and the bottom
 * button becomes its content slot. Nothing here keeps state, and every callback runs inside the
 * slot it is given.
 */
package changewifi.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.Illustration

/**
 * The app's button screen with [topIcon] at the top end and [bottomButton] under the [title], [subtitle] and
 * [illustration].
 */
@Composable
internal fun ButtonScreen(
    title: String,
    subtitle: String,
    illustration: Illustration,
    topIcon: @Composable () -> Unit,
    bottomButton: @Composable () -> Unit,
) = Column(horizontalAlignment = Alignment.CenterHorizontally) {
    // Padding of 16 dp on every side of a full-width box keeps the end-aligned top icon inset from
    // the screen corner.
    Box(modifier = Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.CenterEnd) {
        topIcon()
    }
    // This call is qualified because the bare name finds this package's own ButtonScreen
    // overloads, and none of those take a modifier. weight(1f) gives the shared screen all the
    // height the top row leaves over.
    app.ixralor.ButtonScreen(
        modifier = Modifier.weight(1f),
        title = title,
        subtitle = subtitle,
        illustration = illustration,
        content = { bottomButton() },
    )
}
