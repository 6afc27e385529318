/*
 * Derives the pending navigation link from meter events. The how-to-read button opens a link to
 * the given url, finishing navigation sets the root link, and success-close clears it.
 */
package app.meterreading.viewmodel

import androidx.compose.runtime.MutableState
import app.meterreading2.Link
import app.meterreading2.MeterEvent
import app.meterreading2.ViewState
import kotlinx.coroutines.flow.FlowCollector
import uri.Uri2

internal class ScreenStateCollector(
    private val viewState: ViewState,
    private val state: MutableState<Link?>,
    private val url: Uri2?,
) : FlowCollector<MeterEvent> {
    override suspend fun emit(value: MeterEvent) {
        when (value) {
            MeterEvent.BackPressed -> {
                // viewState is fixed at construction, so when it is Empty, back presses never
                // clear the link.
                if (viewState != ViewState.Empty) {
                    state.value = null
                }
            }
            MeterEvent.HowToReadMeterPressed -> {
                // requireNotNull throws IllegalArgumentException when url is null, so this event
                // needs a url to have been supplied.
                val target = Link.LinkTarget.HowToRead(requireNotNull(url))
                state.value = Link.OpenLink(target)
            }
            MeterEvent.NavigationFinished -> state.value = Link.Root
            MeterEvent.SuccessClosePressed -> state.value = null
            else -> {
                // No operation
            }
        }
    }
}
