/*
 * Shows a piece of text, with an optional small icon after it, that copies itself to the clipboard
 * when tapped and briefly shows a checkmark confirmation instead. IxraLorText keeps the isCopied
 * flag: a tap sets it, which brings CopyText into composition to write the clip and starts a timer
 * that clears the flag after resetDelay. AnimatedContent swaps between the tappable row and
 * CopiedConfirmation according to that flag. A later tap after the reset copies again, because
 * CopyText leaves composition when the flag clears.
 */
package app.ixralor

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import androidx.compose.material3.Text
import app.ui.actionrow.BrisaTecStrings
import kotlinx.coroutines.delay
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * When iconRes is non-null, a 14 dp image follows the text; resetDelay sets how long the
 * confirmation stays, 3 seconds unless given.
 */
@Composable
fun IxraLorText(
    text: String,
    contentDescription: String = text,
    textStyle: TextStyle,
    color: Color,
    iconRes: Int? = null,
    clipDataLabel: String = "",
    resetDelay: Duration = 3.seconds,
) {
    // The flag survives recomposition through remember, but it is not saved across configuration
    // changes.
    val isCopied = remember { mutableStateOf(false) }
    val onClickLabel = stringResource(BrisaTecStrings.ixraLorLabel)
    if (isCopied.value) {
        // The copy runs once when isCopied becomes true, not in the click handler; the
        // click only flips the state.
        CopyText(text, clipDataLabel)
        // Switch back to the copyable text once the delay has passed.
        LaunchedEffect(Unit) {
            // Keyed on Unit, this effect starts once each time the branch enters composition, so a
            // change to resetDelay while waiting does not restart the timer.
            delay(resetDelay)
            isCopied.value = false
        }
    }
    // The content lambda reads contentState, not isCopied.value, so the outgoing content keeps its
    // own appearance during the transition.
    AnimatedContent(
        targetState = isCopied.value,
    ) { contentState ->
        if (contentState) {
            CopiedConfirmation(textStyle)
        } else {
            Row(
                modifier = Modifier.clickable(onClickLabel = onClickLabel, onClick = { isCopied.value = true }),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // A weight with fill = false lets long text shrink to leave room for the icon
                // without stretching short text across the row.
                Text(
                    text = text,
                    modifier = Modifier
                        .semantics {
                            this.contentDescription = contentDescription
                        }.weight(1f, fill = false),
                    color = color,
                    style = textStyle,
                )

                iconRes?.let {
                    // The icon is decorative, so it has no description and accessibility services
                    // read only the text's description.
                    Image(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(14.dp), contentScale = ContentScale.FillWidth)
                }
            }
        }
    }
}

@Composable
fun CopiedConfirmation(textStyle: TextStyle) {
    val checkmarkContentDescription = stringResource(BrisaTecStrings.copiedConfirmation)

    val annotatedString = buildAnnotatedString {
        // This id must match the key in inlineContent below, or the checkmark placeholder renders
        // empty.
        appendInlineContent(id = "checkmark")
        append(" ")
        append(checkmarkContentDescription)
    }

    // The placeholder is the font size on both sides, so the checkmark scales with the text style.
    val inlineContent = mapOf(
        "checkmark" to InlineTextContent(
            placeholder = Placeholder(
                width = textStyle.fontSize,
                height = textStyle.fontSize,
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center,
            ),
            children = {
                Image(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                )
            },
        ),
    )

    // The colour comes from the theme's confirmation colour, not the caller's colour parameter.
    Text(
        text = annotatedString,
        style = textStyle,
        color = CoralTheme.colors.confirmationText,
        inlineContent = inlineContent,
    )
}

@Composable
fun CopyText(
    text: String,
    clipDataLabel: String,
) {
    val context = LocalContext.current

    // requireNotNull throws IllegalArgumentException if the clipboard service is unavailable.
    val clipboardManager = requireNotNull(context.getSystemService(ClipboardManager::class.java))

    val clipData = ClipData.newPlainText(clipDataLabel, text)

    // Writing inside LaunchedEffect keeps the clipboard call out of the composition body, so
    // recompositions of CopyText do not repeat it.
    LaunchedEffect(Unit) {
        clipboardManager.setPrimaryClip(clipData)
    }
}
