/*
 * Wires the dashboard's balance-card use cases and quick actions into the Hilt singleton
 * component. Five providers each add one QuickActionFactory to a multibound set, and
 * createQuickActions receives that set to build the DeviceLister. PrepayRepository arrives as an
 * Optional. The two balance-card providers accept an empty one by passing null, while every
 * quick-action factory provider throws when it is empty. None of these providers is scoped, so
 * Dagger builds a new instance each time one of these types is injected.
 */
package dashboard

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.multibindings.IntoSet
import billing.FetchDocumentUrlUseCase
import config.AppDependency
import app.devices.DeviceLister
import featureflags.FeatureFlagManager
import repository.LedgerRepository
import app.logging.AppLogger
import meterreading2.SubmitMeterReadingExperienceUseCase
import app.property5.PropertyMetersRepository
import kotlin.jvm.optionals.getOrNull
import app.meters.PrepayRepository
import app.property4.PropertyRepository
import app.refund.CanRequestRefundUseCase
import dashboard.usecase.BalanceCardsUseCase
import dashboard.usecase.BalanceCardsUseCaseImpl
import dashboard.usecase.DashboardQuickActionsUseCaseImpl
import usecases.FetchBalanceCardsUseCase
import dashboard.usecase.FetchBalanceCardsUseCaseImpl
import dashboard.usecase.LatestBillQuickActionFactory
import dashboard.usecase.MakePaymentQuickActionFactory
import dashboard.usecase.QuickActionFactory
import dashboard.usecase.RequestRefundQuickActionFactory
import dashboard.usecase.SubmitMeterReadingQuickActionFactory
import dashboard.usecase.TariffQuickActionFactory
import java.util.Optional

@Module
@InstallIn(SingletonComponent::class)
object QuickActionsModule {

    /**
     * Provides a BalanceCardsUseCase. An empty Optional becomes a null prepayRepository here, not
     * an error, so this use case can be built without prepay support.
     */
    @Provides
    fun createLedgerQuickAction(
        propertyRepository: PropertyRepository,
        featureFlagManager: FeatureFlagManager,
        ledgerRepository: LedgerRepository,
        prepayRepository: Optional<PrepayRepository>,
        configuration: AppDependency,
    ): BalanceCardsUseCase = BalanceCardsUseCaseImpl(
        propertyRepository = propertyRepository,
        featureFlagManager = featureFlagManager,
        ledgerRepository = ledgerRepository,
        prepayRepository = prepayRepository.getOrNull(),
        configuration = configuration,
    )

    /**
     * Takes the same inputs as createLedgerQuickAction plus a logger. An empty Optional is again
     * turned into null instead of failing.
     */
    @Provides
    fun createFetchBalanceCardsUseCase(
        propertyRepository: PropertyRepository,
        featureFlagManager: FeatureFlagManager,
        ledgerRepository: LedgerRepository,
        prepayRepository: Optional<PrepayRepository>,
        logger: AppLogger,
        configuration: AppDependency,
    ): FetchBalanceCardsUseCase = FetchBalanceCardsUseCaseImpl(
        propertyRepository = propertyRepository,
        featureFlagManager = featureFlagManager,
        ledgerRepository = ledgerRepository,
        prepayRepository = prepayRepository.getOrNull(),
        logger = logger,
        configuration = configuration,
    )

    @Provides
    @IntoSet
    fun createLatestBillQuickAction(
        getLatestBillUrl: FetchDocumentUrlUseCase,
        logger: AppLogger,
        featureFlagManager: FeatureFlagManager,
        propertyRepository: PropertyRepository,
        prepayRepository: Optional<PrepayRepository>,
        configuration: AppDependency,
    ): QuickActionFactory = LatestBillQuickActionFactory(
        getLatestBillUrl = getLatestBillUrl,
        logger = logger,
        featureFlagManager = featureFlagManager,
        configuration = configuration,
        propertyRepository = propertyRepository,
        prepayRepository = prepayRepository.orElseThrow {
            // When no PrepayRepository is present, orElseThrow makes provisioning fail with this
            // IllegalStateException. The set cannot be built without this element, so DeviceLister
            // construction fails too.
            IllegalStateException("PrepayRepository is required for LatestBillQuickActionFactory")
        }
    )

