/*
 * Turns a flow of latest-news actions into a composable view state. viewState combines two
 * producers that each collect the same action flow. One shows the repository's observed news and
 * starts refreshes. The other sends analytics on card taps and holds the pending web navigation.
 */
package app.latestnews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics4.AnalyticsEvent
import app.analytics4.AnalyticsProvider
import app.energy3.LinkResult
import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.news.LatestNews
import app.news.LatestNewsRepository
import app.news.state.LatestNewsAction
import app.news.state.LatestNewsLinkState
import app.news.state.LatestNewsNavigationState
import app.news.state.LatestNewsViewState
import uri.Uri2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * A DomainException from refresh is logged and swallowed, so the screen keeps its last observed
 * news; any other exception propagates into the calling effect.
 */
private suspend fun fetchLatestNews(latestNewsRepository: LatestNewsRepository, logger: AppLogger) {
    try {
        latestNewsRepository.refresh()
    } catch (e: DomainException) {
        logger.reportError(e)
    }
}

@Composable
fun viewState(news: Flow<LatestNewsAction>, analytics: AnalyticsProvider, repository: LatestNewsRepository, logger: AppLogger): LatestNewsViewState? {
    val latestNews = produceLatestNews(news, repository, logger)
    val navigationState = produceNavigationState(news, analytics)
    // The result stays null until news with posts arrives, even if a navigation state is already
    // set.
    return latestNews?.let { LatestNewsViewState(it, navigationState) }
}

@Composable
private fun produceNavigationState(news: Flow<LatestNewsAction>, analytics: AnalyticsProvider): LatestNewsNavigationState? {
    val state = remember { mutableStateOf<LatestNewsNavigationState?>(null) }
    LaunchedEffect(news) {
        news.collect { action ->
            when (action) {
                is LatestNewsAction.CardClicked -> {
                    analytics.sendEvent(AnalyticsEvent.LatestNewsCardTapped, mapOf(Pair("title", action.postName)))
                    val link = action.link
                    // The navigation state stays set until a NavigationFinished action clears it.
                    state.value = LatestNewsNavigationState.Web(LatestNewsLinkState.External(LinkResult(Uri2.parse(link))))
                }
                LatestNewsAction.NavigationFinished -> state.value = null
                else -> Unit
            }
        }
    }
    return state.value
}

@Composable
private fun produceLatestNews(news: Flow<LatestNewsAction>, repository: LatestNewsRepository, logger: AppLogger): LatestNews? {
    val state = repository.observeLatestNews().collectAsState(null)
    // Fetches once per repository instance; later fetches happen only on Refresh actions.
    LaunchedEffect(repository) { fetchLatestNews(repository, logger) }
    LaunchedEffect(news) {
        news.filterIsInstance<LatestNewsAction.Refresh>()
            .collect { fetchLatestNews(repository, logger) }
    }
    // A feed without posts is treated like no data at all.
    return state.value?.takeIf { !it.posts.isNullOrEmpty() }
}
