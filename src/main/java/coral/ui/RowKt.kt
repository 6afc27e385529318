/*
 * Holds reusable composable lambdas for row slots. The two public slots render nothing, and the
 * private ones draw either the themed icon, tinted with the theme's icon colour, or the decorative
 * image, some with 16 dp padding.
 */
package coral.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import icons.IconRes
import coral.theme.CoralTheme

internal object RowKt {
    /**
     * Emits no UI, so a slot given this lambda takes no space of its own.
     */
    val blankRowSlot: @Composable () -> Unit = {}

    val blankRowSlotAlt: @Composable () -> Unit = {}

    /**
     * The Box adds 16 dp on every side, so the icon's footprint grows by 32 dp in each axis.
     */
    private val rowWithIconAndText: @Composable () -> Unit = {
        Box(modifier = Modifier.padding(16.dp)) {
            Icon(painterResource(IconRes.themedIcon), null, tint = CoralTheme.colors.iconTint)
        }
    }

    private val textRowContent: @Composable () -> Unit = {
        Image(painterResource(IconRes.decorativeImage), "")
    }

    private val iconTextRowAlt: @Composable () -> Unit = {
        Icon(painterResource(IconRes.themedIcon), null, tint = CoralTheme.colors.iconTint)
    }

    private val spacedTextLabel: @Composable () -> Unit = {
        Image(painterResource(IconRes.decorativeImage), "", Modifier.padding(top = 16.dp))
    }

    private val iconOnlyRowAlt: @Composable () -> Unit = {
        Icon(painterResource(IconRes.themedIcon), null, tint = CoralTheme.colors.iconTint)
    }

    private val iconOnlyRow: @Composable () -> Unit = {
        Icon(painterResource(IconRes.themedIcon), null, tint = CoralTheme.colors.iconTint)
    }
}
