/*
 * Builds the reward-history part of a lazy list from a RewardHistoryState and turns taps into
 * DalvozaViewModel view events. renderRewardsState is the entry point. It adds one loading item or
 * one empty-history item. For Loaded, it adds one item per reward and, while not all rewards are
 * shown, a spacer and an all-rewards button after them. Every tap leaves through the single
 * onAction callback passed down from the caller. This code keeps no state, so what is shown
 * changes only when the caller passes a new state.
 */
package app.dalvoza.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.modifiers.applyScreenPadding
import app.resources.IconResources
import app.resources.StringKeys
import coral.theme.CoralTheme
import dalvoza.viewmodel.DalvozaViewModel
import nordevio.RewardHistoryViewModel.RewardHistoryState
import nordevio.RewardsHistoryHeader
import nordevio.RewardsHistoryRewards

/**
 * The label takes the remaining width through weight(1f), which pushes the icon to the end.
 * Background and clickable come before the inner 16 dp padding, so both cover that padded area as
 * well.
 */
@Composable
fun AllRewardsButton(onAction: (DalvozaViewModel.ViewEvent) -> Unit) {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .applyScreenPadding()
                .background(CoralTheme.colors.surface)
                .clickable { sendAllRewardsAction(onAction) }
                .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(StringKeys.allRewards),
            modifier = Modifier.fillMaxWidth().weight(1f),
            style = CoralTheme.typography.label,
        )

        // The icon has a null contentDescription, so accessibility services announce only the
        // label.
        Image(
            painter = painterResource(IconResources.allRewardsIcon),
            contentDescription = null,
        )
    }
}

/**
 * The only event this button sends is ToggleViewAllRewardHistory. The row has no state of its own.
 */
private fun sendAllRewardsAction(onAction: (DalvozaViewModel.ViewEvent) -> Unit) {
    onAction(DalvozaViewModel.ViewEvent.ToggleViewAllRewardHistory)
}

/**
 * Adds one item per reward, each a header with the claim date above a row with partner name and
 * validity. Tapping a row sends ViewOfferDetails with that reward's offerSlug and id. No keys are
 * given, so items are identified by position.
 */
private fun LazyListScope.loadedDalvozaRewardHistory(
    state: RewardHistoryState.Loaded,
    onAction: (DalvozaViewModel.ViewEvent) -> Unit,
) {
    items(
        items = state.rewards,
    ) {
        Column {
            RewardsHistoryHeader(
                date = it.claimedAt,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .applyScreenPadding(),
            )

            RewardsHistoryRewards(
                rewardName = it.partnerName,
                validity = it.validity,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .applyScreenPadding(),
                onClick = {
                    onAction(DalvozaViewModel.ViewEvent.ViewOfferDetails(it.offerSlug, it.id))
                },
            )
        }
    }

    // The button to reveal the full history is only offered while the list is truncated.
    if (!state.isShowingAll) {
        // The spacer and the button are separate items added after every reward item, so they
        // always sit at the end of the list.
        item(content = NordeVioHistoryComposables.spacerBeforeAllRewardsComposable)
        item {
            AllRewardsButton(onAction)
        }
    }
}

fun LazyListScope.renderRewardsState(
    rewardsState: RewardHistoryState,
    onAction: (DalvozaViewModel.ViewEvent) -> Unit,
) {
    // Loading and NoRewards are matched by equality, while Loaded needs an is check because it
    // carries the rewards and the isShowingAll flag.
    when (rewardsState) {
        RewardHistoryState.Loading ->
            item(content = NordeVioHistoryComposables.loadingComposable)

        is RewardHistoryState.Loaded -> loadedDalvozaRewardHistory(
            state = rewardsState,
            onAction = onAction,
        )

        RewardHistoryState.NoRewards ->
            item(content = NordeVioHistoryComposables.emptyHistoryComposable)
    }
}
