/*
 * Gates the latest news screen state behind a feature flag. While the flag reads true, it
 * delegates to a package-level viewState function with the events, analytics, repository and
 * logger; otherwise it yields null. The nested factory builds the view model from the same four
 * dependencies.
 */
package app.latestnews

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.news.LatestNewsRepository
import app.news.state.LatestNewsAction
import app.news.state.LatestNewsViewState
import featureflag.LatestNewsEnabledFlag
import featureflag.manager.FeatureFlagManager2
import featureflag.state.asState
import kotlinx.coroutines.flow.Flow

class LatestNewsViewModel(
  private val analyticsProvider: AnalyticsProvider,
  private val featureFlagManager: FeatureFlagManager2,
  private val latestNewsRepository: LatestNewsRepository,
  private val logger: AppLogger,
) : ComposeViewModel<LatestNewsAction, LatestNewsViewState?>() {
  // No state is produced while the latest news flag is off
  @Composable
  override fun viewState(events: Flow<LatestNewsAction>): LatestNewsViewState? = with(featureFlagManager) {
    // Reading the flag through a delegated Compose state lets a change in its value recompose this
    // function, which switches between content and null.
    val showContent by LatestNewsEnabledFlag.asState()

    if(showContent) {
      // The package-qualified name selects the top-level viewState function rather than this
      // member of the same name.
      app.latestnews.viewState(events, analyticsProvider, latestNewsRepository, logger)
    } else {
      null
    }
  }

  interface Factory {
    /**
     * Returns the base type, so callers depend only on ComposeViewModel with its action and
     * nullable state types.
     */
    fun create(): ComposeViewModel<LatestNewsAction, LatestNewsViewState?>
  }

  class DefaultFactory(
    private val analyticsProvider: AnalyticsProvider,
    private val featureFlagManager: FeatureFlagManager2,
    private val latestNewsRepository: LatestNewsRepository,
    private val logger: AppLogger,
  ) : Factory {
    /**
     * Each call builds a new view model instance; nothing is cached between calls.
     */
    override fun create() = LatestNewsViewModel(
      analyticsProvider = analyticsProvider,
      featureFlagManager = featureFlagManager,
      latestNewsRepository = latestNewsRepository,
      logger = logger,
    )
  }
}
