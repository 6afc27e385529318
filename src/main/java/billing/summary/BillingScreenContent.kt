/*
 * Renders the account billing screen in Compose from the view model's state flow, and turns user
 * input back into actions sent to that view model. BillingContent collects the state and picks one
 * of two paths: the legacy view, which wraps each BillingAction in LegacyAction, or BillingView,
 * which wraps its actions in NewAction. On the legacy path a Loaded state fans out into the screen
 * body, a PDF error toast and a one-shot navigation effect, and each reports back with an action
 * once it is done. The body is a pull-to-refresh column with a payment-mode selector, then either
 * the account list (summary, tab selector, and cursor-paged bills or transactions) or the
 * pay-as-you-go history. A modal sheet of bill options sits above the body and follows the state's
 * billOptionSheet, and private extension properties at the end rename state fields to the names
 * this content reads.
 */
package billing.summary

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifiers.animateItemWithFooterRevealAnimation
import app.mvi.acquireViewModel
import app.navigation13.AccountNavigator
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2 as ButtonStyle
import app.ui.actionrow.ButtonVariant
import app.ui.actionrow.IndicatorSize
import app.ui.actionrow.LoadingIndicator
import app.ui.actionrow.PillButton
import app.ui.actionrow.RoundedRectangularButton
import app.ui.actionrow.ToastMessage
import app.ui.actionrow.ToggleSwitch
import billing.BillOptionSheetState
import billing.BillingAction
import billing.BillingHistoryItem
import billing.AccountType as BillingOptionState
import billing.BillingTab
import billing.BillingList
import billing.BillingState
import billing.TransactionsList
import billing.BillingViewModelFacade
import billing.BillingState as BillingViewState
import billing.LegacyAction
import billing.NewAction
import billing.PayAsYouGoBilling
import billing.PaymentNavigation
import billing.PdfError
import billing.ViewStateEvent
import coral.theme.CoralTheme
import coral.ui.ModalSheet
import coral.ui.ModalSheetState
import coral.ui.SegmentedControl
import coral.ui.SegmentedControlDefaults.SegmentedControlItem.TextOnlySegment
import coral.ui.SwipeRefreshBox
import coral.ui.Toast
import coral.ui.ToggleItem
import coral.ui.ToggleItemSelector
import coral.ui.loadMoreList
import coral.ui.rememberModalSheetState
import datetimeformat.DateFormatOptions
import datetimeformat.formatDate
import kotlinx.datetime.LocalDate
import money.format.formatted

@Composable
internal fun BillingContent(
    navigator: AccountNavigator
) {
    // Obtains the screen's view model; every action from either branch below ends up in its
    // onAction.
    val viewModel = acquireViewModel<BillingViewModelFacade>()
    // The flow is remembered without keys, so collectAsState keeps the same flow across
    // recompositions. Reading value here subscribes this composable, so each new state recomposes
    // it.
    val liveState = remember { viewModel.state }.collectAsState().value
    // Keyed on the view model so the bound reference stays the same object between recompositions
    // and the lambdas built from it below don't change needlessly.
    val actionHandler = remember(viewModel) { viewModel::onAction }

    // Each event type carries a different state type and a different action wrapper. The Loaded
    // event goes to the legacy view with LegacyAction, and the Error event goes to BillingView
    // with NewAction.
    when (val state = liveState) {
        is ViewStateEvent.ViewStateLoaded -> LegacyBillingView(
            navigator = navigator,
            state = state.state,
            actionEmitter = { legacyAction -> actionHandler(LegacyAction(legacyAction)) }
        )

        is ViewStateEvent.ViewStateError -> BillingView(
            navigator = navigator,
            state = state.state,
            onAction = { action -> actionHandler(NewAction(action)) }
        )
    }
}

/**
 * Draws the legacy state: a full-screen spinner until the state is Loaded, then the screen
 * together with its error and navigation side effects.
 */
@Composable
private fun LegacyBillingView(
    navigator: AccountNavigator,
    state: BillingViewState,
    actionEmitter: (BillingAction) -> Unit
) {
    when (state) {
        is BillingViewState.Loaded -> {
            // ErrorHandler and Navigation are composed next to the screen rather than inside it,
            // so a toast or a navigation call fires whether the screen shows the loading
            // placeholder or the real content.
            BillingScreen(
                state = state,
                actionEmitter = actionEmitter
            )
            // A PDF failure surfaces as a toast. Once the toast is shown, ErrorMessageDismissed is
            // emitted so the view model can clear the error.
            ErrorHandler(
                pdfError = state.pdfError,
                onError = { actionEmitter(BillingAction.ErrorMessageDismissed) }
            )
            // Sends the state's pending destination to the navigator. NavigationFinished is
            // emitted after each real navigation.
            Navigation(
                state = state.navigation,
                navigator = navigator,
                onFinishEvent = { actionEmitter(BillingAction.NavigationFinished) }
            )
        }

        is BillingViewState.Loading -> LoadingIndicator()
    }
}

/**
 * Chooses between the placeholder and the real content using the isLoading extension defined at
 * the end of this file.
 */
