/*
 * Shows balance cards as horizontally swiped pages, with a page indicator underneath when there is
 * more than one card. Main items render as MainBalanceCard, and its click is turned into
 * BalanceAction.ExplanationClicked carrying the item's isInCredit flag. All other item types are
 * drawn by the caller's itemContent, which draws nothing by default. One pager state is shared by
 * the pager, the per-page scale modifier and the indicator, so all three follow the same current
 * page.
 */
package dashboard.balance

import app.dashboard.BalanceAction
import app.dashboard.BalanceCards
import app.modifiers.applyPageScale
import app.modifiers.calculatePageSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coral.theme.CoralTheme
import coral.ui.HorizontalPagerIndicator

@OptIn(
    ExperimentalFoundationApi::class
)
@Composable
fun BalanceCardsCarousel(
    cards: List<BalanceCards.BalanceItem>,
    modifier: Modifier = Modifier,
    itemContent: @Composable (item: BalanceCards.BalanceItem) -> Unit = {},
    onAction: (BalanceAction) -> Unit
) {
    // The page count is read from cards.size through a bound reference, so an empty list gives
    // zero pages.
    val pagerState = rememberPagerState(pageCount = cards::size)
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        HorizontalPager(
            state = pagerState,
            contentPadding = PaddingValues(CoralTheme.dimens.contentPadding()),
            pageSize = calculatePageSize(cards.size)
        ) { page ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize()
                    .applyPageScale(pagerState, page)
            ) {
                // Indexing stays in bounds because the pager's page count is cards.size.
                val item = cards[page]
                when (item) {
                    is BalanceCards.BalanceItem.Main -> MainBalanceCard(item) {
                        onAction(
                            BalanceAction.ExplanationClicked(item.isInCredit)
                        )
                    }

                    else -> itemContent(item)
                }
            }
        }

        // With zero cards or one card, the indicator is left out.
        if (cards.size > 1) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center
            ) {
                HorizontalPagerIndicator(
                    state = pagerState,
                    pageCount = cards.size
                )
            }
        }
    }
}
