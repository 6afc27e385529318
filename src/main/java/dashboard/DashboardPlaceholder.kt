/*
 * Draws a fixed, scrollable skeleton of the dashboard out of tinted blocks, with no data or state
 * of its own. DashboardPlaceholder stacks two title bars, the ledger card, a section bar and four
 * cards in one scrolling column. The window size changes only the ledger card's height. Colors,
 * card shapes and the outer horizontal padding come from CoralTheme, so the blocks follow the
 * current theme.
 */
package dashboard

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.theme.WindowSize
import coral.theme.currentWindowSize as rememberWindowSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import app.ixralor.PlaceholderSpacer

@Composable
fun DashboardPlaceholder(
    windowSize: WindowSize = rememberWindowSize()
) {
    // Scroll is applied before padding, so the padding scrolls with the content instead of framing
    // it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = CoralTheme.dimensions.spaceXL, vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(18.dp)
    ) {
        PlaceholderSpacer(
            modifier = Modifier.height(24.dp).width(220.dp),
            color = CoralTheme.colors.surfaceSecondary,
            shape = RoundedCornerShape(4.dp)
        )
        PlaceholderSpacer(
            modifier = Modifier.height(16.dp).width(80.dp),
            color = CoralTheme.colors.surfaceSecondary,
            shape = RoundedCornerShape(4.dp)
        )

        PlaceholderLedger(windowSize)

        // Adds to the 18.dp spacing on each side, so the gap above the next bar is 18 + 8 + 18 =
        // 44.dp.
        Spacer(modifier = Modifier.height(8.dp))

        PlaceholderSpacer(
            modifier = Modifier.height(16.dp).width(80.dp),
            color = CoralTheme.colors.surfaceSecondary,
            shape = RoundedCornerShape(4.dp)
        )

        repeat(4) {
            PlaceholderCard()
        }
    }
}

@Composable
private fun PlaceholderLedger(windowSize: WindowSize) {
    // Only the expanded layout gets a taller ledger card
    val cardHeight = when (windowSize) {
        WindowSize.Small, WindowSize.Compact, WindowSize.Medium -> 180.dp
        WindowSize.Expanded -> 240.dp
    }

    // Only the height is fixed here; the width comes from the children filling the width the
    // parent column allows.
    Box(
        modifier = Modifier.height(cardHeight)
    ) {
        // Card background
        PlaceholderSpacer(
            modifier = Modifier.fillMaxSize(),
            color = CoralTheme.colors.backgroundSecondary,
            shape = CoralTheme.shapes.shapeMTopCorners
        )

        // Centering keeps the blocks in the middle of a 180.dp or a 240.dp card. They take 16 + 32
        // + 40 + 2×16 = 120.dp, so a 180.dp card leaves 30.dp above and below.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            PlaceholderSpacer(
                modifier = Modifier.height(16.dp).width(160.dp),
                color = CoralTheme.colors.surfaceSecondary,
                shape = RoundedCornerShape(4.dp)
            )
            PlaceholderSpacer(
                modifier = Modifier.height(32.dp).width(100.dp),
                color = CoralTheme.colors.surfaceSecondary,
                shape = RoundedCornerShape(4.dp)
            )
            PlaceholderPill()
        }
    }
}

@Composable
private fun PlaceholderPill() {
    // The Box wraps its largest child, the 40.dp by 220.dp pill. The 12.dp by 180.dp bar is
    // centered on it, leaving 20.dp on each side and 14.dp above and below.
    Box(
        contentAlignment = Alignment.Center
    ) {
        PlaceholderSpacer(
            modifier = Modifier.height(40.dp).width(220.dp),
            color = CoralTheme.colors.surfacePrimary,
            shape = CoralTheme.shapes.shapeM
        )
        PlaceholderSpacer(
            modifier = Modifier.height(12.dp).width(180.dp),
            color = CoralTheme.colors.surfaceSecondary,
            shape = RoundedCornerShape(4.dp)
        )
    }
}

@Composable
fun PlaceholderCard() {
    // The 120.dp background sets the card height. The padded column needs only 16 + 16 + 16 + 16 +
    // 16 = 80.dp, so its bars sit in the upper part of the card.
    Box {
        // Card background
        PlaceholderSpacer(
            modifier = Modifier.fillMaxWidth().height(120.dp),
            color = CoralTheme.colors.backgroundSecondary,
            shape = CoralTheme.shapes.shapeMTopCorners
        )

        // Content drawn over the background
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            PlaceholderSpacer(
                modifier = Modifier.height(16.dp).width(160.dp),
                color = CoralTheme.colors.surfaceSecondary,
                shape = RoundedCornerShape(4.dp)
            )
            PlaceholderSpacer(
                modifier = Modifier.height(16.dp).width(80.dp),
                color = CoralTheme.colors.surfaceSecondary,
                shape = RoundedCornerShape(4.dp)
            )
        }
    }
}
