/*
 * Builds the reward history screen state through a chain of composables. The chain waits for a
 * current account and an enabled flag, then for offer groups from the repository, then turns those
 * rewards into a loaded or empty state. The account, the offer groups and the feature flags are
 * collected as Compose state, so each stage recomposes when its source emits. One action flow
 * drives both offer-group refreshes and the show-all toggle, which is held in a remembered
 * MutableState. Rewards are filtered by vendor, grouped by validity priority, ordered newest claim
 * first within each group and mapped to display items.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package nordevio

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.datetime.toLocalDate
import app.error.DomainException
import app.flags.DalvozaRewardHistoryEnabledFlag
import app.flags.DalvozaRewardHistoryShoptopusEnabledFlag
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.logging.reportError
import featureflags.FeatureFlagManager
import featureflags.compose.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.datetime.TimeZone
import dalvoza.offers.DalvozaGroupsRepository
import cylemex.Reward
import cylemex.Validity
import cylemex.VendorType
import nordevio.RewardHistoryViewModel.RewardHistoryState

@Composable
fun createViewState(
    actions: Flow<RewardHistoryAction>,
    groups: DalvozaGroupsRepository,
    featureFlagManager: FeatureFlagManager,
    accountRepository: AccountRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    logger: AppLogger,
    shouldUseOEBackend: Boolean,
): RewardHistoryState? =
    viewState(
        actions = actions,
        groups = groups,
        featureFlagManager = featureFlagManager,
        accountRepository = accountRepository,
        krakenSelectionRepository = krakenSelectionRepository,
        logger = logger,
        shouldUseOEBackend = shouldUseOEBackend
    )

@Composable
private fun viewState(
    actions: Flow<RewardHistoryAction>,
    groups: DalvozaGroupsRepository,
    featureFlagManager: FeatureFlagManager,
    accountRepository: AccountRepository,
    krakenSelectionRepository: KrakenSelectionRepository,
    logger: AppLogger,
    shouldUseOEBackend: Boolean,
): RewardHistoryState? {
    // Remembering keyed on the repository keeps the same flow across recompositions. The null
    // initial value produces a null state until the first account arrives.
    val account by remember(accountRepository) {
        accountRepository.observeCurrentAccount()
    }.collectAsState(null)
    val timeZone = krakenSelectionRepository.selectedKraken.status
    val rewardsEnabled by featureFlagManager.collectAsState(DalvozaRewardHistoryEnabledFlag)

    val currentAccount = account
    // A missing account and a disabled flag both return null rather than Loading, so callers get
    // no state at all in these cases.
    return if (currentAccount == null || !rewardsEnabled) {
        null
    } else {
        enabledViewState(actions, groups, featureFlagManager, currentAccount, timeZone, logger, shouldUseOEBackend)
    }
}

@Composable
private fun enabledViewState(
    actions: Flow<RewardHistoryAction>,
    groups: DalvozaGroupsRepository,
    featureFlagManager: FeatureFlagManager,
    account: Account,
    timeZone: TimeZone,
    logger: AppLogger,
    shouldUseOEBackend: Boolean,
): RewardHistoryState {
    // Changing any key builds a new flow. Its collection restarts at null, so the state falls back
    // to Loading until the new groups emit.
    val offerGroups by remember(groups, account, shouldUseOEBackend) {
        groups.getOfferGroups(account.number, shouldUseOEBackend)
    }.collectAsState(null)

    // Refreshes once on entry and again whenever a key changes. Only DomainException is caught and
    // reported, so any other exception propagates out of the effect.
    LaunchedEffect(groups, account, shouldUseOEBackend) {
        try {
            groups.refreshOfferGroups(account.number, shouldUseOEBackend)
        } catch (error: DomainException) {
            logger.reportError(error)
        }
    }

    // While no offer groups have been emitted, the state is Loading.
    return offerGroups?.let { rewards ->
        rewardsLoadedViewState(actions, groups, featureFlagManager, rewards, timeZone, logger, account.number, shouldUseOEBackend)
    } ?: RewardHistoryState.Loading
}

@Composable
private fun rewardsLoadedViewState(
    actions: Flow<RewardHistoryAction>,
    groups: DalvozaGroupsRepository,
    featureFlagManager: FeatureFlagManager,
    rewards: List<Reward>,
    timeZone: TimeZone,
    logger: AppLogger,
    accountNumber: String,
    shouldUseOEBackend: Boolean,
): RewardHistoryState {
    // This is remembered without keys, so the expanded or collapsed choice survives changes to the
    // reward list.
    val isShowingAll = remember { mutableStateOf(false) }
    val shoptopusEnabled = featureFlagManager.collectAsState(DalvozaRewardHistoryShoptopusEnabledFlag)

    handleEvents(actions, groups, logger, accountNumber, shouldUseOEBackend)

    // isShowingAll is the same remembered object on every recomposition, so this effect restarts
    // only when the action flow changes. Each ToggleShowAll flips the flag.
    LaunchedEffect(actions, isShowingAll) {
        actions.filterIsInstance<RewardHistoryAction.ToggleShowAll>().collect {
            isShowingAll.value = !isShowingAll.value
        }
    }

    // The show-all value is read inside derivedStateOf, so a toggle recomputes the state without
    // re-remembering. The flag is keyed as a State object, and its value is also read inside the
    // block.
    val viewState by remember(rewards, shoptopusEnabled, timeZone) {
        derivedStateOf {
            buildRewardsLoadedState(rewards, timeZone, shoptopusEnabled.value, isShowingAll)
        }
    }

    return viewState
}

private fun buildRewardsLoadedState(
    rewards: List<Reward>,
    timeZone: TimeZone,
    shoptopusEnabled: Boolean,
    isShowingAll: MutableState<Boolean>,
): RewardHistoryState {
    val sortedRewards = groupAndSortRewards(rewards, timeZone, shoptopusEnabled)

    // Example: with 5 visible rewards collapsed, the first 3 are shown and isShowingAll is false.
    // With 2 rewards, both are shown and isShowingAll is true because nothing is hidden.
    return if (sortedRewards.isEmpty()) {
        RewardHistoryState.NoRewards
    } else {
        // The collapsed list only shows the first three rewards.
        RewardHistoryState.Loaded(
            rewards = if (isShowingAll.value) sortedRewards else sortedRewards.take(3),
            isShowingAll = isShowingAll.value || sortedRewards.size <= 3
        )
    }
}

@Composable
private fun handleEvents(
    actions: Flow<RewardHistoryAction>,
    groups: DalvozaGroupsRepository,
    logger: AppLogger,
    accountNumber: String,
    shouldUseOEBackend: Boolean,
) {
    // ToggleShowAll is ignored here because a separate effect collects it. A refresh failure with
    // DomainException is reported, and collection continues.
    LaunchedEffect(groups, actions) {
        actions.collect { action ->
            when (action) {
                is RewardHistoryAction.Refresh -> {
                    try {
                        groups.refreshOfferGroups(accountNumber, shouldUseOEBackend)
                    } catch (error: DomainException) {
                        logger.reportError(error)
                    }
                }

                is RewardHistoryAction.ToggleShowAll -> {}
            }
        }
    }
}

private fun groupAndSortRewards(
    rewards: List<Reward>,
    timeZone: TimeZone,
    shoptopusEnabled: Boolean,
): List<RewardHistoryState.Loaded.OfferItemState> {
    val visibleRewards = filterVisibleRewards(rewards, shoptopusEnabled)

    // Example: Expired claimed on day 5, Valid on day 1 and Pending on day 3 gives Pending (day
    // 3), then Valid (day 1), then Expired (day 5). Priority groups come first, and newer claims
    // come first within a group.
    return visibleRewards
        .groupBy { prioritySortOrder(it.validity) }
        .entries
        .sortedBy { it.key }
        .flatMap { (_, offers) -> offers.sortedByDescending { it.claimedAt } }
        .map { offer -> toRewardItem(offer, timeZone) }
}

/**
 * Partner rewards are always kept, and Shoptopus rewards only when their flag is on.
 * Unknown-vendor rewards are kept only when they are Cancelled or Pending.
 */
