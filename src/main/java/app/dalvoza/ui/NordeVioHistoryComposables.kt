/*
 * Supplies fixed lazy-list item bodies for the reward-history rendering: a loading indicator, a 24
 * dp spacer placed before the all-rewards button, and the empty-history view. Each is a stored
 * lambda with a LazyItemScope receiver, passed directly as item content.
 */
package app.dalvoza.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.modifiers.applyScreenPadding
import app.ui.actionrow.LoadingIndicator
import nordevio.RewardEmptyHistory

object NordeVioHistoryComposables {
    val loadingComposable: @Composable LazyItemScope.() -> Unit =
        @Composable {
            // The 30 dp padding comes before fillMaxSize, so the indicator fills what is left
            // inside that margin.
            LoadingIndicator(
                modifier = Modifier.padding(30.dp).fillMaxSize(),
            )
        }

    val spacerBeforeAllRewardsComposable: @Composable LazyItemScope.() -> Unit =
        @Composable {
            Spacer(modifier = Modifier.height(24.dp))
        }

    val emptyHistoryComposable: @Composable LazyItemScope.() -> Unit =
        @Composable {
            RewardEmptyHistory(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).applyScreenPadding(),
            )
        }
}