    @Provides
    @IntoSet
    fun createMakePaymentQuickAction(
        configuration: AppDependency,
        propertyRepository: PropertyRepository,
        meterRepository: PropertyMetersRepository,
        featureFlagManager: FeatureFlagManager,
        prepayRepository: Optional<PrepayRepository>,
    ): QuickActionFactory = MakePaymentQuickActionFactory(
        configuration = configuration,
        propertyRepository = propertyRepository,
        meterRepository = meterRepository,
        featureFlagManager = featureFlagManager,
        prepayRepository = prepayRepository.orElseThrow {
            // This is the same requirement as the latest-bill factory. This factory also takes
            // PropertyMetersRepository, which it receives from its own binding.
            IllegalStateException("PrepayRepository is required for MakePaymentQuickActionFactory")
        }
    )

    @Provides
    @IntoSet
    fun createRequestRefundQuickAction(
        canRequestRefundUseCase: CanRequestRefundUseCase,
        featureFlagManager: FeatureFlagManager,
        propertyRepository: PropertyRepository,
        prepayRepository: Optional<PrepayRepository>,
        configuration: AppDependency,
    ): QuickActionFactory = RequestRefundQuickActionFactory(
        canRequestRefundUseCase = canRequestRefundUseCase,
        featureFlagManager = featureFlagManager,
        configuration = configuration,
        propertyRepository = propertyRepository,
        prepayRepository = prepayRepository.orElseThrow {
            IllegalStateException("PrepayRepository is required for RequestRefundQuickActionFactory")
        }
    )

    @Provides
    @IntoSet
    fun createSubmitMeterReadingQuickAction(
        configuration: AppDependency,
        propertyRepository: PropertyRepository,
        meterRepository: PropertyMetersRepository,
        prepayRepository: Optional<PrepayRepository>,
        submitMeterReadingExperience: SubmitMeterReadingExperienceUseCase,
        featureFlagManager: FeatureFlagManager,
    ): QuickActionFactory = SubmitMeterReadingQuickActionFactory(
        configuration = configuration,
        propertyRepository = propertyRepository,
        meterRepository = meterRepository,
        prepayRepository = prepayRepository.orElseThrow {
            // This exception is raised while the set is being assembled, so a missing
            // PrepayRepository breaks every quick action, not just meter reading.
            IllegalStateException("PrepayRepository is required for SubmitMeterReadingQuickActionFactory")
        },
        submitMeterReadingExperience = submitMeterReadingExperience,
        featureFlagManager = featureFlagManager
    )

    @Provides
    @IntoSet
    fun createTariffQuickAction(
        configuration: AppDependency,
        featureFlagManager: FeatureFlagManager,
        propertyRepository: PropertyRepository,
        prepayRepository: Optional<PrepayRepository>,
    ): QuickActionFactory = TariffQuickActionFactory(
        configuration = configuration,
        featureFlagManager = featureFlagManager,
        propertyRepository = propertyRepository,
        prepayRepository = prepayRepository.orElseThrow {
            IllegalStateException("PrepayRepository is required for TariffQuickActionFactory")
        }
    )

    @Provides
    fun createQuickActions(
        configuration: AppDependency,
        featureFlagManager: FeatureFlagManager,
        actionFactories: Set<@JvmSuppressWildcards QuickActionFactory>,
    ): DeviceLister = DashboardQuickActionsUseCaseImpl(
        configuration = configuration,
        featureFlagManager = featureFlagManager,
        actionFactories = actionFactories
    )
}
