/*
 * Streams the meter-reading submission experience for an account and property, emitting null when
 * none applies.
 */
package meterreading2

import app.meterreading.SubmitMeterReadingExperience
import kotlinx.coroutines.flow.Flow

interface SubmitMeterReadingExperienceUseCase {
    fun invoke(
        accountNumber: String,
        propertyId: String,
    ): Flow<SubmitMeterReadingExperience?>

}
