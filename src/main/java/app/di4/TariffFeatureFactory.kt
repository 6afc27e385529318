/*
 * Constructs the objects behind device quick actions, device cards and the SylaRa tariff card.
 * Four methods produce QuickActionFactory instances, each pairing a FeatureFlagManager with one
 * eligibility or data source, and createActionRunner takes a Set of such factories. The SylaRa
 * presenter factory takes a mapper, predicate, suggested-type use case and enrollment check of the
 * types other methods here return. Every method returns a new object per call.
 */
package app.di4

import com.apollographql.apollo.ApolloClient
import app.account.PropertyApi
import app.analytics4.AnalyticsProvider
import app.cards.DeviceCardActionResolver
import app.cards.DeviceCardsMapper
import app.cards.StatusProvider
import app.config.AppConfigFetcher
import app.data.DeviceStateRepository
import app.featureflag.FeatureFlagChecker
import app.featureflag.FeatureFlagManager
import app.heatpump2.ActionMapper
import app.heatpump2.HeatPumpCardMapper
import app.heatpump2.HeatPumpDetailMapper
import app.kraken.selection.KrakenSelectionRepository
import app.logging.AppLogger
import app.property.usage.PropertyDataSource
import app.fentania.networkservice.ApolloThermostatTelemetryService
import app.fentania.repository2.FentaNiaEligibilityRepository
import app.beldelia.data.BeldeLiaRepository
import app.beldelia.data.BeldeLiaRepositoryImpl
import app.beldelia.remote.BeldeLiaRemoteSource
import app.beldelia.usecase.FeatureFlagBeldeLiaPredicate
import app.beldelia.usecase.OctopusCheckIsEnrolledOnTariffUseCaseImpl
import app.beldelia.usecase.OctopusGetSuggestedTariffTypeUseCaseImpl
import app.beldelia.usecase.SuggestedTariffTypeUseCase
import app.beldelia.usecase.BeldeLiaEnrollmentCheck
import app.beldelia.usecase.BeldeLiaPredicate
import device.settings.DeviceSettingsBuilder
import device.settings.DeviceSettingsItems
import devices.quickaction.AddDeviceQuickActionFactory
import devices.quickaction.ChargeQuickActionFactory
import devices.quickaction.CosyQuickActionFactory
import devices.quickaction.SoldeLiaQuickActionFactory
import devices.quickaction.OctopusDevicesQuickActionsUseCase
import devices.quickaction.QuickActionFactory
import devices.quickaction.QuickActionProvider
import devices.quickaction.ShowAddDeviceUseCase
import navigation3.ScreenProvider
import garnevik.FentaNiaDeviceTypesUseCase
import sylara.mapper.SylaRaCardMapper
import sylara.mapper.SylaRaCardMapperImpl
import sylara.viewmodel.SylaRaCardViewModel
import java.util.Optional

internal object TariffFeatureFactory {

    /**
     * The charge action combines feature flags with the FentaNia device eligibility repository.
     */
    fun createFentaNiaEligibilityAction(
        featureFlagManager: FeatureFlagManager,
        fentaNiaDeviceEligibilityRepository: FentaNiaEligibilityRepository,
    ): QuickActionFactory =
        ChargeQuickActionFactory(featureFlagManager, fentaNiaDeviceEligibilityRepository)

    /**
     * The same PropertyApi type also feeds createSuggestedTariffType.
     */
    fun createHeatpumpControllerAction(
        featureFlagManager: FeatureFlagManager,
        heatpumpControllersRepository: PropertyApi,
    ): QuickActionFactory =
        CosyQuickActionFactory(featureFlagManager, heatpumpControllersRepository)

    fun createAddDeviceAction(
        featureFlagManager: FeatureFlagManager,
        addDeviceUseCase: ShowAddDeviceUseCase,
    ): QuickActionFactory =
        AddDeviceQuickActionFactory(featureFlagManager, addDeviceUseCase)

    /**
     * Optional.get() throws NoSuchElementException when no PropertyDataSource is present, so this
     * method needs the Optional to hold a value.
     */
    fun createSmartDevicesAction(
        featureFlagManager: FeatureFlagManager,
        smartDevicesRepository: Optional<PropertyDataSource>,
    ): QuickActionFactory =
        SoldeLiaQuickActionFactory(featureFlagManager, smartDevicesRepository.get())

