/*
 * Shows an app review prompt as a modal sheet and, alongside it, runs the Google Play in-app
 * review request. AppReviewDialog turns button clicks into actions on a buffered channel, shares
 * them as a flow with AppReviewViewModel and reads back the view state. The state's showSheet flag
 * drives the sheet's visibility through a keyed effect, while its isVisible flag gates the review
 * request in ShowReviewFlow. ReviewRequestEffect stores the fetched ReviewInfo in Compose state,
 * and a non-null value triggers launchReviewFlow, whose outcome ReviewLaunchEffect logs.
 */
package app.appreview

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.appreview.viewmodel.AppReviewViewModel
import app.mvi.LocalComposeViewModelStore
import app.ui.actionrow.ButtonSize
import app.ui.actionrow.ButtonStyle2
import app.ui.actionrow.RoundedRectangularButton
import app.ui.actionrow.TextButton
import coral.palette.CoralPalette
import coral.theme.CoralTheme
import coral.ui.ModalSheet
import coral.ui.ModalSheetState
import coral.ui.rememberModalSheetState
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import io.sentry.android.core.SentryLogcatAdapter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn

@Composable
fun AppReviewDialog(activity: Activity) {
    // The view model must already be registered in the store from LocalComposeViewModelStore; a
    // missing store and a missing entry both end in the IllegalStateException.
    val viewModel = LocalComposeViewModelStore.current?.get(AppReviewViewModel::class.java)
        ?: throw IllegalStateException(
            "No ComposeViewModel of type ${AppReviewViewModel::class.java} was found in the LocalComposeViewModelStore!"
        )
    val coroutineScope = rememberCoroutineScope()
    // remember keeps one channel across recompositions, so every click reaches the same flow;
    // BUFFERED lets trySend hand clicks off without suspending.
    val actions = remember { Channel<AppReviewViewModel.Action>(Channel.BUFFERED) }
    // Actions sent from the UI are shared with the view model for the lifetime of this composition.
    val sharedActions = remember(actions, coroutineScope) {
        // Eagerly starts collecting from the channel at once in the composition's scope, so the
        // sharing coroutine is cancelled when this composable leaves the composition.
        actions.receiveAsFlow().shareIn(coroutineScope, SharingStarted.Eagerly)
    }
    val viewState = viewModel.viewState(sharedActions)
    // trySend does not suspend, so it can be called straight from a click lambda.
    val sendAction: (AppReviewViewModel.Action) -> Unit = remember(actions) { { action -> actions.trySend(action) } }
    val (state, onAction) = viewState to sendAction
    val sheetState = rememberModalSheetState()
    val isVisible = state.isVisible
    // Remembered against onAction so children get stable lambdas; ReviewDialogBody wires these
    // three to the remind-later, no-thanks and rate-now buttons, which send RemindLater, NoThanks
    // and RateNow in that order.
    val onCancelClick = remember(onAction) { { onAction(AppReviewViewModel.Action.RemindLater) } }
    val onDismissClick = remember(onAction) { { onAction(AppReviewViewModel.Action.NoThanks) } }
    val onButtonClick = remember(onAction) { { onAction(AppReviewViewModel.Action.RateNow) } }
    ShowReviewFlow(
        activity = activity,
        state = sheetState,
        initialVisibility = isVisible,
        onReviewLaterClick = onCancelClick,
        onReviewEnjoyedClick = onDismissClick,
        onReviewButtonClick = onButtonClick
    )
    // Keyed on showSheet, the effect reruns only when that flag changes and copies it into the
    // sheet state, e.g. a change from false to true makes the sheet visible.
    LaunchedEffect(state.showSheet) { AppReviewDialogEffect(sheetState, state) }
}

@Composable
private fun ShowReviewFlow(
    activity: Activity,
    state: ModalSheetState = rememberModalSheetState(),
    initialVisibility: Boolean,
    onReviewLaterClick: () -> Unit,
    onReviewEnjoyedClick: () -> Unit,
    onReviewButtonClick: () -> Unit
) {
    // One ReviewManager per activity; a new activity instance yields a new manager, which also
    // restarts the request below because the manager is one of its keys.
    val reviewManager = remember(activity) { ReviewManagerFactory.create(activity) }
    val reviewInfo = rememberAppReviewRequestState(reviewManager, initialVisibility)
    CustomAppReviewDialog(state, onReviewLaterClick, onReviewEnjoyedClick, onReviewButtonClick)
    // Runs once per distinct reviewInfo; a null value, before the request completes or after it is
    // cleared, launches nothing. The launch follows the fetched info, not a click on any of the
    // sheet's buttons.
    LaunchedEffect(reviewInfo, activity) {
        if (reviewInfo != null) {
            reviewManager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { task -> ReviewLaunchEffect(task) }
        }
    }
}