@Composable
private fun BillingScreen(
    state: BillingViewState.Loaded,
    actionEmitter: (BillingAction) -> Unit
) {
    // Worked example: with ACCOUNT selected, billingList.isLoading true and no refresh running,
    // the placeholder shows. With PAY_AS_YOU_GO selected, the content shows even while the bill
    // list loads. If paymentModeOptions is null, the list's loading flag alone decides.
    if (state.isLoading) {
        BillingLoadingScreen()
    } else {
        NativeBillingView(
            state = state,
            actionEmitter = actionEmitter
        )
    }
}

/**
 * Wraps the content in the bill option sheet and keeps the sheet's visibility in step with the
 * state.
 */
@Composable
private fun NativeBillingView(
    state: BillingViewState.Loaded,
    actionEmitter: (BillingAction) -> Unit
) {
    // This sheet state is local UI state. The view model only controls it through billOptionSheet,
    // via the effect below.
    val overlayState = rememberModalSheetState()

    // Keyed on the sheet state, so the effect reruns only when billOptionSheet changes: non-null
    // opens the sheet and null closes it. An equal value arriving again does nothing.
    LaunchedEffect(state.billOptionSheet) {
        if (state.billOptionSheet == null) {
            overlayState.hide()
        } else {
            overlayState.show()
        }
    }

    // With no sheet in the state the overlay gets an empty item list, so a closing sheet shows
    // only its title and cancel button.
    BillOptionOverlay(
        state = overlayState,
        items = state.billOptionSheet?.items.orEmpty(),
        actionEmitter = { actionEmitter(it) },
        onDismissed = { actionEmitter(BillingAction.CloseBillOptionSheet) }
    ) {
        Content(state, actionEmitter)
    }
}

@Composable
private fun Content(
    state: BillingViewState.Loaded,
    actionEmitter: (BillingAction) -> Unit
) {
    // A pull gesture emits PullToRefreshAction, and the spinner follows the state's isRefreshing
    // flag, not the gesture.
    SwipeRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = { actionEmitter(BillingAction.PullToRefreshAction) }
    ) {
        Column {
            // When paymentModeOptions is null the refresh box holds an empty column: no selector
            // and no billing content.
            state.paymentModeOptions?.let { options ->
                if (options.showSelector) {
                    // Worked example: options [ACCOUNT, PAY_AS_YOU_GO] with PAY_AS_YOU_GO selected
                    // gives selectedIndex 1, and tapping index 0 emits
                    // PaymentModeOptionSelected(ACCOUNT). If the selected value is not in the
                    // list, indexOf gives -1.
                    ToggleItemSelector(
                        items = options.options.map { accountType ->
                            ToggleItem(stringResource(id = accountType.titleRes))
                        },
                        selectedIndex = options.options.indexOf(options.selected),
                        modifier = Modifier
                            .padding(horizontal = CoralTheme.dimensions.screenPadding, vertical = 12.dp),
                        onSelected = { index ->
                            actionEmitter(
                                BillingAction.PaymentModeOptionSelected(options.options[index])
                            )
                        }
                    )
                } else {
                    // With a single option there is nothing to switch, so the selected mode is
                    // shown as a heading instead. Its strings differ from the toggle labels given
                    // by titleRes.
                    val titleRes = if (options.selected == BillingOptionState.ACCOUNT) {
                        R.string.bill_mode_option_account
                    } else {
                        R.string.bill_mode_option_payg
                    }
                    Text(
                        text = stringResource(titleRes),
                        modifier = Modifier
                            .semantics { heading() }
                            .padding(horizontal = CoralTheme.dimensions.screenPadding)
                            .padding(bottom = 16.dp),
                        color = CoralTheme.colors.contentTextPrimary,
                        style = CoralTheme.typography.headlineMedium
                    )
                }

                // The body always follows the selected mode, whether or not the selector above was
                // shown.
                when (options.selected) {
                    BillingOptionState.ACCOUNT -> PaymentModeAccountView(
                        state = state,
                        actionEmitter = actionEmitter
                    )

                    BillingOptionState.PAY_AS_YOU_GO -> PaymentModePayAsYouGoView(state = state)
                }
            }
        }
    }
}

/**
 * Builds one lazy list for the account mode: an optional summary row, an optional tab selector,
 * then the items of the selected tab.
 */
