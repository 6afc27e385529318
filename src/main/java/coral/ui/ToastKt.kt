/*
 * Shows one message at a time as a card at the bottom of the screen. Toast writes the message and
 * its callback into the state held by toastState, and ToastContainer reads that state.
 * ToastContainer slides the card in and hides it after four seconds or on a swipe. Once the card
 * is hidden, it runs the callback and clears the state. SwipeableToast picks the card colour from
 * the message kind and lets a horizontal swipe dismiss it, while ToastContent draws the card
 * itself.
 */
package coral.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.dp
import app.ixralor.AlertCard
import androidx.compose.foundation.layout.systemBarsPadding
import kotlinx.coroutines.delay
import app.ui.actionrow.ToastMessage
import coral.theme.CoralTheme

// The toast currently requested and the callback to run once it has been shown.
private val toastState = compositionLocalOf { mutableStateOf<Pair<ToastMessage?, () -> Unit>>(null to {}) }

@Composable
fun Toast(
    toast: ToastMessage?,
    onToastShown : () -> Unit
) {
    // Replaces any pair still waiting, so only the latest message and callback are kept.
    toastState.current.value =  toast to onToastShown
}

@Composable
fun ToastContainer() {
    val shared = toastState.current
    // Reading value here subscribes this composable, so each write from Toast recomposes it.
    val (toast, onToastShown) = shared.value
    // Starts hidden; currentState changes only after an enter or exit animation finishes, and the
    // first effect below is keyed on that.
    val visible = remember { MutableTransitionState(false) }

    Box(
        modifier = (
            Modifier
                .fillMaxSize()
        ).systemBarsPadding()
    ) {
        AnimatedVisibility(
            visibleState = visible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(initialOffsetY = { it }),
            exit = fadeOut()
        ) {
            // The state is cleared only after the exit has finished, so the card is not removed
            // while it is fading out.
            toast?.let {
                SwipeableToast(it) {
                    visible.targetState = false
                }

            }
        }
    }

    // Restarts each time an animation settles. A new message sets the target to true, the slide-in
    // ends and currentState becomes true. After 4000 ms the target is set to false, the fade ends,
    // and this branch then runs the callback. A swipe that sets the target to false first changes
    // the key, which cancels the pending delay.
    LaunchedEffect(visible.currentState) {
        if (visible.currentState){
            // Auto-dismiss after four seconds.
            delay(4000)
            visible.targetState = false
        }else{
            // Cleared once shown, so the same message asked for again shows again.
            toast?.let{onToastShown(); shared.value = null to {}}
        }
    }

    // Keyed on the message, so a null message never starts an animation.
    LaunchedEffect(toast){
        toast?.let{ visible.targetState = true}
    }
}

@Composable
private fun SwipeableToast(toast: ToastMessage, onDismissed: () -> Unit) {
    // The when has no else branch, so it covers every message kind the compiler accepts.
    val color = when(toast){
        is ToastMessage.Error -> CoralTheme.colors.error
        is ToastMessage.Success -> CoralTheme.colors.success
    }
    SwipeToDismissBox(
        state = rememberSwipeToDismissBoxState(
            confirmValueChange = {
                when (it) {
                    // Either swipe direction hides the card through the container; any other
                    // target is refused, so the box stays in place.
                    SwipeToDismissBoxValue.EndToStart,
                    SwipeToDismissBoxValue.StartToEnd -> {
                        onDismissed()
                        true
                    }
                    else -> false
                }
            },
            positionalThreshold = {  it * 0.5f }
        ),
        backgroundContent = {}
    ) {
        ToastContent(toast.title, toast.message, color)
    }
}

@Composable
private fun ToastContent(title: String, message: String, color: Color) {
    AlertCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .animateContentSize()
            .focusable()
            .clearAndSetSemantics {
                // Replaces the children's semantics, so assistive tools read the title and message
                // as one item.
                contentDescription = "$title $message"
                role = Role.Button
            },
        color =  color,
        borderColor = CoralTheme.colors.border,
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = title,
                    color = CoralTheme.colors.textPrimary,
                    style = CoralTheme.typography.bodyMedium
                )
                Text(
                    text = message,
                    color = CoralTheme.colors.textPrimary,
                    style = CoralTheme.typography.bodySmall
                )
            }
        }
    )
}
