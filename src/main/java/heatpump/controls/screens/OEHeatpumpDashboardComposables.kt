/*
 * Holds slot composables: a full-width loading indicator for an AnimatedVisibilityScope, untinted
 * images from two drawables, two identical theme-tinted icons and an empty slot. Names do not
 * match content. Both textLambda and trailingTextLambda draw the same tinted icon rather than
 * text, and switchLambda draws an image.
 */
package heatpump.controls.screens

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.ui.actionrow.LoadingIndicator
import coral.theme.CoralTheme
import app.navigation16.DrawableRes

internal object OEHeatpumpDashboardComposables {
    val animatedVisibilityLambda: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingIndicator(Modifier.fillMaxWidth())
    }
    val iconLambda: @Composable () -> Unit = {
        Image(painter = painterResource(DrawableRes.dashboardImage),
            contentDescription = null,)
    }
    /**
     * Icon applies the theme icon colour as a tint over the drawable. Image, used in the other
     * lambdas, keeps the drawable's own colours.
     */
    val textLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(DrawableRes.dashboardIcon),
            contentDescription = null,
            tint = CoralTheme.colors.icon(),)
    }
    val switchLambda: @Composable () -> Unit = {
        Image(painter = painterResource(DrawableRes.dashboardSecondaryImage),
            contentDescription = null,)
    }
    val trailingTextLambda: @Composable () -> Unit = {
        Icon(painter = painterResource(DrawableRes.dashboardIcon),
            contentDescription = null,
            tint = CoralTheme.colors.icon(),)
    }
    /**
     * Draws nothing; passing it keeps a slot empty.
     */
    val emptyLambda: @Composable () -> Unit = {
    }
}
