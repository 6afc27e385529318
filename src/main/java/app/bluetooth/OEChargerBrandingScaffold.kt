/*
 * Builds a full-screen scaffold whose top toolbar holds the caller's navigation button, then a
 * horizontally centred column with the branding image above the caller's content. The column fills
 * the full width on smaller windows and 70% of it when the window size class is above Medium. Its
 * children are spaced 24dp apart.
 */
package app.bluetooth

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.kraken.charging.DrawableIds
import coral.theme.WindowSize
import coral.theme.currentWindowSize as calculateWindowSizeClass
import coral.ui.toolbarWithTitle
import androidx.compose.foundation.layout.navigationBarsPadding

@Composable
fun OEChargerBrandingScaffold(
    navigationButton: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            toolbarWithTitle(
                navigationIcon = navigationButton,
            )
        },
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally),
            contentAlignment = Alignment.Center,
        ) {
            // Padding is applied after the width fraction, so the 20dp side margins sit inside the
            // 70% or full width. The final padding(it) adds the scaffold's inner padding, which
            // keeps the column below the toolbar.
            Column(
                // Narrower column on large screens
                modifier = (
                    Modifier.fillMaxWidth(if (isBigScreen()) 0.7f else 1.0f)
                ).navigationBarsPadding()
                    .padding(horizontal = 20.dp)
                    .padding(it),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                HeaderContent()

                content()
            }
        }
    }
}

/**
 * This relies on WindowSize being ordered. It is true only for sizes that compare greater than
 * Medium, so Medium itself counts as not big.
 */
@Composable
fun isBigScreen(): Boolean =
    calculateWindowSizeClass() > WindowSize.Medium

@Composable
private fun HeaderContent() {
    Box(
        contentAlignment = Alignment.TopStart,
    ) {

        // The 8dp bottom padding adds to the column's 24dp spacing, leaving a 32dp gap before the
        // caller's content.
        Image(
            painter = painterResource(DrawableIds.iconForeground),
            contentDescription = "Acme Power",
            modifier = Modifier
                .padding(bottom = 8.dp),
        )
    }
}
