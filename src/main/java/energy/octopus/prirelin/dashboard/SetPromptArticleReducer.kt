/*
 * Reducer that returns a copy of the view state whose section is CardPromptArticle wrapping the
 * held article, with every other field unchanged.
 */
package energy.octopus.prirelin.dashboard

import mobile.kraken.dashboard.model.FirebasePromptArticle

internal class SetPromptArticleReducer(private val article: FirebasePromptArticle) :
    (LegacyDashboardViewModel.ViewState) -> LegacyDashboardViewModel.ViewState {
    override fun invoke(
        it: LegacyDashboardViewModel.ViewState,
    ) = it.copy(
        section = LegacyDashboardViewModel.NavigationState.CardPromptArticle(article),
    )
}