@Composable
private fun PaymentModeAccountView(
    state: BillingViewState.Loaded,
    actionEmitter: (BillingAction) -> Unit
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        // The summary row is added only when the account has a summary, so the list can start
        // directly with the tabs.
        state.account.summary?.let { summary ->
            item {
                BillingSummaryItem(
                    modifier = Modifier.padding(
                        horizontal = CoralTheme.dimensions.screenPadding,
                        vertical = 16.dp
                    ),
                    state = summary,
                    actionEmitter = actionEmitter
                )
            }
        }

        // The tab selector is added only when there is more than one tab. Otherwise the list goes
        // straight to the selected tab's section.
        if (state.account.tabs.showSelector) {
            item {
                SegmentedControl(
                    items = state.account.tabs.options.map { tab ->
                        val label = stringResource(
                            when (tab) {
                                BillingTab.BILLS -> R.string.bill_summary_tab_bills
                                BillingTab.TRANSACTIONS -> R.string.bill_summary_tab_transactions
                            }
                        )
                        // The test tags let UI tests find each segment; renaming them breaks tests
                        // that look them up by these strings.
                        val tag = when (tab) {
                            BillingTab.BILLS -> "billsTag"
                            BillingTab.TRANSACTIONS -> "transactionsTag"
                        }
                        TextOnlySegment(label, tag)
                    },
                    selectedIndex = state.account.tabs.options.indexOf(state.account.tabs.selected),
                    modifier = Modifier
                        .testTag("BillingSelector")
                        .fillMaxWidth()
                        .padding(
                            start = CoralTheme.dimensions.screenPadding,
                            end = CoralTheme.dimensions.screenPadding,
                            bottom = CoralTheme.dimensions.screenPadding
                        ),
                    onSelected = { index ->
                        actionEmitter(
                            BillingAction.BillingTypeOptionSelected(state.account.tabs.options[index])
                        )
                    }
                )
            }
        }

        // Each section extends this same LazyColumn through LazyListScope, so its rows scroll
        // together with the summary and the selector above.
        when (state.account.tabs.selected) {
            BillingTab.BILLS -> billsSection(state, actionEmitter)
            BillingTab.TRANSACTIONS -> transactionsSection(
                state = state,
                setShowWorkings = { actionEmitter(BillingAction.ShowWorkingsPressed(it)) },
                showPendingTransactions = state.account.transactions.hasPendingTransactions,
                setShowPendingTransactions = { actionEmitter(BillingAction.PendingPaymentsPressed(it)) },
                actionEmitter = actionEmitter
            )
        }
    }
}

/**
 * Shows the pay-as-you-go history once it has loaded. In any other history state the list has no
 * rows.
 */
@Composable
private fun PaymentModePayAsYouGoView(
    state: BillingViewState.Loaded
) {
    LazyColumn(
        modifier = Modifier.fillMaxSize()
    ) {
        val history = state.payAsYouGo.history
        if (history is PayAsYouGoBilling.PayAsYouGoHistory.Loaded) {
            // Each history entry gets its own lazy slot, but only TransactionDateHeader entries
            // draw anything. Other entry types leave an empty slot.
            items(history.items) { item ->
                when (item) {
                    is BillingHistoryItem.TransactionDateHeader -> DateHeader(date = item.date)
                    else -> {}
                }
            }
        }
    }
}

/**
 * One row in the bills list. The whole row and the button both trigger onDownloadBill.
 */
@Composable
private fun BillItem(
    modifier: Modifier = Modifier,
    bill: BillingHistoryItem.BillItem,
    isDownloading: Boolean,
    onDownloadBill: () -> Unit
) {
    // Padding comes last, so the 16dp inset sits inside both the click target and the surface
    // background, and the whole padded row responds to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onDownloadBill)
            .background(CoralTheme.colors.surface)
            .padding(16.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the date take all the width the trailing button or spinner leaves free,
        // which pushes that control to the end.
        BillingDateText(
            modifier = Modifier.weight(1f),
            date = bill.date
        )
        // While this bill downloads, a small 40dp spinner replaces the button. The row itself
        // stays clickable.
        when (isDownloading) {
            true -> LoadingIndicator(
                modifier = Modifier.size(40.dp),
                size = IndicatorSize.Small
            )

            false -> RoundedRectangularButton(
                text = stringResource(R.string.bill_summary_bill_option_sheet_button),
                variant = ButtonVariant.Outlined,
                size = ButtonSize.Mini,
                style = ButtonStyle.Secondary,
                onClick = onDownloadBill
            )
        }
    }
}

/**
 * Formats a bill's date as one medium-style date, or as a "from - to" range for a period.
 */
@Composable
private fun BillingDateText(
    modifier: Modifier,
    date: BillingHistoryItem.BillDateFilter
) {
    // Worked example: an IssuedDate gives a single medium date. A DateRange gives the formatted
    // from date, the literal " - ", then the formatted to date, so the range always reads start
    // first even though the end is formatted first.
    val text = when (date) {
        is BillingHistoryItem.BillDateFilter.IssuedDate ->
            formatDate(date.date, DateFormatOptions.DateStyle.Medium)

        is BillingHistoryItem.BillDateFilter.DateRange -> {
            val end = formatDate(date.to, DateFormatOptions.DateStyle.Medium)
            formatDate(date.from, DateFormatOptions.DateStyle.Medium) + " - " + end
        }
    }
    Text(
        text = text,
        modifier = modifier,
        color = CoralTheme.colors.contentTextSecondary,
        style = CoralTheme.typography.bodySmall
    )
}

/**
 * Draws the content first and the modal sheet after it, so the sheet is laid over the content
 * rather than beside it.
 */
