/*
 * Renders a Component.Code as a copyable text card, a Code128 barcode or a QR code, chosen by its
 * format. The accessibility label is dropped when the code is marked hidden, so every variant then
 * gets no contentDescription. Barcode generation errors are wrapped in ScreenViewStateException
 * and handed to the caller's onErrorRendering callback instead of being thrown. The text variant
 * copies its value to the clipboard, both on tap and through a labelled accessibility click
 * action.
 */
package garrevia.ui.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.barcode.ui.Barcode
import app.ixralor.StandardCard
import app.ixralor.StandardCardSurface
import app.modifiers.thenIfNotNull
import barcode.BarcodeFormat
import garrevia.R
import garrevia.domain.Component
import coral.theme.CoralTheme
import screenstate.ScreenViewStateException

@Composable
fun Code(
    code: Component.Code,
    onErrorRendering: (ScreenViewStateException) -> Unit
) {
    // takeUnless yields null when accessibilityHidden is true, so for example a hidden code
    // labelled "Ticket" passes null and no description is set downstream.
    val accessibilityLabel = code.takeUnless { it.accessibilityHidden }?.accessibilityLabel
    when (code.format) {
        // Only the two barcode variants receive onErrorRendering, because the text variant
        // generates nothing that can fail.
        Component.Code.CodeFormat.Code128 -> Code128(code.value, accessibilityLabel, onErrorRendering)
        Component.Code.CodeFormat.QRCode -> QRCode(code.value, accessibilityLabel, onErrorRendering)
        Component.Code.CodeFormat.Text -> TextCode(code.value, accessibilityLabel)
    }
}

@Composable
private fun TextCode(
    value: String,
    accessibilityLabel: String?,
) {
    val clipboardManager = LocalClipboardManager.current
    val copyActionText = stringResource(R.string.copy)
    // One lambda serves both the card tap and the accessibility action, so the two paths copy
    // exactly the same value.
    val onClick = {
        clipboardManager.setText(AnnotatedString(value))
    }
    StandardCard(
        modifier = Modifier.semantics(mergeDescendants = false) {
            // The description is set only when a label survived the hidden check.
            accessibilityLabel?.let {
                contentDescription = it
            }
            // Naming the click action with the localized copy text tells screen readers what
            // activating the card does; returning true reports the action as handled.
            onClick(label = copyActionText) {
                onClick()
                true
            }
        },
        containerColor = CoralTheme.colors.cardBackground,
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 36.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                color = CoralTheme.colors.textPrimary,
                style = CoralTheme.typography.headline,
            )

            Spacer(Modifier.width(8.dp))

            Image(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(CoralTheme.colors.textPrimary),
            )
        }
    }
}

@Composable
private fun Code128(
    value: String,
    accessibilityLabel: String?,
    onErrorRendering: (ScreenViewStateException) -> Unit,
) {
    StandardCardSurface(
        modifier = Modifier.thenIfNotNull(accessibilityLabel) {
            semantics(mergeDescendants = false) {
                contentDescription = it
            }
        },
        color = CoralTheme.colors.cardBackground,
    ) {
        Barcode(
            code = value,
            format = BarcodeFormat.CODE_128,
            logErrorGeneratingBarcode = { e, text ->
                onErrorRendering(
                    ScreenViewStateException("Error generating Code128 from [$text]", e)
                )
            },
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 36.dp),
        )
    }
}

@Composable
private fun QRCode(
    value: String,
    accessibilityLabel: String?,
    onErrorRendering: (ScreenViewStateException) -> Unit,
) {
    StandardCardSurface(
        modifier = Modifier
            .thenIfNotNull(accessibilityLabel) {
                semantics(mergeDescendants = false) {
                    contentDescription = it
                }
            }
            .aspectRatio(1f),
        color = CoralTheme.colors.cardBackground,
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Barcode(
                code = value,
                format = BarcodeFormat.QR_CODE,
                logErrorGeneratingBarcode = { e, text ->
                    onErrorRendering(
                        ScreenViewStateException("Error generating QR code from [$text]", e)
                    )
                },
                modifier = Modifier.size(240.dp),
            )
        }
    }
}
