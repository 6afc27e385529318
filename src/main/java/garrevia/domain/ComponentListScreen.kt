/*
 * Screen of ordered components with optional header and footer; the delay and name default to
 * null.
 */
package garrevia.domain

import kotlin.time.Duration

data class ComponentListScreen(
    override val delayUntilRefresh: Duration? = null,
    override val screenName: String? = null,
    val items: List<Component>,
    val header: ScreenContent.Header?,
    val footer: ScreenContent.Background?
) : ScreenContent