@Composable
private fun BillOptionOverlay(
    state: ModalSheetState,
    items: List<BillOptionSheetState.BillOptionSheetItem>,
    actionEmitter: (BillingAction) -> Unit,
    onDismissed: () -> Unit,
    content: @Composable () -> Unit
) {
    content()

    ModalSheet(
        state = state,
        onDismiss = onDismissed
    ) {
        // Focus target for the sheet content once it is shown
        val scrapFocusState = remember { FocusRequester() }

        // The whole column is made focusable and attached to the requester, so requesting focus
        // moves keyboard and accessibility focus into the sheet as a single target.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(CoralTheme.colors.background)
                .navigationBarsPadding()
                .focusable()
                .focusRequester(scrapFocusState)
        ) {
            Text(
                text = stringResource(R.string.bill_summary_bill_option_sheet_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .focusable()
                    .padding(24.dp),
                color = CoralTheme.colors.contentTextPrimary,
                style = CoralTheme.typography.headlineSmall
            )

            // One text button per option. Tapping one emits that option's action and then hides
            // the sheet locally, without emitting CloseBillOptionSheet.
            items.forEach { item ->
                TextButton(
                    onClick = {
                        actionEmitter(item.action)
                        state.hide()
                    },
                    contentPadding = PaddingValues(horizontal = 24.dp, vertical = 12.dp)
                ) {
                    Text(
                        text = item.title(),
                        color = CoralTheme.colors.contentTextPrimary,
                        style = CoralTheme.typography.bodyMedium
                    )
                }
            }

            // Cancel only calls onDismissed. Hiding is then left to the billOptionSheet effect in
            // NativeBillingView.
            PillButton(
                modifier = Modifier.padding(start = 24.dp, top = 12.dp, end = 24.dp),
                text = stringResource(R.string.bill_summary_bill_option_sheet_cancel_button),
                style = ButtonStyle.Primary,
                onClick = onDismissed
            )
        }

        // Runs after the composition is applied, when the column's focusRequester is attached, and
        // fires again each time visibility changes. Only a change to visible requests focus.
        LaunchedEffect(state.visible) {
            if (state.visible) {
                scrapFocusState.requestFocus()
            }
        }
    }
}

/**
 * Maps each bill option kind to its button label: PDF download or view online.
 */
@Composable
private fun BillOptionSheetState.BillOptionSheetItem.title(): String = when (this) {
    is BillOptionSheetState.BillOptionSheetItem.Pdf -> stringResource(R.string.bill_option_download)
    is BillOptionSheetState.BillOptionSheetItem.Accessible -> stringResource(R.string.bill_option_view_online)
}

/**
 * Adds the bills tab rows: exactly one of a spinner, the paged bill list, or the empty-state row.
 */
private fun LazyListScope.billsSection(
    state: BillingViewState.Loaded,
    actionEmitter: (BillingAction) -> Unit
) {
    // A first load shows only the spinner. The early return keeps stale items and the empty state
    // from showing with it.
    if (state.account.bills.isLoading) {
        item {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
            )
        }
        return
    }
    // Worked example: null bills and an empty list both fall through to the empty state, and any
    // non-empty list goes to billList.
    if (!state.account.bills.items.isNullOrEmpty()) {
        billList(state, actionEmitter)
        return
    }
    addEmptyState()
}

/**
 * Adds the paged bill rows. When more is needed, the next page is requested with the cursor held
 * in the state.
 */
private fun LazyListScope.billList(
    state: BillingViewState.Loaded,
    actionEmitter: (BillingAction) -> Unit
) {
    // The 1dp top and bottom padding leaves a 2dp gap between adjacent bill surfaces, and the list
    // background shows through it.
    loadMoreList(
        items = state.account.bills.items.orEmpty(),
        isLoadingMoreItems = state.account.bills.isLoadingMore,
        onLoadMore = { actionEmitter(BillingAction.LoadNextBillsFromCursor(state.account.bills.cursor)) },
        loadingContent = {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp)
            )
        }
    ) { _, bill ->
        BillItem(
            modifier = Modifier
                .animateItemWithFooterRevealAnimation()
                .padding(top = 1.dp, bottom = 1.dp),
            bill = bill,
            isDownloading = bill.id == state.account.bills.downloadingBillId,
            onDownloadBill = {
                actionEmitter(
                    BillingAction.ViewBillPressed(bill.id, bill.pdfUrl)
                )
            }
        )
    }
}

/**
 * Adds the transactions tab rows. Pending transactions come first, then either a sticky header
 * with the paged list, or the empty state.
 */
