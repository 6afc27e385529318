/*
 * Draws a centered row of round dots, one for each of pageCount pages. The dot at the pager's
 * current page is filled with the theme's primary color, and all others use its secondary color at
 * 20% alpha. The dots read state.currentPage, so they recompose as the pager settles on a new
 * page.
 */
package coral.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme

@Composable
public fun HorizontalPagerIndicator(
    pageCount: Int,
    state: PagerState
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Dots are matched to pages by index, so one dot is highlighted whenever currentPage is
        // below pageCount.
        repeat(pageCount) { index ->
            val isSelected = state.currentPage == index
            // Padding comes before the clip and background, so each dot is an 8dp filled circle
            // with 5dp of uncolored space on every side, taking 18dp in all.
            Spacer(
                modifier = Modifier
                    .padding(5.dp)
                    .clip(CircleShape)
                    .background(
                        if (isSelected) CoralTheme.colors.primary
                        else CoralTheme.colors.secondary.copy(alpha = 0.2f)
                    )
                    .size(8.dp)
            )
        }
    }
}
