/*
 * Draws a tappable device card with four parts: a faded, tinted decorative icon shifted partly
 * past the box's start edge, then a title, accessories laid out at most two per line, an optional
 * status, and a trailing chevron. One font-scale check decides the layout. At 1.5 or above, the
 * icon hides, the text padding drops the icon's width, the chevron grows and aligns to the top,
 * and the status moves from under the accessories to below the whole row. Each accessory lambda
 * receives a Modifier from the card, so callers supply content while the card controls its
 * alignment and spacing.
 */
package norravel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ixralor.StandardCard
import icons.R
import app.cards.StatusIndicator
import modifiers.withTestTag
import coral.theme.CoralTheme

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun DevicePickerCard(
    title: String,
    iconRes: Int,
    status: StatusIndicator?,
    accessoryContents: List<@Composable (Modifier) -> Unit>,
    color: Color = CoralTheme.colors.cardBackground,
    onClick: () -> Unit,
) {
    // The content color is derived from the container color. It is provided through
    // LocalContentColor so Text and Icon inherit it, and it is also passed explicitly to
    // DeviceStatusItem.
    val contentColor = contentColorFor(color)
    StandardCard(
        onClick = onClick,
        modifier = Modifier.withTestTag("devicePickerCard-$title"),
        containerColor = color,
        content = {
            CompositionLocalProvider(LocalContentColor provides contentColor) {
                val collapsedIconSize = 100.dp
                val collapsedIconOffset = 34.dp
                // With large font scaling the decorative icon is hidden and the status moves below the row
                val isExpandedTypography = LocalDensity.current.fontScale >= 1.5f
                Box(
                    modifier = Modifier.padding(vertical = 16.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // When the font scale crosses the threshold, the icon animates out rather than
                    // disappearing abruptly.
                    AnimatedVisibility(visible = !isExpandedTypography) {
                        Image(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .size(collapsedIconSize)
                                .alpha(0.5f)
                                .offset(x = -collapsedIconOffset),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(CoralTheme.colors.decorativeIcon, BlendMode.SrcIn),
                        )
                    }

                    // Worked values: collapsed start padding is 16 + (100 − 34) = 82dp; expanded
                    // it is 16dp, because the icon is hidden.
                    val iconWidth = if (isExpandedTypography) 0.dp else collapsedIconSize - collapsedIconOffset
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp + iconWidth, end = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = if (isExpandedTypography) Alignment.Top else Alignment.CenterVertically,
                        ) {
                            // Weight 1 gives the text column all width the chevron does not take,
                            // which keeps the chevron at the row's end.
                            Column(modifier = Modifier.weight(1f)) {
                                Text(
                                    text = title,
                                    style = CoralTheme.typography.cardTitle,
                                )
                                FlowRow(
                                    modifier = Modifier.fillMaxWidth(),
                                    horizontalArrangement = Arrangement.spacedBy(30.dp),
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    maxItemsInEachRow = 2,
                                ) {
                                    // map runs each lambda for its emitted UI; the returned list
                                    // is discarded. Every accessory is vertically centered within
                                    // its line and gets 8dp top padding.
                                    accessoryContents.map { accessoryContent ->
                                        accessoryContent(
                                            Modifier
                                                .align(Alignment.CenterVertically)
                                                .padding(top = 8.dp),
                                        )
                                    }
                                }
                                if (!isExpandedTypography) {
                                    status?.let { DeviceStatusItem(it, Modifier.padding(top = 8.dp), contentColor) }
                                }
                            }
                            // The chevron doubles to 48dp under large font scaling, so it stays
                            // proportionate to the enlarged text.
                            Icon(
                                painter = painterResource(id = R.drawable.ic_chevron_right),
                                contentDescription = null,
                                modifier = Modifier.size(if (isExpandedTypography) 48.dp else 24.dp),
                            )
                        }
                        if (isExpandedTypography) {
                            status?.let { DeviceStatusItem(it, color = contentColor) }
                        }
                    }
                }
            }
        },
    )
}