private fun LazyListScope.transactionsSection(
    state: BillingViewState.Loaded,
    setShowWorkings: (Boolean) -> Unit,
    showPendingTransactions: Boolean,
    setShowPendingTransactions: (Boolean) -> Unit,
    actionEmitter: (BillingAction) -> Unit
) {
    // As with bills, a first load shows only the spinner and returns, so no pending items, header
    // or empty state appear with it.
    if (state.account.transactions.isLoading) {
        item {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp)
            )
        }
        return
    }
    // Pending transactions are added before the emptiness check, so they can appear above the
    // empty-state row when there are no settled transactions.
    pendingTransactions(
        state.account.transactions.pending,
        showPendingTransactions,
        setShowPendingTransactions
    )
    val transactionItems = state.account.transactions.items.orEmpty()
    // Worked example: pending items plus an empty or null transaction list give the pending rows
    // followed by the empty-state row, with no sticky header.
    if (transactionItems.isNotEmpty()) {
        transactionsStickyHeader(
            showWorkings = state.account.transactions.showWorkings,
            showsCalculations = state.account.showsCalculations,
            setShowWorkings = { setShowWorkings(it) }
        )
        transactionList(
            items = transactionItems,
            showWorkings = state.account.transactions.showWorkings,
            state = state,
            actionEmitter = actionEmitter
        )
        return
    }
    addEmptyState()
}

/**
 * Puts the header in a sticky slot so it stays pinned at the top while the transaction rows scroll
 * under it. stickyHeader needs the experimental foundation API opt-in.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.transactionsStickyHeader(
    showWorkings: Boolean,
    showsCalculations: Boolean,
    setShowWorkings: (Boolean) -> Unit
) {
    stickyHeader {
        TransactionsStickyHeader(
            showWorkings = showWorkings,
            showsCalculations = showsCalculations,
            setShowWorkings = { setShowWorkings(it) }
        )
    }
}

/**
 * Draws the header content. It has an opaque background so rows scrolling underneath don't show
 * through.
 */
@Composable
private fun TransactionsStickyHeader(
    showWorkings: Boolean,
    showsCalculations: Boolean,
    setShowWorkings: (Boolean) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(CoralTheme.colors.background)
            .padding(
                start = CoralTheme.dimensions.screenPadding,
                end = CoralTheme.dimensions.screenPadding,
                bottom = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When calculations aren't shown, the row is empty but still composed, so the sticky slot
        // keeps its 8dp bottom padding.
        when (showsCalculations) {
            true -> {
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.bill_summary_transaction_money_flow),
                        modifier = Modifier.padding(end = 24.dp),
                        color = CoralTheme.colors.contentTextSecondary,
                        style = CoralTheme.typography.labelMedium
                    )
                    // The switch ignores the value it reports and sends the opposite of the
                    // current state. Worked example: showWorkings false, tap,
                    // setShowWorkings(true), ShowWorkingsPressed(true); the switch only changes
                    // once the state comes back.
                    ToggleSwitch(
                        value = showWorkings,
                        currentLabel = stringResource(id = R.string.bill_summary_transaction_show_sections),
                        labelFalse = stringResource(id = R.string.bill_summary_transaction_show_details),
                        onValueChange = { setShowWorkings(!showWorkings) }
                    )
                }
            }

            else -> Unit
        }
    }
}

/**
 * Adds the paged transaction rows. Date headers and payment items draw, and other item types get
 * an empty slot.
 */
private fun LazyListScope.transactionList(
    items: List<BillingHistoryItem>,
    showWorkings: Boolean,
    state: BillingViewState.Loaded,
    actionEmitter: (BillingAction) -> Unit
) {
    loadMoreList(
        items = items,
        isLoadingMoreItems = state.account.transactions.isLoadingMore,
        onLoadMore = {
            actionEmitter(BillingAction.LoadNextTransactionsFromCursor(state.account.transactions.cursor))
        },
        loadingContent = {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            )
        }
    ) { _, item ->
        when (item) {
            is BillingHistoryItem.TransactionDateHeader -> {
                DateHeader(date = item.date)
            }

            is BillingHistoryItem.PaymentItem -> {
                // One showWorkings flag switches every payment row between its detail and summary
                // layouts at once.
                TransactionItem(
                    showWorkings = showWorkings,
                    item = item
                )
            }

            else -> {}
        }
    }
}

/**
 * Adds a single row with the empty-list image and message. The bills and transactions tabs share
 * it.
 */
private fun LazyListScope.addEmptyState() {
    item {
        PaginationComplete(text = stringResource(R.string.bill_summary_empty_list))
    }
}

@Composable
private fun PaginationComplete(text: String) {
    Row(
        modifier = Modifier
            .padding(vertical = 32.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image's content description repeats the visible text, and its height is capped at
        // 100dp whatever the drawable's size.
        Image(
            painter = painterResource(R.drawable.img_pagination_complete),
            contentDescription = text,
            modifier = Modifier
                .heightIn(max = 100.dp)
                .padding(end = 16.dp)
        )
        Text(
            text = text,
            color = CoralTheme.colors.contentTextPrimary,
            style = CoralTheme.typography.bodyMedium
        )
    }
}

/**
 * Draws a date separator. A null date still produces a padded, empty row.
 */
@Composable
private fun DateHeader(date: LocalDate?) {
    // The pattern gives a two-digit day, an abbreviated month name and a four-digit year.
    val text = date?.let { formatDate(it, DateFormatOptions.CustomPattern("dd MMM yyyy")) } ?: ""

    Text(
        text = text,
        modifier = Modifier
            .animateItemWithFooterRevealAnimation()
            .padding(8.dp),
        color = CoralTheme.colors.contentTextSecondary,
        style = CoralTheme.typography.labelMedium
    )
}

/**
 * Wraps one payment in a surface and chooses its layout from showWorkings.
 */
@Composable
private fun TransactionItem(
    showWorkings: Boolean,
    item: BillingHistoryItem.PaymentItem
) {
    // The vertical padding sits outside the surface Box, leaving a 1dp gap on each side.
    // animateContentSize animates the height change when showWorkings flips between the two
    // layouts.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 1.dp)
            .animateItemWithFooterRevealAnimation()
            .animateContentSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(CoralTheme.colors.surface)
        ) {
            when {
                showWorkings -> DetailItem(item)
                else -> SummaryItem(item)
            }
        }
    }
}

