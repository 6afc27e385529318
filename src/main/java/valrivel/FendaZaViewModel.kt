/*
 * Produces FendaZaViewState from a stream of FendaZaEvent. It hands the events, its fixed
 * propertyId, and the injected account, meter and reading repositories, analytics and logger to
 * another viewState overload that takes them as named parameters. A nested factory holds every
 * dependency except propertyId and builds one view model per property id. Each view model it
 * builds shares that factory's repository instances.
 */
package valrivel

import account.AccountRepository
import app.analytics4.AnalyticsProvider
import app.logging.AppLogger
import app.fendaza.FendaZaEvent
import app.fendaza.FendaZaViewState
import app.meterreading3.MeterIdResolver
import app.meterreading3.MeterReadingRepository
import app.meterreading3.WaterMeterReadingsRepository
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property5.PropertyMetersRepository
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

internal class FendaZaViewModel(
    private val propertyId: String,
    private val accountRepository: AccountRepository,
    private val meterRepository: PropertyMetersRepository,
    private val marketIdentifierUseCase: MeterIdResolver,
    private val energyMeterReadingsRepository: MeterReadingRepository,
    private val waterMeterReadingsRepository: WaterMeterReadingsRepository,
    private val analyticsProvider: AnalyticsProvider,
    private val logger: AppLogger,
) : ComposeViewModel<FendaZaEvent, FendaZaViewState>() {
    /**
     * The named arguments select the overload that takes the dependencies rather than this
     * override, so the call does not recurse. Constructor names are renamed on the way, for
     * example marketIdentifierUseCase is passed as meterIdResolver and analyticsProvider as
     * analytics.
     */
    @Composable
    override fun viewState(events: Flow<FendaZaEvent>): FendaZaViewState = viewState(
        events = events,
        propertyId = propertyId,
        accountRepository = accountRepository,
        propertyMetersRepository = meterRepository,
        meterIdResolver = marketIdentifierUseCase,
        energyRepository = energyMeterReadingsRepository,
        waterRepository = waterMeterReadingsRepository,
        analytics = analyticsProvider,
        logger = logger,
    )

    /**
     * Callers supply only propertyId, which is the one constructor argument the factory does not
     * hold itself.
     */
    internal interface FendaZaViewModelFactory : ComposeViewModelFactory<FendaZaEvent, FendaZaViewState> {
        fun createViewModel(propertyId: String): ComposeViewModel<FendaZaEvent, FendaZaViewState>
    }

    /**
     * Keeps the dependencies passed at construction and forwards the same instances to every view
     * model it creates.
     */
    internal class FendaZaViewModelFactoryImpl(
        private val accountRepository: AccountRepository,
        private val meterRepository: PropertyMetersRepository,
        private val marketIdentifierUseCase: MeterIdResolver,
        private val energyMeterReadingsRepository: MeterReadingRepository,
        private val waterMeterReadingsRepository: WaterMeterReadingsRepository,
        private val analyticsProvider: AnalyticsProvider,
        private val logger: AppLogger,
    ) : FendaZaViewModelFactory {
        /**
         * Each call builds a new instance. Nothing is cached per propertyId, so calling twice with
         * the same id gives two separate view models.
         */
        override fun createViewModel(propertyId: String): ComposeViewModel<FendaZaEvent, FendaZaViewState> = FendaZaViewModel(
            propertyId = propertyId,
            accountRepository = accountRepository,
            meterRepository = meterRepository,
            marketIdentifierUseCase = marketIdentifierUseCase,
            energyMeterReadingsRepository = energyMeterReadingsRepository,
            waterMeterReadingsRepository = waterMeterReadingsRepository,
            analyticsProvider = analyticsProvider,
            logger = logger,
        )
    }
}
