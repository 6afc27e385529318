/*
 * Renders a tappable menu row with an optional leading icon, a title with an optional subtitle,
 * and an optional trailing slot. The two public overloads differ only in the title type: each
 * wraps its text in an ActionRowMenuItemLabel variant and forwards to the private
 * ActionRowMenuItem. That function hands the layout to ActionRowContent and fills it with
 * ActionRowMenuItemContent. The content is a row with the leading icon and text on the left and
 * the trailing slot on the right, and TextContent chooses the Text call that matches the label
 * variant.
 */
package app.ui.actionrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.modifiers.applyDisabledAlpha
import coral.theme.CoralTheme
import coral.theme.toTextColor

/**
 * Wraps the text in AnnotatedLabel so its styled spans reach the title Text unchanged. Passing
 * null for trailingIcon drops the default trailing slot.
 */
@Composable
public fun ActionRowMenuItem(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    subtitle: String? = null,
    contentColor: Color = CoralTheme.colors.contentPrimary,
    leadingIcon: Icon? = null,
    trailingIcon: TrailingSlot? = TrailingSlot.navigationChevron(),
    onClick: () -> Unit,
) {
    ActionRowMenuItem(
        label = ActionRowMenuItemLabel.AnnotatedLabel(text),
        modifier = modifier,
        enabled = enabled,
        subtitle = subtitle,
        contentColor = contentColor,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onClick = onClick,
    )
}

/**
 * Plain-string counterpart of the overload above, using StringLabel. All other arguments pass
 * through unchanged.
 */
@Composable
public fun ActionRowMenuItem(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    subtitle: String? = null,
    contentColor: Color = CoralTheme.colors.contentPrimary,
    leadingIcon: Icon? = null,
    trailingIcon: TrailingSlot? = TrailingSlot.navigationChevron(),
    onClick: () -> Unit,
) {
    ActionRowMenuItem(
        label = ActionRowMenuItemLabel.StringLabel(text),
        modifier = modifier,
        enabled = enabled,
        subtitle = subtitle,
        contentColor = contentColor,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        onClick = onClick,
    )
}

/**
 * The enabled flag is used twice: applyDisabledAlpha dims the whole row when it is false, and
 * ActionRowContent receives it as well. The background is always transparent.
 */
@Composable
@Suppress("LongParameterList")
private fun ActionRowMenuItem(
    label: ActionRowMenuItemLabel,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    subtitle: String? = null,
    contentColor: Color = CoralTheme.colors.contentPrimary,
    leadingIcon: Icon? = null,
    trailingIcon: TrailingSlot? = TrailingSlot.navigationChevron(),
    onClick: () -> Unit,
) {
    ActionRowContent(
        modifier = modifier.applyDisabledAlpha(disabled = !enabled),
        enabled = enabled,
        backgroundColor = Color.Transparent,
        onClick = onClick,
        content = {
            ActionRowMenuItemContent(
                label = label,
                subtitle = subtitle,
                leadingIcon = {
                    leadingIcon?.let {
                        // When leadingIcon is null, this lambda emits nothing, so the row gets no
                        // leading child.
                        LeadingContent(content = it)
                    }
                },
                contentColor = contentColor,
                trailingIcon = {
                    trailingIcon?.let {
                        TrailingContent(content = it)
                    }
                },
            )
        },
    )
}

@Composable
@Suppress("LongParameterList")
private fun ActionRowMenuItemContent(
    label: ActionRowMenuItemLabel,
    subtitle: String? = null,
    subtitleStyle: TextStyle = CoralTheme.typography.subtitle,
    leadingIcon: @Composable RowScope.() -> Unit = {},
    contentColor: Color = CoralTheme.colors.contentPrimary,
    trailingIcon: @Composable RowScope.() -> Unit = {},
) {
    // SpaceBetween, together with the weighted inner row, keeps the trailing slot pinned to the
    // end edge.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives this row only the width left after the trailing slot. A long title
        // therefore ellipsizes instead of pushing the trailing slot out of view.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingIcon()
            // Only the title uses contentColor, converted by toTextColor. The subtitle ignores
            // contentColor.
            TextContent(
                label,
                CoralTheme.typography.title,
                subtitle,
                subtitleStyle,
                contentColor.toTextColor(),
            )
        }
        trailingIcon()
    }
}

@Composable
private fun TextContent(
    label: ActionRowMenuItemLabel,
    titleStyle: TextStyle,
    subtitle: String?,
    subtitleStyle: TextStyle,
    color: Color,
) {
    Column(
        modifier = Modifier.padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Both branches apply the same styling and differ only in the Text overload used, String
        // or AnnotatedString. In both, a title longer than two lines is cut with an ellipsis.
        when (label) {
            is ActionRowMenuItemLabel.StringLabel ->
                Text(
                    text = label.text,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleStyle,
                )
            is ActionRowMenuItemLabel.AnnotatedLabel ->
                Text(
                    text = label.text,
                    color = color,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleStyle,
                )
        }

        // A null subtitle adds no second child, so the 8dp column spacing is not applied. The
        // subtitle has no maxLines, so it wraps without limit and always uses contentSecondary.
        subtitle?.let {
            Text(
                text = it,
                color = CoralTheme.colors.contentSecondary,
                overflow = TextOverflow.Ellipsis,
                style = subtitleStyle,
            )
        }
    }
}