/**
 * Worked-out layout of one payment: icon and type, description right-aligned, title with an
 * underlined amount, then the balance right-aligned.
 */
@Composable
private fun DetailItem(c: BillingHistoryItem.PaymentItem) {
    // The theme color is read in composition because the drawWithContent lambda below is not
    // composable and can't read the theme itself.
    val color = CoralTheme.colors.contentTextSecondary

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The type text fills the rest of the row. An UNKNOWN type leaves it empty.
            ImageForTransaction(c.icon)
            Text(
                text = c.type.asString(),
                modifier = Modifier.fillMaxWidth(),
                color = CoralTheme.colors.contentTextPrimary,
                style = CoralTheme.typography.bodySmall
            )
        }
        Text(
            text = c.description,
            modifier = Modifier.fillMaxWidth(),
            color = CoralTheme.colors.contentTextPrimary,
            textAlign = TextAlign.End,
            style = CoralTheme.typography.bodySmall
        )
        Row {
            // Kotlin's uppercase() is locale-independent, so the title casing doesn't change with
            // the device language.
            Text(
                text = c.title.asString().uppercase(),
                modifier = Modifier.weight(1f),
                color = CoralTheme.colors.contentTextPrimary,
                style = CoralTheme.typography.bodySmall
            )
            // The underline spans the amount's measured width and is drawn after the text, 4dp
            // below its bottom edge. Worked example: a 40px-tall text at density 2 gets its line
            // at y = 48px.
            Text(
                text = c.amount,
                modifier = Modifier
                    .drawWithContent {
                        // Line drawn just below the amount
                        val offset = 4.dp.toPx()
                        drawContent()
                        drawLine(
                            color = color,
                            start = Offset(0f, size.height + offset),
                            end = Offset(size.width, size.height + offset)
                        )
                    },
                color = CoralTheme.colors.contentTextPrimary,
                style = CoralTheme.typography.bodyMedium
            )
        }
        // Balance.None gives an empty string here.
        Text(
            text = c.balance.asString(),
            modifier = Modifier.fillMaxWidth(),
            color = CoralTheme.colors.contentTextPrimary,
            textAlign = TextAlign.End,
            style = CoralTheme.typography.bodySmall
        )
    }
}

/**
 * Compact layout of one payment: icon, uppercased title taking the free width, then the amount at
 * the end.
 */
@Composable
private fun SummaryItem(c: BillingHistoryItem.PaymentItem) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp)
        ) {
            ImageForTransaction(c.icon)
            Text(
                text = c.title.asString().uppercase(),
                modifier = Modifier.weight(1f),
                color = CoralTheme.colors.contentTextPrimary,
                style = CoralTheme.typography.bodySmall
            )
            Text(
                text = c.amount,
                color = CoralTheme.colors.contentTextPrimary,
                style = CoralTheme.typography.bodyMedium
            )
        }
    }
}

/**
 * Maps a transaction type to its label. UNKNOWN maps to an empty string instead of a resource.
 */
@Composable
private fun BillingHistoryItem.PaymentItem.TransactionType.asString(): String = when (this) {
    BillingHistoryItem.PaymentItem.TransactionType.PAYMENT -> stringResource(R.string.transaction_type_payment)
    BillingHistoryItem.PaymentItem.TransactionType.CREDIT -> stringResource(R.string.transaction_type_credit)
    BillingHistoryItem.PaymentItem.TransactionType.CHARGE -> stringResource(R.string.transaction_type_charge)
    BillingHistoryItem.PaymentItem.TransactionType.REFUND -> stringResource(R.string.transaction_type_refund)
    BillingHistoryItem.PaymentItem.TransactionType.UNKNOWN -> ""
}

/**
 * Formats an Amount balance into the balance string resource with its value. None maps to an empty
 * string.
 */
@Composable
private fun BillingHistoryItem.PaymentItem.Balance.asString(): String = when (this) {
    is BillingHistoryItem.PaymentItem.Balance.Amount -> stringResource(R.string.transaction_balance, value)
    BillingHistoryItem.PaymentItem.Balance.None -> ""
}

/**
 * Maps each transaction title to display text. Statement adds its reference to the string, Other
 * shows its own text as is, and every other case is a fixed resource.
 */
