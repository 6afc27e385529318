package nordevio

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * [AlwaysOnOffersCard] under the parameter names the offer selection screen passes: the title as
 * the card's name, the hero and logo painters, the price tag as its chip and [button] as its
 * action button.
 */
@Composable
fun AlwaysOnOffersCard(
    isClickable: Boolean,
    title: String,
    painter: Painter,
    subtitle: String?,
    logoPainter: Painter?,
    chipLabel: String?,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    button: @Composable () -> Unit,
) {
    AlwaysOnOffersCard(
        modifier = modifier,
        clickable = isClickable,
        name = title,
        heroPainter = painter,
        subtitle = subtitle,
        brandPainter = logoPainter,
        chipText = chipLabel,
        onClick = onClick,
        actionButton = button,
    )
}