private fun filterVisibleRewards(rewards: List<Reward>, shoptopusEnabled: Boolean): List<Reward> {
    return rewards.filter { reward ->
        when (reward.vendor) {
            VendorType.Partner -> true
            VendorType.Shoptopus -> shoptopusEnabled
            VendorType.Unknown -> when (reward.validity) {
                Validity.Cancelled, Validity.Pending -> true
                else -> false
            }
        }
    }
}

/**
 * Lower numbers sort first. Valid and Pending share the top rank, and Cancelled and Unknown share
 * the bottom.
 */
private fun prioritySortOrder(validity: Validity): Int {
    return when (validity) {
        Validity.Valid, Validity.Pending -> 1
        Validity.Expired -> 2
        Validity.Cancelled, Validity.Unknown -> 3
    }
}

/**
 * A missing partner name becomes an empty string. The claim instant is converted to a calendar
 * date in the given time zone.
 */
private fun toRewardItem(reward: Reward, timeZone: TimeZone): RewardHistoryState.Loaded.OfferItemState =
    RewardHistoryState.Loaded.OfferItemState(
        id = reward.id,
        partnerName = reward.offer.partnerName.orEmpty(),
        offerSlug = reward.offer.slug,
        claimedAt = reward.claimedAt.toLocalDate(timeZone),
        validity = reward.validity,
    )
