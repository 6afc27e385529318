/*
 * Lays out a row with a Material radio button, a title and an optional subtitle. When a click
 * handler is given, the whole row becomes the selectable target and the same handler also goes to
 * the radio button. Without one, neither reacts to taps. The enabled flag drives both the radio
 * colours and the text colour.
 */
package app.ui.actionrow

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.LocalMinimumInteractiveComponentSize
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
fun RadioButton(
    modifier: Modifier = Modifier,
    selected: Boolean,
    title: String,
    enabled: Boolean = true,
    subtitle: String? = null,
    colours: RadioButtonColors = defaultRadioButtonColours(),
    onClick: (() -> Unit)?,
) {
    // Padding comes before selectable, so the 12dp margin lies outside the tappable area, which
    // covers the radio and the text inside it.
    val adjustedModifier = modifier
        .wrapContentHeight()
        .padding(12.dp)
        .let {
            // A null onClick leaves the row without click semantics, giving a display-only radio.
            if (onClick != null) {
                it.selectable(
                    selected = selected,
                    enabled = enabled,
                    role = Role.RadioButton,
                    onClick = onClick,
                )
            } else it
        }

    Row(
        modifier = adjustedModifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Drop the minimum touch target so the radio keeps its own small size
        CompositionLocalProvider(LocalMinimumInteractiveComponentSize provides Dp.Unspecified) {
            RadioButtonContent(selected, onClick, enabled, colours)
        }

        // The subtitle reuses this colour, so both lines switch to the disabled colour together.
        val titleColor = if (enabled) CoralTheme.colors.contentPrimary else CoralTheme.colors.contentDisabled

        Column {
            Text(
                text = title,
                color = titleColor,
                style = CoralTheme.typography.label,
            )
            // With no subtitle, neither the caption nor its 8dp top gap is drawn.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier.padding(
                        top = 8.dp,
                    ),
                    color = titleColor,
                    style = CoralTheme.typography.caption,
                )
            }
        }
    }
}

@Composable
private fun RadioButtonContent(
    selected: Boolean,
    onClick: (() -> Unit)?,
    enabled: Boolean,
    colours: RadioButtonColors,
) {
    // The radio is fixed at 20dp with a 12dp gap to the text. This small size holds only because
    // the caller removes the minimum touch target around it.
    RadioButton(
        selected = selected,
        onClick = onClick,
        modifier = Modifier
            .padding(end = 12.dp)
            .size(20.dp),
        enabled = enabled,
        colors = colours,
    )
}

@Composable
fun defaultRadioButtonColours(): RadioButtonColors {
    // Selected and unselected share the control colour, so only the inner dot marks selection.
    // Both disabled states use the disabled content colour.
    return RadioButtonDefaults.colors(
        selectedColor = CoralTheme.colors.control,
        unselectedColor = CoralTheme.colors.control,
        disabledSelectedColor = CoralTheme.colors.contentDisabled,
        disabledUnselectedColor = CoralTheme.colors.contentDisabled,
    )
}