@Composable
private fun BillingHistoryItem.PaymentItem.TransactionTitle.asString(): String = when (this) {
    is BillingHistoryItem.PaymentItem.TransactionTitle.Statement ->
        stringResource(R.string.transaction_title_statement, reference)
    BillingHistoryItem.PaymentItem.TransactionTitle.DirectDebit ->
        stringResource(R.string.transaction_title_direct_debit)
    BillingHistoryItem.PaymentItem.TransactionTitle.CardPayment ->
        stringResource(R.string.transaction_title_card_payment)
    BillingHistoryItem.PaymentItem.TransactionTitle.BankTransfer ->
        stringResource(R.string.transaction_title_bank_transfer)
    BillingHistoryItem.PaymentItem.TransactionTitle.Cheque ->
        stringResource(R.string.transaction_title_cheque)
    BillingHistoryItem.PaymentItem.TransactionTitle.Credit ->
        stringResource(R.string.transaction_title_credit)
    BillingHistoryItem.PaymentItem.TransactionTitle.AccountCredit ->
        stringResource(R.string.transaction_title_account_credit)
    BillingHistoryItem.PaymentItem.TransactionTitle.Goodwill ->
        stringResource(R.string.transaction_title_goodwill)
    BillingHistoryItem.PaymentItem.TransactionTitle.Referral ->
        stringResource(R.string.transaction_title_referral)
    BillingHistoryItem.PaymentItem.TransactionTitle.Reward ->
        stringResource(R.string.transaction_title_reward)
    BillingHistoryItem.PaymentItem.TransactionTitle.BalanceTransfer ->
        stringResource(R.string.transaction_title_balance_transfer)
    BillingHistoryItem.PaymentItem.TransactionTitle.Compensation ->
        stringResource(R.string.transaction_title_compensation)
    BillingHistoryItem.PaymentItem.TransactionTitle.Adjustment ->
        stringResource(R.string.transaction_title_adjustment)
    BillingHistoryItem.PaymentItem.TransactionTitle.WriteOff ->
        stringResource(R.string.transaction_title_write_off)
    BillingHistoryItem.PaymentItem.TransactionTitle.Discount ->
        stringResource(R.string.transaction_title_discount)
    BillingHistoryItem.PaymentItem.TransactionTitle.Fee ->
        stringResource(R.string.transaction_title_fee)
    BillingHistoryItem.PaymentItem.TransactionTitle.Interest ->
        stringResource(R.string.transaction_title_interest)
    BillingHistoryItem.PaymentItem.TransactionTitle.ElectricityCharge ->
        stringResource(R.string.transaction_title_electricity_charge)
    BillingHistoryItem.PaymentItem.TransactionTitle.GasCharge ->
        stringResource(R.string.transaction_title_gas_charge)
    BillingHistoryItem.PaymentItem.TransactionTitle.StandingCharge ->
        stringResource(R.string.transaction_title_standing_charge)
    is BillingHistoryItem.PaymentItem.TransactionTitle.Other -> text
}

/**
 * Toggle labels for the payment modes. Here BillingOptionState is this file's alias for
 * billing.AccountType, not the generic billing.BillingOptionState used further down.
 */
private val BillingOptionState.titleRes: Int
    get() = when (this) {
        BillingOptionState.ACCOUNT -> R.string.payment_mode_account
        BillingOptionState.PAY_AS_YOU_GO -> R.string.payment_mode_pay_as_you_go
    }

/**
 * Shows one error toast for each non-null PDF error and reports back through onError once it has
 * shown.
 */
@Composable
private fun ErrorHandler(
    pdfError: PdfError?,
    onError: () -> Unit
) {
    when (pdfError) {
        // The default error uses the toast's own default text. The next two cases supply a
        // specific description.
        PdfError.DefaultPdfError -> Toast(
            toast = ToastMessage.ErrorToast(),
            onToastShown = onError
        )

        PdfError.UnavailablePdf -> Toast(
            toast = ToastMessage.ErrorToast(
                description = stringResource(R.string.bill_summary_error_bill_download_unavailable)
            ),
            onToastShown = onError
        )

        PdfError.FailedToLoadPdf -> Toast(
            toast = ToastMessage.ErrorToast(
                description = stringResource(R.string.bill_summary_error_bill_download)
            ),
            onToastShown = onError
        )

        null -> {} // Noop -- Nothing to handle
    }
}

/**
 * The navigator calls run in an effect keyed on the state, so each new destination navigates once
 * and is then followed by onFinishEvent, which emits NavigationFinished. Root navigates nowhere and
 * emits nothing.
 */
