/*
 * Supplies fixed lazy-list item bodies for an ineligibility screen: an illustration, a 20 dp gap,
 * a body paragraph and a second 20 dp gap. Each is a stored composable lambda with a LazyItemScope
 * receiver, so a caller can pass it straight to item(content = ...). The object places nothing
 * itself, so the order in which the caller adds these items sets the on-screen order.
 */
package app.dalvoza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.IconResources
import app.resources.StringKeys
import coral.theme.CoralTheme

object DalvozaIneligibilityComposables {
    /**
     * Held as a val, so the same lambda instance is reused wherever this item is added.
     */
    val iconTitleComposable: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Image(
                painter = painterResource(IconResources.ineligibilityImage),
                contentDescription = stringResource(StringKeys.ineligibilityImageDescription),
                modifier = Modifier.padding(horizontal = CoralTheme.spacing.screenHorizontal),
            )
        }

    val spacerAfterTitleComposable: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier.height(20.dp))
        }

    val bodyTextComposable: @Composable LazyItemScope.() -> Unit =
        @Composable {
            // Padding here is a fixed 16 dp, while the image above uses the theme's
            // screenHorizontal spacing.
            Text(
                text = stringResource(StringKeys.ineligibilityBody),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = CoralTheme.colors.bodyText,
                style = CoralTheme.typography.body,
            )
        }

    val spacerAfterBodyComposable: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier.height(20.dp))
        }
}
