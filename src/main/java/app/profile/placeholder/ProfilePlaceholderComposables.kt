/*
 * Holds the composable content of the profile placeholder as vals in an object, so each lambda is
 * made once and the same instance is passed on every composition. Grid calls gridContentLambda for
 * each item, which draws GridItemPlaceholder, whose surface renders gridItemLambda, and
 * listCardLambda fills each list card.
 */
package app.profile.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ixralor.PlaceholderSpacer
import androidx.compose.foundation.layout.BoxScope

internal object ProfilePlaceholderComposables {
    /**
     * Exposes the whole ProfilePlaceholder layout as a content lambda.
     */
    val placeholderLambda: @Composable () -> Unit = {
        ProfilePlaceholder()
    }

    val gridItemLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A 92dp square block over a 114 by 24dp bar, centered and 16dp apart.
            PlaceholderSpacer(Modifier.size(92.dp))
            PlaceholderSpacer(Modifier.size(114.dp, 24.dp))
        }
    }

    val listCardLambda: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A single 128 by 24dp bar at the start edge, and wrapContentHeight keeps the card
            // 24dp plus 32dp of padding, or 56dp, tall.
            PlaceholderSpacer(Modifier.size(128.dp, 24.dp))
        }
    }

    /**
     * The Unit item and the BoxScope receiver go unused, so every cell draws the same placeholder.
     */
    val gridContentLambda: @Composable BoxScope.(Unit) -> Unit = {
        GridItemPlaceholder()
    }
}