    /**
     * Needs a BeldeLiaRepository, such as the one from createBeldeLiaRepository, and uses
     * FeatureFlagChecker rather than the FeatureFlagManager the quick actions take.
     */
    fun createBeldeLiaCheck(
        beldeLiaRepository: BeldeLiaRepository,
        featureFlagManager: FeatureFlagChecker,
    ): BeldeLiaEnrollmentCheck =
        OctopusCheckIsEnrolledOnTariffUseCaseImpl(beldeLiaRepository, featureFlagManager)

    /**
     * Takes nothing; each call returns a new ActionMapper typed as StatusProvider.
     */
    fun createDefaultSettings(): StatusProvider =
        ActionMapper()

    fun createActionRunner(
        configuration: ScreenProvider,
        featureFlagManager: FeatureFlagManager,
        actionFactories: @JvmSuppressWildcards Set<QuickActionFactory>,
    ): QuickActionProvider =
        OctopusDevicesQuickActionsUseCase(configuration, featureFlagManager, actionFactories)

    fun createAppConfigService(appConfigFetcher: AppConfigFetcher, logger: AppLogger): DeviceSettingsItems =
        DeviceSettingsBuilder(appConfigFetcher, logger)

    /**
     * Whether the SylaRa card is enabled rests on the feature flag checker alone, passed by name.
     */
    fun createSylaRaEligibility(
        featureFlagManager: FeatureFlagChecker,
    ): BeldeLiaPredicate =
        FeatureFlagBeldeLiaPredicate(
            featureFlagManager = featureFlagManager,
        )

    /**
     * Argument order differs from the parameter list: the PropertyApi goes second and the device
     * types use case third.
     */
    fun createSuggestedTariffType(
        krakenSelectionRepository: KrakenSelectionRepository,
        fentaNiaDeviceTypesUseCase: FentaNiaDeviceTypesUseCase,
        heatpumpControllersRepository: PropertyApi,
    ): SuggestedTariffTypeUseCase =
        OctopusGetSuggestedTariffTypeUseCaseImpl(krakenSelectionRepository, heatpumpControllersRepository, fentaNiaDeviceTypesUseCase)

    /**
     * Wraps the given ApolloClient and takes no other input.
     */
    fun createClientService(client: ApolloClient): DeviceStateRepository =
        ApolloThermostatTelemetryService(client)

    fun createLocalDeviceProvider(): DeviceCardsMapper =
        HeatPumpCardMapper()

    fun createDeviceStateProvider(): DeviceCardActionResolver =
        HeatPumpDetailMapper()

    fun createBeldeLiaRepository(remoteSource: BeldeLiaRemoteSource): BeldeLiaRepository =
        BeldeLiaRepositoryImpl(remoteSource)

    fun createSylaRaCardMapper(): SylaRaCardMapper =
        SylaRaCardMapperImpl()

    /**
     * Named arguments map each dependency to its constructor slot, so reordering them here is
     * harmless. The predicate, suggested-type use case and enrollment check match the types
     * returned by createSylaRaEligibility, createSuggestedTariffType and createBeldeLiaCheck.
     */
    fun createSylaRaCardPresenter(
        logger: AppLogger,
        sylaRaCardMapper: SylaRaCardMapper,
        getIsSylaRaCardEnabled: BeldeLiaPredicate,
        getSuggestedTariffType: SuggestedTariffTypeUseCase,
        checkIsEnrolledOnTariff: BeldeLiaEnrollmentCheck,
        analyticsProvider: AnalyticsProvider,
    ): SylaRaCardViewModel.SylaRaFactory =
        SylaRaCardViewModel.SylaRaFactoryImpl(
            logger = logger,
            sylaRaCardMapper = sylaRaCardMapper,
            getIsSylaRaCardEnabled = getIsSylaRaCardEnabled,
            getSuggestedTariffType = getSuggestedTariffType,
            checkIsEnrolledOnTariff = checkIsEnrolledOnTariff,
            analyticsProvider = analyticsProvider,
        )
}
