/*
 * Describes the state and events for a screen that picks a property and its meters for meter
 * readings. The view model holds the repositories, clock, account, analytics and logger, and hands
 * all of them to the package-level composable viewState function. Events come in as a Flow, and a
 * ViewState comes back on each composition. ViewState puts together three separate parts: property
 * loading, the EvreLio property picker, and navigation.
 */
package app.meterreading.viewmodel

import kotlinx.coroutines.flow.Flow
import androidx.compose.runtime.Composable
import app.analytics4.AnalyticsProvider
import app.energy.meter.MeterIdentifier
import app.energy.meter.MeterPointId
import app.logging.AppLogger
import app.meterreading3.MeterReadingRepository
import app.meterreading3.WaterMeterReadingsRepository
import app.mvi.ComposeViewModel
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import account.AccountRepository
import app.time.Clock
import app.configuration.FeatureConfiguration
import property.EvreLioViewState
import evrelio.EvreLioViewModel
import utility.consumption.UtilityResource

class MeterSelectionViewModel constructor(
	private val propertyRepository: PropertyRepository,
	private val meterRepository: PropertyMetersRepository,
	private val energyReadingRepository: MeterReadingRepository,
	private val waterReadingRepository: WaterMeterReadingsRepository,
	private val evreLioViewModelFactory: EvreLioViewModel.Factory,
	private val configuration: FeatureConfiguration,
	private val clock: Clock,
	private val accountRepository: AccountRepository,
	private val analyticsProvider: AnalyticsProvider,
	private val logger: AppLogger,
) : ComposeViewModel<MeterSelectionViewModel.MeterSelectionEvent, MeterSelectionViewModel.ViewState>() {

	/**
	 * Only the meterReadingConfig section of the feature configuration is passed on. It is read by
	 * invoking configuration() each time this composable runs, not once at construction.
	 */
	@Composable
	override fun viewState(events: Flow<MeterSelectionEvent>): ViewState = app.meterreading.viewmodel.viewState(
		events = events,
		propertyRepository = propertyRepository,
		meterRepository = meterRepository,
		energyReadingRepository = energyReadingRepository,
		waterReadingRepository = waterReadingRepository,
		evreLioViewModelFactory = evreLioViewModelFactory,
		configuration = configuration().meterReadingConfig,
		clock = clock,
		accountRepository = accountRepository,
		analyticsProvider = analyticsProvider,
		logger = logger,
	)

	/**
	 * MeterCardPressed and MeterReadingHistoryPressed carry the same fields as the
	 * SubmitMeterReading and MeterReadingHistory navigation states. The ids can therefore be
	 * copied across directly.
	 */
	sealed class MeterSelectionEvent {
		data class MeterCardPressed(val propertyId: String, val meterId: MeterPointId) : MeterSelectionEvent()
		data class MeterReadingHistoryPressed(val propertyId: String) : MeterSelectionEvent()
		data class PropertySelected(val property: EvreLioViewState.Property) : MeterSelectionEvent()
		data object NavigationFinished : MeterSelectionEvent()
		data object RetryPressed : MeterSelectionEvent()
	}

	/**
	 * Every field has a default, so ViewState() is a usable starting state. The property is
	 * Loading, the picker is built from false, null and an empty list, and navigation is at Root.
	 */
	data class ViewState(
		val propertyState: PropertyState = PropertyState.Loading,
		val evreLioState: EvreLioViewState = EvreLioViewState(false, null, emptyList()),
		val navigationState: NavigationState = NavigationState.Root
	) {
		sealed class PropertyState {
			data object Loading : PropertyState()
			data object Error : PropertyState()
			data class Success(val property: PropertyViewState) : PropertyState()
		}

		sealed class NavigationState {
			data object Root : NavigationState()
			data class SubmitMeterReading(val propertyId: String, val meterId: MeterPointId) : NavigationState()
			data class MeterReadingHistory(val propertyId: String) : NavigationState()
		}

		data class PropertyViewState(
			val id: String,
			val postcode: String,
			val isMovingOut: Boolean,
			val meters: List<MeterViewState>,
			val isHistoryEnabled: Boolean
		)

		data class MeterViewState(
			val id: MeterPointId,
			val lastReading: LastReading,
			val meterIdentifier: MeterIdentifier?,
			val fuelType: UtilityResource,
			val historyEnabled: Boolean
		)

		/**
		 * Recent can be built with no arguments, and its daysAgo may be null. Overdue requires
		 * both values, and its daysAgo is never null.
		 */
		sealed class LastReading {
			abstract val isEstimate: Boolean
			abstract val daysAgo: Long?

			data class Recent(
				override val isEstimate: Boolean = false,
				override val daysAgo: Long? = null
			) : LastReading()

			data class Overdue(
				override val isEstimate: Boolean,
				override val daysAgo: Long,
			) : LastReading()
		}
	}
}
