/*
 * Turns a parsed deep link into a fresh launch of the app. DeeplinkScreen sends a ParseDeepLink
 * event to DeeplinkViewModel and follows the state it returns: a spinner while unhandled, a
 * relaunch carrying the link when handled, or an error toast and a plain relaunch when ignored.
 */
package mobile.kraken.android.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.design.DesignTokens
import app.mvi.LocalComposeViewModelStore
import app.ui.actionrow.LoadingIndicator
import deeplink.Deeplink
import deeplink.DeeplinkParser
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import deeplink.DeeplinkViewModel

@Composable
fun DeeplinkScreen(
    deeplink: Deeplink?,
    source: String,
) {
    // Throws if no view model store is provided or if the store holds no DeeplinkViewModel, since
    // the screen cannot run without one.
    val viewModel = LocalComposeViewModelStore.current?.get(DeeplinkViewModel::class.java)
        ?: throw IllegalStateException(
            "No ComposeViewModel of type ${DeeplinkViewModel::class.java} was found in the LocalComposeViewModelStore!"
        )
    val scope = rememberCoroutineScope()
    // remember keeps the buffered channel and its eagerly shared flow across recompositions, so
    // the view model gets one event stream for as long as this composable lives.
    val events = remember { Channel<DeeplinkViewModel.DeeplinkEvent>(Channel.BUFFERED) }
    val sharedEvents = remember(events, scope) {
        events.receiveAsFlow().shareIn(scope, SharingStarted.Eagerly)
    }
    val viewState = viewModel.viewState(sharedEvents)
    val onEvent: (DeeplinkViewModel.DeeplinkEvent) -> Unit = remember(events) {
        { action -> events.trySend(action) }
    }
    val context = LocalContext.current

    when (val state = viewState) {
        is DeeplinkViewModel.DeeplinkViewState.Unhandled -> {
            LoadingIndicator(
                modifier = Modifier
                    .fillMaxSize()
                    .background(DesignTokens.colors.background),
            )
        }
        is DeeplinkViewModel.DeeplinkViewState.Handled -> {
            // A Handled state whose deeplink is null still shows the error toast before
            // relaunching.
            context.handleDeeplink(state.deeplink)
        }
        is DeeplinkViewModel.DeeplinkViewState.Ignored -> {
            context.showDeeplinkError()
        }
    }

    // trigger loading via a launched effect
    LaunchedEffect(onEvent, deeplink, source) {
        onEvent(DeeplinkViewModel.DeeplinkEvent.ParseDeepLink(deeplink, source))
    }
}

/**
 * Returns null when the package has no launch intent, and then handleDeeplink starts nothing and
 * leaves the activity open.
 */
private fun Context.createDeeplinkIntent(
    deep: Deeplink?
): Intent? = packageManager.getLaunchIntentForPackage(packageName)?.apply {
    // base flags
    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // Together with NEW_TASK, CLEAR_TASK removes any existing task for the app, so the launch
    // starts from a fresh root.
    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)

    // prepare data
    data = deep?.let { DeeplinkParser.toUri(it) }
}

private fun Context.finishHostActivity() {
    (this as? Activity)?.finish()
}

private fun Context.handleDeeplink(
    deep: Deeplink?
) {
    if (deep == null) {
        // error toast, then still relaunch the app
        Toast.makeText(
            this,
            resources.getString(R.string.deeplink_error),
            Toast.LENGTH_LONG,
        ).show()
    }
    createDeeplinkIntent(deep)?.let {
        startActivity(it)
        finishHostActivity()
    }
}

private fun Context.showDeeplinkError() {
    handleDeeplink(null)
}
