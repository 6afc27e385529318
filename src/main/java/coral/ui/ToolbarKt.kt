/*
 * Builds the app's top toolbar on a Material3 TopAppBar, plus back and close icon buttons for its
 * slots. The string-title overload turns a title and optional subtitle into a titleContent lambda
 * and delegates to the slot-based overload. That overload paints the background on an outer Box
 * and gives TopAppBar flat colors. When the current value of DefaultStates.defaultState is true,
 * it places a masquerading pill before the caller's actions. Status bar padding is added only when
 * topInset is true.
 */
package coral.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.format.DefaultStates
import app.modifiers.appendIf
import coral.theme.CoralTheme
import icons.IconRes

/**
 * A masquerading pill for use in a toolbar
 */
@Composable
private fun MasqueradingPill(modifier: Modifier = Modifier) {
    // Clipping comes before background so the color fills only the pill shape. Padding comes after
    // background so it sits inside the colored area, with 8dp at the start and 12dp at the end,
    // and 8dp between icon and label.
    Row(
        modifier =
        modifier
            .clip(CoralTheme.shapes.pill)
            .background(CoralTheme.colors.pillBackground)
            .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon resource is scaled into a fixed 24dp square, keeping its aspect ratio because
        // of ContentScale.Fit.
        Image(
            painter = painterResource(IconRes.masquerade),
            contentDescription = "Masquerading",
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            text = "Masquerading",
            style = CoralTheme.typography.label,
            color = CoralTheme.colors.text
        )
    }
}

/**
 * Renders a [TopAppBar] with default values.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OctopusToolbar(
    modifier: Modifier = Modifier,
    topInset: Boolean = true,
    backgroundColor: Color = CoralTheme.colors.background,
    contentColor: Color = CoralTheme.colors.text,
    titleContent: @Composable () -> Unit,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {}
) {
    // Status bar padding is applied to the TopAppBar inside this Box, so the Box's size includes
    // that inset. Its background therefore also covers the area behind the status bar.
    Box(
        modifier = modifier.background(backgroundColor),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The caller's modifier goes on the Box only. The five colors map in order to
        // container, scrolled container, navigation icon, title and action icons, so scrolling
        // never changes the bar color.
        TopAppBar(
            title = titleContent,
            modifier = Modifier.appendIf(topInset) { statusBarsPadding() },
            navigationIcon = navigationIcon ?: {},
            actions = {
                if (DefaultStates.defaultState.current) MasqueradingPill(modifier = Modifier.padding(end = 16.dp))
                actions()
            },
            colors = TopAppBarColors(
                backgroundColor,
                backgroundColor,
                contentColor,
                contentColor,
                contentColor
            )
        )
    }
}

/**
 * Renders a [TopAppBar] with default values.
 */
@Composable
fun OctopusToolbar(
    modifier: Modifier = Modifier,
    backgroundColor: Color = CoralTheme.colors.background,
    contentColor: Color = CoralTheme.colors.text,
    title: String = "",
    subtitle: @Composable (() -> Unit)? = null,
    titleStyle: TextStyle = CoralTheme.typography.title,
    topInset: Boolean = true,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit =
        {
            // let's have some spacing on the end
            Spacer(modifier = Modifier.width(16.dp))
        }
) {
    // If title is empty, titleContent emits nothing, so a supplied subtitle is not shown either.
    // The default actions are only a 16dp end spacer, and passing any actions replaces that
    // spacer.
    OctopusToolbar(
        modifier = modifier,
        topInset = topInset,
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        navigationIcon = navigationIcon,
        titleContent = {
            if (title.isNotEmpty()) {
                // The row fills the title slot's width, so the weights below split that width
                // rather than the whole bar.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title takes 90% of the row and stays on one line, ending in an ellipsis
                    // when it overflows. For example, a 200dp slot gives 180dp to the title and
                    // 20dp to the subtitle box. The "toolbarText" tag lets tests find this text.
                    Text(
                        text = title,
                        modifier = Modifier.testTag("toolbarText").weight(0.9f),
                        style = titleStyle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    // This box keeps its 10% share even when subtitle is null, so the title never
                    // grows beyond 90% of the row.
                    Box(modifier = Modifier.weight(0.1f), contentAlignment = Alignment.CenterStart) {
                        if (subtitle != null) {
                            subtitle()
                        }
                    }
                }
            }
        },
        actions = actions
    )
}

/**
 * A back button
 */
@Composable
internal fun BackButton(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = CoralTheme.colors.text,
    onBackClicked: () -> Unit
) {
    // By default the container color is Unspecified. contentColor is passed both to the button
    // colors and, below, as the icon's explicit tint.
    IconButton(
        onClick = { onBackClicked() },
        modifier = modifier,
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        )
    ) {
        Icon(
            painter = painterResource(IconRes.back),
            contentDescription = "back",
            tint = contentColor,
        )
    }
}

/**
 * A close button
 */
@Composable
internal fun CloseButton(
    modifier: Modifier = Modifier,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = CoralTheme.colors.text,
    onCloseClicked: () -> Unit
) {
    // The "closeButton" tag is added after the caller's modifier, so it is always present. Unlike
    // BackButton, no tint is passed to the icon; contentColor goes only to the button colors.
    IconButton(
        onClick = { onCloseClicked() },
        modifier = modifier.testTag("closeButton"),
        colors = IconButtonDefaults.iconButtonColors(
            containerColor = containerColor,
            contentColor = contentColor,
        )
    ) {
        PlatformIcon(
            icon = IconRes.close,
            contentDescription = "Close"
        )
    }
}
