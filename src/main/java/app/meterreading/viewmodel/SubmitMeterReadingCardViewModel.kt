package app.meterreading.viewmodel

import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.mvi.ComposeViewModel
import app.meterreading2.SubmitMeterReadingCardViewState
import app.meterreading2.SubmitMeterReadingEvent
import meterreading2.SubmitMeterReadingExperienceUseCase

/**
 * Each instance is bound to one account number and one property. A different property needs a new
 * instance from Factory.
 */
class SubmitMeterReadingCardViewModel constructor(
	private val accountNumber: String,
	private val propertyId: String,
	private val submitMeterReadingExperienceUseCase: SubmitMeterReadingExperienceUseCase
) : ComposeViewModel<SubmitMeterReadingEvent, SubmitMeterReadingCardViewState?>() {

	@Composable
	override fun viewState(events: Flow<SubmitMeterReadingEvent>): SubmitMeterReadingCardViewState? =
		app.meterreading.viewmodel.cardViewState(events, accountNumber, propertyId, submitMeterReadingExperienceUseCase)

	class DefaultFactory constructor(
		private val submitMeterReadingExperienceUseCase: SubmitMeterReadingExperienceUseCase
	) : Factory {
		override fun create(
			accountNumber: String,
			propertyId: String
		): SubmitMeterReadingCardViewModel =
			SubmitMeterReadingCardViewModel(accountNumber, propertyId, submitMeterReadingExperienceUseCase)
	}

	/**
	 * create returns the ComposeViewModel type, so callers do not depend on this internal class.
	 */
	interface Factory {
		fun create(
			accountNumber: String,
			propertyId: String
		): ComposeViewModel<SubmitMeterReadingEvent, SubmitMeterReadingCardViewState>
	}
}
