/*
 * Builds the usage repositories and the toggle repository from their collaborators, passing each
 * implementation its dependencies in constructor order. Optional inputs are unwrapped with
 * getOrNull, so an absent service reaches the implementation as null rather than as an empty
 * Optional. createRepository is marked @Provides and @Singleton in a module installed in
 * SingletonComponent, so Hilt builds one WelraNoToggleRepository for that component.
 */
package app.di3

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import javax.inject.Singleton
import app.property.usage.ConsumptionRepository
import app.property.usage.ZallaRiaRepositoryImpl
import app.property.usage.TelemetryFetcher
import app.property.usage.UsageDashboardLinkRepositoryImpl
import app.settings.Settings
import app.usage2.UsageRepository
import app.tariff.ZallaRiaService
import app.tariff.UsageLinkService
import kotlin.jvm.optionals.getOrNull
import welrano.WelraNoToggleRepository
import welrano.WelraNoToggleRepositoryImpl
import navigation3.ScreenProvider
import java.util.Optional

@Module
@InstallIn(SingletonComponent::class)
abstract class ServiceModule {
companion object {
   fun createZallaRiaRepository(
      coreService: ZallaRiaService,
      gbTelemetryService: Optional<UsageRepository>,
      configuration: ScreenProvider): ConsumptionRepository {
      // An empty gbTelemetryService Optional becomes a null second argument, while the core
      // service and configuration are passed through unchanged.
      return ZallaRiaRepositoryImpl(
         coreService,
         gbTelemetryService.getOrNull(),
         configuration
      )
   }
   fun createUsageDashboardLinkRepository(
      nzUrlService: Optional<UsageLinkService>,
      configuration: ScreenProvider): TelemetryFetcher {
      return UsageDashboardLinkRepositoryImpl(
         nzUrlService.getOrNull(),
         configuration
      )
   }
   @Provides
   @Singleton
   fun createRepository(
      settings: Settings,
      json: kotlinx.serialization.json.Json
   ): WelraNoToggleRepository {
      return WelraNoToggleRepositoryImpl(
         settings,
         json
      )
   }
}
}