@Composable
private fun CustomAppReviewDialog(
    state: ModalSheetState,
    onReviewLaterClick: () -> Unit,
    onReviewEnjoyedClick: () -> Unit,
    onReviewButtonClick: () -> Unit
) {
    ModalSheet(state) {
        CustomAppReviewDialogContent(onReviewLaterClick, onReviewEnjoyedClick, onReviewButtonClick)
    }
}

@Composable
private fun CustomAppReviewDialogContent(
    onReviewLaterClick: () -> Unit,
    onReviewEnjoyedClick: () -> Unit,
    onReviewButtonClick: () -> Unit
) {
    CoralPalette(color = CoralTheme.colors.surface) {
        ReviewDialogBody(onReviewLaterClick, onReviewEnjoyedClick, onReviewButtonClick)
    }
}

@Composable
private fun ReviewDialogBody(onReviewLaterClick: () -> Unit, onReviewEnjoyedClick: () -> Unit, onReviewButtonClick: () -> Unit) {
    // navigationBarsPadding comes first, so the 32 and 16 dp padding is added on top of the system
    // bar inset.
    Column(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(start = 32.dp, top = 32.dp, end = 32.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.app_review_title),
            style = CoralTheme.typography.heading,
            color = CoralTheme.colors.textPrimary
        )
        Text(
            text = stringResource(R.string.app_review_body),
            textAlign = TextAlign.Center,
            style = CoralTheme.typography.body,
            color = CoralTheme.colors.textPrimary
        )
        RoundedRectangularButton(
            modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
            text = stringResource(R.string.app_review_remind_later),
            size = ButtonSize.Large,
            style = ButtonStyle2.Secondary,
            onClick = onReviewLaterClick
        )
        RoundedRectangularButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.app_review_no_thanks),
            size = ButtonSize.Large,
            style = ButtonStyle2.Secondary,
            onClick = onReviewEnjoyedClick
        )
        TextButton(
            text = stringResource(R.string.app_review_rate_now),
            buttonSize = ButtonSize.Small,
            onClick = onReviewButtonClick
        )
    }
}

@Composable
private fun rememberAppReviewRequestState(reviewManager: ReviewManager, initialVisibility: Boolean): ReviewInfo? {
    // Remembered without keys, so the same state object survives reruns of the effect and the
    // latest completed request decides its value.
    val reviewInfoState = remember { mutableStateOf<ReviewInfo?>(null) }
    // Each change of manager or visibility fires a fresh requestReviewFlow. Example: with
    // visibility true, a successful task stores the ReviewInfo; once visibility turns false, the
    // next successful task resets the value to null.
    LaunchedEffect(reviewManager, initialVisibility) {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            ReviewRequestEffect(initialVisibility, reviewInfoState, task)
        }
    }
    // Reading value here subscribes the caller, so the listener's write recomposes ShowReviewFlow
    // and restarts its launch effect.
    return reviewInfoState.value
}

private fun ReviewLaunchEffect(task: Task<Void?>) {
    if (task.isSuccessful) {
        Log.i("AppReviewDialog", "Review flow launched successfully.")
        return
    }
    // A failed launch is reported as an error; when the task carries no exception, string
    // concatenation makes the message end in the text null.
    SentryLogcatAdapter.e("AppReviewDialog", "Failed to launch review flow: " + task.exception?.message)
}

// Keeps the review info only when the request succeeded while the dialog should be shown; otherwise clears it.
private fun ReviewRequestEffect(initialVisibility: Boolean, reviewInfoState: MutableState<ReviewInfo?>, task: Task<ReviewInfo>) {
    // A request that succeeded while initialVisibility is false clears the state without
    // logging an error.
    if (task.isSuccessful && initialVisibility) {
        reviewInfoState.value = task.result
        return
    }
    if (!task.isSuccessful) {
        SentryLogcatAdapter.e("AppReviewDialog", "Failed to request review flow: " + task.exception?.message)
    }
    // Reached on failure or when the dialog should not show, so no earlier ReviewInfo remains to
    // be launched.
    reviewInfoState.value = null
}

/**
 * The sheet follows showSheet only; isVisible instead decides whether a ReviewInfo is kept.
 */
private fun AppReviewDialogEffect(state: ModalSheetState, viewState: AppReviewViewModel.State) {
    state.setVisible(viewState.showSheet)
}
