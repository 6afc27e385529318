/*
 * Renders a status card with an accent bar, an icon, a message and an optional mini pill button,
 * and picks its layout from how many lines the message takes. StatusCard first composes the
 * single-row layout, which reports the message's line count through a text-layout callback. When
 * the count goes above two, the card recomposes into the wrapped layout, where the button sits
 * under the text. Both layouts share BaseCard for the surface and the left bar, and StatusCardIcon
 * to draw the icon.
 */
package app.ui.actionrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun StatusCard(
    icon: Asset,
    message: String,
    modifier: Modifier = Modifier,
    action: StatusAction? = null
) {
    // Starts at 0, so the first composition always takes the single-row layout, which is the only
    // one that measures the text.
    var lineCount by remember { mutableIntStateOf(0) }
    // The message stays in a single row while it fits in at most two lines
    val isShort by remember { derivedStateOf { lineCount <= 2 } }
    // Remembered so the same lambda is passed on every recomposition. For example, a message laid
    // out in 3 lines sets lineCount to 3, isShort turns false, and the card switches to
    // WrappedButtonStatusCard. That layout reports no line count, so lineCount keeps its last
    // value while it is shown.
    val onTextLayout: (TextLayoutResult) -> Unit = remember {
        { textLayoutResult -> lineCount = textLayoutResult.lineCount }
    }

    if (isShort) {
        SingleRowStatusCard(icon, message, onTextLayout, modifier, action)
    } else {
        WrappedButtonStatusCard(icon, message, modifier, action)
    }
}

@Composable
private fun SingleRowStatusCard(
    icon: Asset,
    message: String,
    onTextLayout: (TextLayoutResult) -> Unit,
    modifier: Modifier = Modifier,
    action: StatusAction? = null
) {
    BaseCard(modifier) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            StatusCardIcon(icon = icon, modifier = Modifier.size(24.dp))
            // weight(1f) gives the text only the width left after the icon and the button, so the
            // measured line count already accounts for the room the button takes.
            Text(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .weight(1f),
                text = message,
                onTextLayout = onTextLayout,
                style = CoralTheme.typography.body
            )
            // The button is drawn only when an action is given, and the small vertical padding
            // keeps it clear of the card edges.
            action?.let {
                PillButton(
                    modifier = Modifier.padding(vertical = 2.dp),
                    text = it.title,
                    style = it.style,
                    size = ButtonSize.Mini,
                    enabled = it.isEnabled,
                    onClick = it.action
                )
            }
        }
    }
}

@Composable
private fun WrappedButtonStatusCard(
    icon: Asset,
    message: String,
    modifier: Modifier = Modifier,
    action: StatusAction? = null
) {
    BaseCard(modifier = modifier) {
        // Here the text has no vertical padding of its own, so the column supplies it, with 6dp
        // between the text row and the button.
        Column(
            modifier = Modifier.padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                StatusCardIcon(icon = icon, modifier = Modifier.size(24.dp))
                Text(
                    modifier = Modifier.weight(1f),
                    text = message,
                    style = CoralTheme.typography.body
                )
            }
            action?.let {
                PillButton(
                    modifier = Modifier.padding(start = 34.dp),
                    text = it.title,
                    style = it.style,
                    size = ButtonSize.Mini,
                    enabled = it.isEnabled,
                    onClick = it.action
                )
            }
        }
    }
}

@Composable
private fun StatusCardIcon(
    icon: Asset,
    modifier: Modifier = Modifier,
) {
    // Each Asset kind has its own composable. ImageAsset is drawn with its own colours, IconAsset
    // is tinted with its tint, and LottieAsset plays as an animation.
    when (icon) {
        is Asset.ImageAsset -> {
            Image(
                painter = painterResource(icon.res),
                contentDescription = icon.contentDescription,
                modifier = modifier
            )
        }
        is Asset.IconAsset -> {
            Icon(
                painter = painterResource(icon.res),
                contentDescription = icon.contentDescription,
                modifier = modifier,
                tint = icon.tint
            )
        }
        is Asset.LottieAsset -> {
            LottieIcon(lottieRes = icon.lottieRes, modifier = modifier)
        }
    }
}

@Composable
private fun BaseCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier,
        shape = CoralTheme.shapes.card,
        color = CoralTheme.colors.card
    ) {
        // IntrinsicSize.Min makes the row only as tall as its content, so the 4dp bar's
        // fillMaxHeight matches the content instead of filling all the height offered. Only the
        // end is padded, which leaves the bar flush with the card's start edge.
        Row(
            modifier = Modifier
                .padding(end = 20.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .width(4.dp)
                    .fillMaxHeight()
                    .background(color = CoralTheme.colors.divider)
            )
            content()
        }
    }
}

@Composable
private fun LottieIcon(lottieRes: Int, modifier: Modifier = Modifier) {
    // The composition loads asynchronously and is null until it is ready. Once loaded, the
    // animation loops forever.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
    LottieAnimation(
        composition = composition,
        modifier = modifier,
        iterations = LottieConstants.IterateForever
    )
}
