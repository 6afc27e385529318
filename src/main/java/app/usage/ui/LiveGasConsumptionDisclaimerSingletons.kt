/*
 * Holds the pieces of the live gas disclaimer as composable lambdas kept in an object. Each lambda
 * is created once, when the object is initialized, so every caller gets the same instance. The
 * icon and text lambdas are passed to chartHeader to form the header. The footer wraps an
 * info-level AlertCard that shows the disclaimer message.
 */
package app.usage.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation16.DrawableRes
import app.navigation16.StringRes
import app.ui.actionrow.AlertCard
import app.ui.actionrow.AlertLevel
import coral.theme.CoralTheme

internal object LiveGasConsumptionDisclaimerSingletons {
    val iconLambda: @Composable () -> Unit = { iconContent() }

    @Composable
    private fun iconContent() {
        // Color.Unspecified makes Icon draw the drawable in its own colors. scale(0.875f) draws it
        // at 87.5% size without changing the space it takes in layout. A null description marks
        // the icon as decorative for accessibility.
        Icon(
            painter = painterResource(DrawableRes.liveGasDisclaimerIcon),
            modifier = Modifier.scale(0.875f),
            tint = Color.Unspecified,
            contentDescription = null,
        )
    }

    val textLambda: @Composable () -> Unit = { bodyTextContent() }

    @Composable
    private fun bodyTextContent() {
        Text(
            text = stringResource(StringRes.liveGasDisclaimerTitle),
            style = CoralTheme.typography.body,
        )
    }

    val disclaimerLambda: @Composable () -> Unit = { disclaimerContent() }

    @Composable
    private fun disclaimerContent() {
        chartHeader(
            Modifier.padding(start = 12.dp, top = 12.dp, end = 12.dp),
            iconLambda,
            textLambda,
        )
    }

    val footerLambda: @Composable () -> Unit = { footerContent() }

    @Composable
    private fun footerContent() {
        Box(modifier = Modifier.padding(horizontal = 8.dp), contentAlignment = Alignment.TopStart) {
            AlertCard(
                icon = null,
                title = null,
                message = stringResource(StringRes.liveGasDisclaimerInfo),
                level = AlertLevel.Info,
            )
        }
    }
}
