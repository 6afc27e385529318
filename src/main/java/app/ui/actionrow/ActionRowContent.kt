/*
 * Builds the parts of a tappable action row: a full-width box with a clipped background that holds
 * caller content, plus renderers for the leading and trailing slots. LeadingContent and
 * TrailingContent pick a branch by the slot's variant. Both send their icon cases to the same
 * local and remote icon composables, so the two slots draw icons alike. Local icons come from
 * drawable resources with a tint, while remote ones load from a URL through Coil. Only the
 * trailing slot can also hold custom composable content or a small spinner.
 */
package app.ui.actionrow

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coral.theme.CoralTheme

@Composable
fun ActionRowContent(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    backgroundColor: Color,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Remembered so the ripple's press state lasts across recompositions instead of being rebuilt
    // each time.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters here. Clip comes before background and clickable, so the fill and the
    // ripple follow the rounded shape. Padding comes last, so the 16 dp inset stays inside the
    // tappable and rippling area.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(CoralTheme.shapes.medium)
                .background(backgroundColor)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(),
                    onClick = {
                        if (enabled) {
                            // While disabled, the row still takes the tap and shows the ripple.
                            // The enabled flag only decides whether onClick runs.
                            onClick()
                        }
                    },
                )
                .padding(16.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        content()
    }
}

@Composable
fun LeadingContent(
    modifier: Modifier = Modifier,
    content: Icon,
) {
    when (content) {
        is Icon.LocalIcon -> {
            LocalIconContent(
                modifier = modifier,
                tint = content.tint,
                icon = content.icon,
            )
        }

        is Icon.RemoteIcon -> {
            RemoteIconContent(
                modifier = modifier,
                url = content.url,
            )
        }
    }
}

@Composable
fun LocalIconContent(
    modifier: Modifier,
    tint: Color,
    @DrawableRes
    icon: Int,
) {
    val painter = painterResource(icon)

    androidx.compose.material3.Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier,
        tint = tint,
    )
}

@Composable
fun RemoteIconContent(
    modifier: Modifier,
    url: String,
) {
    // Unspecified tint keeps the loaded image's own colours. The painter is remembered for the
    // given url and starts a new load when the url changes.
    androidx.compose.material3.Icon(
        painter = rememberAsyncImagePainter(model = url),
        contentDescription = null,
        modifier = modifier,
        tint = Color.Unspecified,
    )
}

@Composable
fun TrailingContent(
    modifier: Modifier = Modifier,
    content: TrailingSlot,
) {
    when (content) {
        is TrailingSlot.LocalIcon -> {
            LocalIconContent(
                modifier = modifier,
                tint = content.tint,
                icon = content.icon,
            )
        }

        is TrailingSlot.RemoteIcon -> {
            RemoteIconContent(
                modifier = modifier,
                url = content.url,
            )
        }

        is TrailingSlot.ComposableContent -> {
            // Custom content is drawn as is. The modifier passed to TrailingContent is not applied
            // to it.
            content.content()
        }

        is TrailingSlot.LoadingIndicator -> {
            // The spinner has a fixed 16 dp size and ignores the caller's modifier.
            CircularProgressIndicator(
                Modifier.size(16.dp),
                color = CoralTheme.colors.secondary,
            )
        }
    }
}

/**
 * Standard navigation chevron indicating that selecting this item
 * will navigate deeper into the hierarchy.
 */
@Composable
fun TrailingSlot.Companion.navigationChevron(): TrailingSlot = TrailingSlot.LocalIcon(
    icon = IconRes.chevron,
    tint = CoralTheme.colors.primary
)
