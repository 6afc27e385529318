package app.talrevex

/**
 * navigationState is optional, so prompts can be shown with no navigation set.
 */
data class TalreVexViewState(val data: List<Prompt>, val navigationState: NavigationState?) {
    /** The prompts to show, in order. */
    val prompts: List<Prompt> get() = data
}
