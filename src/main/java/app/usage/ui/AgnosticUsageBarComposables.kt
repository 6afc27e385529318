/*
 * Holds a set of composable lambdas, each created once as a field and forwarding to a private
 * render function. One of them fills the six slots of chartHeader with an icon, an amount, two
 * text lines, a truncated single-line text and a kWh/£ toggle. layoutBlock205 draws a padded row
 * with a leading image, a label and a trailing icon. nothingBlock adds nothing to the composition.
 */
package app.usage.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actionrow.SlotIndex
import app.ui.actionrow.textToggle
import coral.theme.CoralTheme
import resources.R

/**
 * Composable lambdas shared by the agnostic usage bar components.
 */
object AgnosticUsageBarComposables {
    /**
     * Each field is assigned once when the object is initialized, so every read returns the same
     * lambda instance rather than a new one per recomposition.
     */
    private val iconBlock141: @Composable () -> Unit = { renderIconContent() }

    private val amountBlock148: @Composable () -> Unit = { renderAmount() }

    private val disclaimerBlock161: @Composable () -> Unit = { renderDisclaimer() }

    private val subtitleBlock168: @Composable () -> Unit = { renderSubtitle() }

    private val unitsBlock175: @Composable () -> Unit = { renderUnits() }

    private val currencyBlock185: @Composable () -> Unit = { renderCurrency() }

    val layoutBlock205: @Composable () -> Unit = { renderLayout() }

    /**
     * The target function has an empty body, so invoking this lambda emits no UI.
     */
    val nothingBlock: @Composable () -> Unit = { renderEmpty() }

    private val contentBlock139: @Composable () -> Unit = { renderContentBlock() }

    val placeholderBlock62: @Composable () -> Unit = { renderPlaceholder62() }

    val placeholderBlock63: @Composable () -> Unit = { renderPlaceholder63() }

    val placeholderBlock64: @Composable () -> Unit = { renderPlaceholder64() }

    val placeholderBlock65: @Composable () -> Unit = { renderPlaceholder65() }

    val placeholderBlock66: @Composable () -> Unit = { renderPlaceholder66() }

    val placeholderBlock117: @Composable () -> Unit = { renderPlaceholder117() }

    val placeholderBlock118: @Composable () -> Unit = { renderPlaceholder118() }

    val placeholderBlock119: @Composable () -> Unit = { renderPlaceholder119() }

    /**
     * The slot fields are read when this function runs, not when the object is built, so their
     * declaration order relative to contentBlock139 does not matter.
     */
    @Composable
    private fun renderContentBlock() {
        // Slots pair by parameter name: the amount goes into text, and the units and currency
        // blocks go into the two toggle slots.
        chartHeader(
            image = iconBlock141,
            text = amountBlock148,
            disclaimer = disclaimerBlock161,
            disclaimer2 = subtitleBlock168,
            toggle = unitsBlock175,
            toggle2 = currencyBlock185,
        )
    }

    @Composable
    private fun renderPlaceholder62() {
    }

    @Composable
    private fun renderPlaceholder63() {
    }

    @Composable
    private fun renderPlaceholder64() {
    }

    @Composable
    private fun renderPlaceholder65() {
    }

    @Composable
    private fun renderPlaceholder66() {
    }

    @Composable
    private fun renderPlaceholder117() {
    }

    @Composable
    private fun renderPlaceholder118() {
    }

    @Composable
    private fun renderPlaceholder119() {
    }

    @Composable
    private fun renderIconContent() {
        // In Material3, Color.Unspecified means no tint is applied, so the drawable keeps its own
        // colours instead of taking the content colour.
        Icon(
            painter = painterResource(R.drawable.chart_header_icon),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }

    @Composable
    private fun renderAmount() {
        // Only the "kWh" span is overridden to 14sp. "115" and " approx" keep the font size from
        // primaryStyle, and the colour applies to all three spans because SpanStyle only replaces
        // the fields it sets.
        Text(
            buildAnnotatedString {
                append("115")
                withStyle(
                    SpanStyle(fontSize = 14.sp),
                ) {
                    append("kWh")
                }
                append(" approx")
            },
            style = CoralTheme.typography.primaryStyle,
            color = CoralTheme.colors.primaryText,
        )
    }

    @Composable
    private fun renderDisclaimer() {
        Text(
            "Disclaimer",
            color = CoralTheme.colors.primaryText,
            style = CoralTheme.typography.primaryStyle,
        )
    }

    @Composable
    private fun renderSubtitle() {
        Text(
            "Subtitle",
            color = CoralTheme.colors.secondaryText,
            style = CoralTheme.typography.secondaryStyle,
        )
    }

    @Composable
    private fun renderUnits() {
        // The text is held to one line and cut with an ellipsis at the end when it is wider than
        // its slot. TextAlign.End right-aligns it only when it fits.
        Text(
            "1234567890987654322345678876543",
            color = CoralTheme.colors.secondaryText,
            style = CoralTheme.typography.secondaryStyle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            textAlign = TextAlign.End,
        )
    }

    @Composable
    private fun renderCurrency() {
        // The selected slot is the constant FIRST and onSelect is empty, so nothing in this object
        // reacts to a choice.
        textToggle(
            firstOption = "kWh",
            secondOption = "£",
            slotIndex = SlotIndex.FIRST,
            onSelect = {},
        )
    }

    @Composable
    private fun renderLayout() {
        // The padding is asymmetric: 16dp at the start, 8dp at the end and 14dp above and below.
        // spacedBy(12.dp) adds 12dp between each pair of the three children, but not at the row's
        // edges.
        Row(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 14.dp,
                end = 8.dp,
                bottom = 14.dp,
            ),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.row_leading_image),
                contentDescription = null,
            )
            // weight(1f) gives the label all the width left after the image and icon are measured.
            // This pushes the icon to the end edge and lets the label shrink on narrow rows.
            Text(
                text = stringResource(R.string.usage_row_label),
                modifier = Modifier.weight(1f),
                style = CoralTheme.typography.rowStyle,
            )
            Icon(
                painter = painterResource(R.drawable.row_trailing_icon),
                contentDescription = null,
            )
        }
    }

    @Composable
    private fun renderEmpty() {}

}
