/*
 * Fits the FAQs screen to the ComposeViewModel contract. The class only keeps the user and FAQs
 * repositories, service status, flag manager, analytics and logger. Each time viewState is
 * composed, it hands them with the event flow to createViewState, which builds the FaqViewState.
 */
package faq.viewmodel

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import flags.FeatureFlagManager
import help.faq.FaqEvent
import help.faq.FaqViewState
import kotlinx.coroutines.flow.Flow
import repository.FaqsRepository
import status.ServiceStatus
import user.UserRepository

/**
 * The FAQs screen's view model: it holds the dependencies, and the view state is built by
 * [createViewState] from the screen's events.
 */
class FaqViewModel(
    private val userRepository: UserRepository,
    private val faqsRepository: FaqsRepository,
    private val serviceStatus: ServiceStatus,
    private val featureFlagManager: FeatureFlagManager,
    private val analytics: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<FaqEvent, FaqViewState>() {

    /**
     * Every held dependency is passed by name and nothing is stored here, so the state comes only
     * from createViewState and the given events.
     */
    @Composable
    override fun viewState(events: Flow<FaqEvent>): FaqViewState =
        createViewState(
            events = events,
            userRepository = userRepository,
            faqsRepository = faqsRepository,
            serviceStatus = serviceStatus,
            featureFlagManager = featureFlagManager,
            analytics = analytics,
            logger = logger,
        )
}
