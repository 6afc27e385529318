/*
 * Builds the meter-reading submission experience for one property and emits it once from a cold
 * flow. A feature flag must be on. A screen configuration value then chooses between two paths:
 * one asks the associated-meter use case for the ledger's meter, and the other filters the
 * property's meters by the ledger's billing category and by manual-reading support.
 */
package meterreading2

import accountpicker.usecase.AssociatedMeterUseCase
import app.energy.meter.MeterPoint
import app.meterreading.SubmitMeterReadingExperience
import app.property5.PropertyMetersRepository
import featureflag.SubmitMeterReadingsEnabledFlag
import featureflag.manager.FeatureFlagManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import ledger.model.getBillingDocumentCategory
import repository.LedgerRepository
import navigation3.ScreenProvider

internal class SubmitMeterReadingExperienceUseCaseImpl(
    private val meterRepository: PropertyMetersRepository,
    private val ledgerRepository: LedgerRepository,
    private val associatedMeterUseCase: AssociatedMeterUseCase,
    private val featureFlagManager: FeatureFlagManager,
    private val configuration: ScreenProvider
): SubmitMeterReadingExperienceUseCase{

    private suspend fun associatedMeterExperience(
        accountNumber: String,
        propertyId: String,
    ): SubmitMeterReadingExperience?{
        // A missing selected ledger ends this path with null, because the associated-meter lookup
        // needs the ledger number.
        val ledger = ledgerRepository.getSelectedLedger(accountNumber).first()
            ?: return null
        val meters = associatedMeterUseCase(accountNumber, propertyId, ledger.number)
        val meter = meters.first()
        // Only this path fills meterId, and hasDumbMeter is true only when that single meter is a
        // DumbMeterPoint.
        return meter?.let {
            SubmitMeterReadingExperience(
                hasDumbMeter = it is MeterPoint.DumbMeterPoint,
                propertyId = propertyId,
                meterId = it.id,
            )
        }
    }

    private suspend fun commonExperience(
        accountNumber: String,
        propertyId: String,
    ): SubmitMeterReadingExperience?{
        val ledger = ledgerRepository.getSelectedLedger(accountNumber).first()
        // When no billing category can be derived, meters are filtered on manual-reading support
        // alone.
        val billingCategory = ledger?.type?.let { getBillingDocumentCategory(it) }
        val meters = meterRepository.observeMeters(propertyId).first()
            ?.filter { meter ->
                if (billingCategory != null) {
                    meter.meteredResource == billingCategory && meter.allowsManualMeterReadings
                } else {
                    meter.allowsManualMeterReadings
                }
            }
        if (meters.isNullOrEmpty()) {
            return null
        }
        val manualReadingMeters = meters.filter { it.allowsManualMeterReadings }
        val isSmartMeter = manualReadingMeters.any { it is MeterPoint.DumbMeterPoint }
        // hasDumbMeter is true if any remaining meter is a DumbMeterPoint; for example, one smart
        // and one dumb meter gives true. meterId stays null on this path.
        return SubmitMeterReadingExperience(hasDumbMeter = isSmartMeter, propertyId = propertyId, meterId = null)
    }

    private suspend fun selectExperience(
        accountNumber: String,
        propertyId: String,
    ): SubmitMeterReadingExperience? {
        // The configuration is read before the flag check, and a null setting, not only false,
        // leads to a null experience.
        val associatedMeterEnabled = configuration.invoke().meterReading.submitWithAssociatedMeter
        if(!featureFlagManager.isEnabled(SubmitMeterReadingsEnabledFlag)){
            return null
        }
        return when {
             associatedMeterEnabled == true  -> associatedMeterExperience(accountNumber, propertyId)
             associatedMeterEnabled == false -> commonExperience(accountNumber, propertyId)
            else -> null
        }
    }

    override fun invoke(
        accountNumber: String,
        propertyId: String,
    ) = flow {
        // Each collection reruns the whole selection and emits exactly one value, which may be
        // null.
        selectExperience(accountNumber, propertyId)
            .let { emit(it) }
    }

}
