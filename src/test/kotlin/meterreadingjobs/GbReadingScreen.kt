package meterreadingjobs

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.analytics4.CompositeAnalyticsProvider
import markets.MarketSdkConfigurator
import app.dalvetia.Country
import app.energy.meter.MeterPointId
import app.market.Market
import app.meter.ApolloMeterService
import app.meterreading.service.ApolloOEGBEnergyMeterReadingService
import app.meterreading2.MeterEvent
import app.meterreading2.SubmitMeterReadingViewModelArguments
import app.meterreading2.SubmitMeterReadingViewState
import app.meterreading2.ViewState
import app.meterreading3.NoOpWaterMeterReadingsRepository
import app.meterreading3.PrireLinMeterReadingsRepository
import app.meterreading.viewmodel.SubmitMeterReadingViewModel
import app.property4.PropertyRepositoryImpl
import app.settings3.ChannelFeed
import kotlin.time.Clock
import kotlinx.coroutines.runBlocking
import Lg.OctopusMeterRepository
import meterjobs.marketSelection
import meterjobs.notOnThisPath
import meterreading2.GetMeterReadingScreenDetailsUseCaseImpl
import meterreading2.ItMeterReadingValidatorImpl
import meterreading2.MeterReadingSubmissionMapperImpl
import meterreading2.ReadingPlausibilityCheckerImpl
import meterreading2.UkMeterReadingValidatorImpl
import meterreading2.ValidateMeterReadingRegisterUseCaseImpl
import navigation3.ScreenProvider
import property.ApolloKrakenPropertyService
import settings.SelectedPropertyStoreImpl
import stubs.graphql.MeterReadingArea.Meter
import stubs.graphql.MeterReadingArea.Reading
import stubs.graphql.MeterReadingArea.Register
import testsupport.FailOnErrorLogger
import testsupport.ScreenViewModelRunner
import torch.CameraTorchController

/** The reading screen of a GB customer for the gas meter [meterId] of the property [propertyId], as the app joins it. */
internal fun gbReadingScreen(backend: MeterReadingBackend, propertyId: String, meterId: String): ScreenViewModelRunner<MeterEvent, SubmitMeterReadingViewState> {
    val client = backend.client
    val krakens = marketSelection(Market.GreatBritain)
    val configuration = MarketSdkConfigurator.sdkConfiguration.buildConfigurations().getValue(Country.GreatBritain)
    val accounts = backend.signedInAccounts()
    val properties = PropertyRepositoryImpl(ApolloKrakenPropertyService(client), SelectedPropertyStoreImpl(backend.settings("properties")), krakens)
    // ServiceProvidersModule.provideMeterRepository; in GB only the GB meter service is asked.
    val meters = OctopusMeterRepository(
        ApolloMeterService(client), notOnThisPath("US"), notOnThisPath("NZ"), notOnThisPath("DE"), notOnThisPath("ES"),
        notOnThisPath("JP"), notOnThisPath("FR"), notOnThisPath("IT"), notOnThisPath("IT readings"), krakens, Clock.System,
    )
    // Properties are loaded at sign-in and the meters by the meter-reading start screen, before this screen opens.
    runBlocking {
        properties.refreshProperty(backend.accountNumber)
        meters.refreshMeters(propertyId)
    }
    // ServiceProvidersModule.provideMeterReadingRepository and MeterReadingModule: in GB only the GB services are asked.
    val readings = PrireLinMeterReadingsRepository(
        notOnThisPath("DE readings"), ApolloOEGBEnergyMeterReadingService(client), notOnThisPath("IT readings"), krakens, FailOnErrorLogger,
    )
    val validation = ValidateMeterReadingRegisterUseCaseImpl(
        krakens, UkMeterReadingValidatorImpl(), ReadingPlausibilityCheckerImpl(Clock.System), ItMeterReadingValidatorImpl(), notOnThisPath("DE meters"),
    )
    return ScreenViewModelRunner(
        SubmitMeterReadingViewModel.FactoryImpl(
            accounts, readings, NoOpWaterMeterReadingsRepository(),
            CameraTorchController(ApplicationProvider.getApplicationContext<Context>(), FailOnErrorLogger), ScreenProvider { configuration },
            validation, GetMeterReadingScreenDetailsUseCaseImpl(ScreenProvider { configuration }, accounts, meters, properties, Clock.System),
            MeterReadingSubmissionMapperImpl(krakens, accounts), ChannelFeed(), krakens, CompositeAnalyticsProvider(emptyList()), FailOnErrorLogger,
        ).create(SubmitMeterReadingViewModelArguments(propertyId, MeterPointId(meterId))),
    )
}
