package screenstate

import garrevia.domain.Component
import garrevia.domain.ScreenContent
import kotlin.time.Duration

/*
 * View state for a screen built from a list of components, with an optional header and footer.
 */
data class ComponentListScreenViewState(private val delayUntilRefresh: Duration?,
                                             val items: List<Component>,
                                             val header: ScreenContent.Header?,
                                             val footer: ScreenContent.Background?) : ScreenViewState()
