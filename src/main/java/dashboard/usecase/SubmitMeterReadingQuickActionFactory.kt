/*
 * Builds a live stream of the dashboard quick action for submitting a meter reading for one
 * account. create gates everything on the feature flag, then follows the account's property and,
 * for each property id, combines prepay status, smart-meter status and the reading experience use
 * case into one decision. The private helpers supply the two meter booleans. Every path that
 * yields no action produces null, and the final filterNotNull removes it, so the flow emits only
 * real actions.
 */
package dashboard.usecase

import app.energy.meter.hasSmartMeter
import app.meters.PrepayRepository
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import config.AppConfiguration
import featureflag.FeatureFlagManager2
import featureflag.SubmitMeterReadingsEnabledFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEmpty
import ledger.model.LedgerNumber
import meterreading2.SubmitMeterReadingExperienceUseCase
import mobile.kraken.dashboard.model.DashboardQuickAction
import navigation3.ScreenProvider
import kotlin.reflect.KClass

internal class SubmitMeterReadingQuickActionFactory(
  private val configuration: ScreenProvider,
  private val propertyRepository: PropertyRepository,
  private val meterRepository: PropertyMetersRepository,
  private val prepayRepository: PrepayRepository,
  private val submitMeterReadingExperience: SubmitMeterReadingExperienceUseCase,
  private val featureFlagManager: FeatureFlagManager2
) : QuickActionFactory() {

  override fun getQuickActionType(): KClass<DashboardQuickAction.SubmitMeterReading> =
    DashboardQuickAction.SubmitMeterReading::class

  override fun create(
    accountNumber: String,
    ledgerNumber: LedgerNumber?,
  ): Flow<DashboardQuickAction> {
    // The configuration is read once per create call, so later configuration changes reach this
    // flow only through a new create.
    val configuration = this.configuration()

    // flatMapLatest cancels the property pipeline whenever the flag changes. A disabled flag falls
    // through to flowOf(null), which emits nothing after filtering.
    return featureFlagManager.observe(SubmitMeterReadingsEnabledFlag).flatMapLatest { enabled ->
      if (enabled) {
        return@flatMapLatest propertyRepository
          .observeProperty(accountNumber)
          .distinctUntilChanged()
          // Without a property there is no meter to read, so no action is made.
          .mapNotNull { property -> property?.id }
          .flatMapLatest { propertyId ->
            combine(
              hasPrepayMeters(propertyId, configuration),
              hasSmartMeters(propertyId),
              submitMeterReadingExperience.invoke(accountNumber = accountNumber, propertyId = propertyId),
            ) { hasPrepayMeters, hasSmartMeters, meter ->
              // Hidden for prepay meters, and for smart meters when the configuration says so
              val showReading = !hasPrepayMeters && !(hasSmartMeters && !configuration.dashboard.supportsSmartMeterReading)
              // Example: no prepay meter, a smart meter and supportsSmartMeterReading false give
              // showReading false, so null is produced and filtered out. A null meter from the use
              // case also yields no action.
              meter?.takeIf { showReading }?.let { DashboardQuickAction.SubmitMeterReading(it) }
            }
          }.onEmpty {
            emit(null)
          }
      }

      flowOf(null)
    }.filterNotNull()
  }

  private fun hasPrepayMeters(propertyId: String, configuration: AppConfiguration): Flow<Boolean> {
    return when {
      // With prepay disabled in the configuration, the repository is never queried and prepay
      // counts as absent.
      !configuration.payment.isPrepayEnabled -> flowOf(false)
      else -> prepayRepository.getPropertyMeterType(propertyId).map { it.hasPrepayMeters() }
    }
  }

  private fun hasSmartMeters(propertyId: String): Flow<Boolean> {
    return meterRepository.observeMeters(propertyId).map { it.hasSmartMeter() }
  }
}