@Composable
private fun Navigation(
    state: PaymentNavigation,
    navigator: AccountNavigator,
    onFinishEvent: () -> Unit
) {
    // formatted() is composable, so the refund disclaimer's balance is formatted here, outside the
    // effect.
    val recommendedBalance =
        (state as? PaymentNavigation.RefundDisclaimer)?.recommendedBalance?.formatted()
    // Keyed on the navigation state, so recompositions with an equal state don't navigate again.
    // The recommendedBalance used inside is the value from when the effect was launched.
    LaunchedEffect(state) {
        when (state) {
            // Root leaves the effect before onFinishEvent, so no NavigationFinished is emitted for
            // it.
            PaymentNavigation.Root -> return@LaunchedEffect
            PaymentNavigation.PaymentSetting -> navigator.openPayments()
            is PaymentNavigation.MakeOneOffPayment -> navigator.openLedgerDetails(state.ledgerNumber)
            is PaymentNavigation.OpenBill -> navigator.openLink(state.billId)
            is PaymentNavigation.RefundScreen -> navigator.showLedgerDetails(state.ledgerNumber)
            is PaymentNavigation.RefundDisclaimer -> navigator.showRecommendedTopUp(
                reason = state.reason,
                recommendedBalance = recommendedBalance.orEmpty()
            )

            is PaymentNavigation.OpenCyvoNex -> navigator.navigateToScreen(
                screenId = state.screenId,
                params = state.params,
                allowBack = true
            )

            is PaymentNavigation.OpenLink -> navigator.openUrl(state.link.link)
        }
        // Runs only after the navigator call returns, so NavigationFinished is emitted once for
        // each effect run.
        onFinishEvent()
    }
}

/*
 * The legacy billing state under the names the billing screen's content reads it by.
 */

/** The PDF failure to show as a toast. */
private val BillingState.Loaded.pdfError: PdfError?
    get() = transientError

/**
 * The pending destination, read by Navigation and reset to Root, as its KDoc describes, after
 * NavigationFinished.
 */
private val BillingState.Loaded.navigation: PaymentNavigation
    get() = navigationState

/**
 * The account's billing data has not arrived yet (its placeholder lists are loading and no refresh runs). Pay as you go
 * shows its own history: a property with only prepay meters loads no billing list.
 */
private val BillingState.Loaded.isLoading: Boolean
    get() = paymentModeOptions?.selected != BillingOptionState.PAY_AS_YOU_GO && accountBilling.billingList.isLoading && !isRefreshing

/**
 * Null means no bill option sheet. NativeBillingView hides the sheet on null and shows it
 * otherwise.
 */
private val BillingState.Loaded.billOptionSheet: BillOptionSheetState?
    get() = billOptionSheetState

/**
 * The account-mode data: summary, tabs, bills and transactions.
 */
private val BillingState.Loaded.account: BillingState.Loaded.AccountBilling
    get() = accountBilling

private val BillingState.Loaded.payAsYouGo: PayAsYouGoBilling
    get() = payAsYouGoBilling

private val BillOptionSheetState.items: List<BillOptionSheetState.BillOptionSheetItem>
    get() = options

/** A selector is shown only when there is more than one option to pick. */
private val <T> billing.BillingOptionState<T>.showSelector: Boolean
    get() = hasMultipleItems()

/**
 * Both selectors read their entries from this list, and indexOf on it gives their selected
 * position.
 */
private val <T> billing.BillingOptionState<T>.options: List<T>
    get() = items

/**
 * This is the fully qualified generic option holder over BillingTab, not the AccountType alias
 * used for payment modes.
 */
private val BillingState.Loaded.AccountBilling.tabs: billing.BillingOptionState<billing.BillingTab>
    get() = billingTypeOptions

private val BillingState.Loaded.AccountBilling.bills: BillingList
    get() = billingList

private val BillingState.Loaded.AccountBilling.transactions: TransactionsList
    get() = transactionList

private val BillingList.items: List<BillingHistoryItem.BillItem>?
    get() = bills

/** The list asks for the next page at its end while there is one. */
private val BillingList.isLoadingMore: Boolean
    get() = hasNextPage

/**
 * The page cursor sent with LoadNextBillsFromCursor.
 */
private val BillingList.cursor: String
    get() = currentCursor

/**
 * Id of the bill whose download is in progress. Null shows no spinner on any row.
 */
private val BillingList.downloadingBillId: String?
    get() = loadingBillId

private val TransactionsList.pending: BillingHistoryItem.PendingTransactions
    get() = pendingTransactions

/**
 * Null and empty lists are both treated as empty by transactionsSection through orEmpty.
 */
private val TransactionsList.items: List<BillingHistoryItem>?
    get() = transactions

/**
 * Passed to loadMoreList as isLoadingMoreItems, just as in BillingList.
 */
private val TransactionsList.isLoadingMore: Boolean
    get() = hasNextPage

/**
 * The page cursor sent with LoadNextTransactionsFromCursor.
 */
private val TransactionsList.cursor: String
    get() = currentCursor

/**
 * Returns billing.BillingState, the type this file also calls BillingViewState, which feeds the
 * legacy view.
 */
private val billing.ViewStateEvent.ViewStateLoaded.state: BillingState
    get() = viewState

/**
 * Returns the fully qualified billing.BillingViewState, a different type from this file's
 * BillingViewState alias, which feeds BillingView.
 */
private val billing.ViewStateEvent.ViewStateError.state: billing.BillingViewState
    get() = viewState

