/*
 * Composable building blocks for usage chart cards. They include a header that arranges icon,
 * title, amount, currency, subtitle and units slots, and a rectangular card surface that drops
 * screen padding on compact windows. UsageCardContent renders inside FullWidthChartCard, so it
 * inherits that padding behavior. Every slot defaults to an empty lambda, so callers fill only the
 * slots they need.
 */
package app.usage.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import app.ixralor.StandardCardSurface
import app.modifiers.ignoreScreenPaddingIf
import app.navigation16.AppDrawables
import app.navigation16.AppStrings
import app.ui.actionrow.ActionMenuScope
import app.ui.actionrow.Icon
import app.ui.actionrow.TrailingSlot
import app.ui.actionrow.addTextRowWithDefaults
import app.ui.actionrow.navigationChevron
import coral.theme.CoralTheme
import coral.theme.WindowSize
import coral.theme.currentWindowSize

@Composable
fun ChartHeader(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    amount: @Composable () -> Unit = {},
    subtitle: @Composable () -> Unit = {},
    units: @Composable () -> Unit = {},
    currency: @Composable () -> Unit = {},
) {
    // Min intrinsic height makes the row as tall as its tallest child, so the icon box's
    // fillMaxHeight centers the icon against both text rows together.
    Row(modifier = modifier.height(IntrinsicSize.Min)) {
        Box(
            modifier = Modifier.padding(end = 6.dp).fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) { icon() }
        Column {
            Row(modifier = Modifier.padding(bottom = 4.dp).height(IntrinsicSize.Min)) {
                Box(
                    modifier = Modifier.padding(end = 8.dp).requiredWidth(IntrinsicSize.Min).fillMaxHeight(),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    title()
                }
                Box(
                    modifier = Modifier.fillMaxHeight().weight(1f),
                    contentAlignment = Alignment.CenterStart,
                ) { amount() }
                Box(
                    modifier = Modifier.padding(start = 8.dp).fillMaxHeight(),
                    contentAlignment = Alignment.CenterEnd,
                ) { currency() }
            }
            Row {
                subtitle()
                // The weighted spacer absorbs all free width, keeping the subtitle at the start
                // edge and the units at the end edge.
                Spacer(modifier = Modifier.weight(1f))
                units()
            }
        }
    }
}

@Composable
fun DetailedUsageLink(
    onAction: () -> Unit,
) {
    StandardCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = onAction,
        containerColor = CoralTheme.colors.surface,
        shape = CoralTheme.shapes.cardColors,
        content = {},
    )
}

/**
 * Rectangular card surface that ignores the screen padding on compact window widths.
 */
@Composable
fun FullWidthChartCard(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val windowSize = currentWindowSize()
    // The comparison relies on WindowSize ordering. A Compact window gives false here, which
    // passes true to ignoreScreenPaddingIf, so the card spans the full screen width.
    val isMediumOrExpandedWidth = windowSize > WindowSize.Compact

    StandardCardSurface(
        modifier = modifier.ignoreScreenPaddingIf(!isMediumOrExpandedWidth),
        shape = RectangleShape,
        content = content,
    )
}

@Composable
fun UsageCardContent(
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = {},
    title: @Composable () -> Unit = {},
    subtitle: @Composable () -> Unit = {},
) {
    FullWidthChartCard(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxHeight().padding(vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            icon()
            // The two equal-weight spacers split the leftover height evenly, centering the title
            // between the icon and the subtitle. The 8dp spacedBy gaps still apply around each
            // spacer.
            Spacer(modifier = Modifier.weight(1f))
            title()
            Spacer(modifier = Modifier.weight(1f))
            subtitle()
        }
    }
}

fun ActionMenuScope.detailedUsageActionRow(onClick: () -> Unit) {
    // The leading bar-chart icon is tinted with the theme's secondary text color, and the trailing
    // chevron marks the row as navigation.
    addTextRowWithDefaults(
        text = { stringResource(AppStrings.View_Detailed_Usage) },
        leading = {
            Icon.LocalIcon(
                AppDrawables.BarChart,
                CoralTheme.colors.textSecondary,
            )
        },
        trailing = { TrailingSlot.navigationChevron() },
        onClick = onClick,
    )
}
