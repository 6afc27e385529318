package smartmeter2

import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import featureflags.FeatureFlagManager2
import kotlinx.coroutines.flow.Flow

/**
 * Bound to one account and property; another pair needs a new instance from the Factory.
 */
class BookSmartMeterCardViewModel(
    private val accountNumber: String,
    private val propertyId: String,
    private val propertyRepository: PropertyRepository,
    private val meterRepository: PropertyMetersRepository,
    private val smartMeterInterestRepository: SmartMeterInterestRepository,
    private val accountCanInstallSmartMeters: SmartMeterInstallationEligibility,
    private val getSmartMeterLinksUseCase: GetSmartMeterLinksUseCase,
    private val featureFlagManager: FeatureFlagManager2,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<SmartMeterEvent, CardState>() {

    /**
     * All dependencies go unchanged to createViewState, which builds the state inside composition
     * from the incoming events.
     */
    @Composable
    override fun viewState(events: Flow<SmartMeterEvent>) = createViewState(
        accountNumber = accountNumber,
        propertyId = propertyId,
        events = events,
        propertyRepository = propertyRepository,
        meterRepository = meterRepository,
        smartMeterInterestRepository = smartMeterInterestRepository,
        accountCanInstallSmartMeters = accountCanInstallSmartMeters,
        getSmartMeterLinksUseCase = getSmartMeterLinksUseCase,
        featureFlagManager = featureFlagManager,
        analyticsProvider = analyticsProvider,
        logger = logger,
    )

    /**
     * Callers supply only the per-card identifiers; shared dependencies come from the
     * implementation.
     */
    interface Factory : ComposeViewModelFactory<SmartMeterEvent, CardState> {
        fun createViewModel(
            accountNumber: String,
            propertyId: String,
        ): ComposeViewModel<SmartMeterEvent, CardState>
    }

    /**
     * Holds the shared dependencies once and hands the same instances to every view model it
     * creates.
     */
    class FactoryImpl(
        private val propertyRepository: PropertyRepository,
        private val meterRepository: PropertyMetersRepository,
        private val smartMeterInterestRepository: SmartMeterInterestRepository,
        private val accountCanInstallSmartMeters: SmartMeterInstallationEligibility,
        private val getSmartMeterLinksUseCase: GetSmartMeterLinksUseCase,
        private val featureFlagManager: FeatureFlagManager2,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : Factory {

        /**
         * Each call builds a new view model; nothing is cached, even for a repeated account and
         * property.
         */
        override fun createViewModel(
            accountNumber: String,
            propertyId: String,
        ): ComposeViewModel<SmartMeterEvent, CardState> = BookSmartMeterCardViewModel(
            accountNumber = accountNumber,
            propertyId = propertyId,
            propertyRepository = propertyRepository,
            meterRepository = meterRepository,
            smartMeterInterestRepository = smartMeterInterestRepository,
            accountCanInstallSmartMeters = accountCanInstallSmartMeters,
            getSmartMeterLinksUseCase = getSmartMeterLinksUseCase,
            featureFlagManager = featureFlagManager,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }
}
