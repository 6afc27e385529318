/*
 * Builds the toggle's view state from repository flows, a feature flag and the given currency, and
 * turns Toggle events into repository writes and analytics events. produceViewState first calls
 * produceCostEnabledState, which collects the stored cost-enabled flag and runs two launched
 * effects: one saves the currency and one handles toggles. It then combines that flag, the
 * available currencies and the feature flag in a derived state. The result is Hidden unless
 * currencies exist and the flag is on, Enabled when a currency is given, and Disabled with the
 * single available currency otherwise.
 */
package welrano

import app.analytics4.AnalyticsEvent.WelraNoToggled
import app.analytics4.AnalyticsEvent.WelraNoToggled.UsageUnit.KilowattHours
import app.analytics4.AnalyticsProvider
import app.energy.meter.MeterPointId
import app.money2.Currency2 as Currency
import app.units.MeasureUnit2 as MeasureUnit
import app.featureflags.compose.collectFeatureFlag
import app.featureflags.FeatureFlagManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/**
 * Forwards every argument, in the same order, to produceViewState.
 */
@Composable
internal fun createViewState(
  events: Flow<WelraNoToggleEvent>,
  repository: WelraNoToggleRepository,
  featureFlagManager: FeatureFlagManager,
  analyticsProvider: AnalyticsProvider,
  isImport: Boolean,
  meterId: MeterPointId,
  currency: Currency?,
  measurementUnit: MeasureUnit,
): WelraNoToggleState =
    produceViewState(
        events, repository, featureFlagManager, analyticsProvider, isImport, meterId, currency, measurementUnit
    )

/**
 * Returns the collected State itself rather than its value, so the caller reads the latest flag
 * inside derivedStateOf.
 */
@Composable
private fun produceCostEnabledState(
  events: Flow<WelraNoToggleEvent>,
  repository: WelraNoToggleRepository,
  analyticsProvider: AnalyticsProvider,
  isImport: Boolean,
  meterId: MeterPointId,
  currency: Currency?
): State<Boolean> {
  // Keyed on repository, meter and direction, so the flow is created again only when one of them
  // changes; reads false until the repository emits.
  val costEnabled = remember(repository, isImport, meterId) {
    repository.observeCostEnabled(meterId = meterId, isImport = isImport)
  }.collectAsState(initial = false)

  // Runs again and saves whenever the currency changes, including when it becomes null.
  LaunchedEffect(currency, repository, meterId, isImport) {
    repository.saveCurrency(meterId = meterId, isImport = isImport, currency = currency)
  }

  // A change to the event flow or any key cancels this collector and starts a new one.
  LaunchedEffect(events, meterId, isImport, repository, analyticsProvider) {
    events.filterIsInstance<Toggle>().collect { toggle ->
      // Only toggles addressed to this meter and direction are handled here
      if (toggle.isImport == isImport && toggle.meterId == meterId) {
        // Captured before setCostEnabled, so the analytics branch below sees the state from before
        // this toggle.
        val wasCostEnabled = costEnabled.value
        // Only meter and direction are passed; no target value.
        repository.setCostEnabled(meterId = meterId, isImport = isImport)

        // Uses the mode the toggle switches to, the opposite of the collected state when the toggle
        // arrives. With a switch to cost and a null currency, the event is sent with no properties.
        val analyticsMeasurement =
            if (!wasCostEnabled) {
              currency?.isoCode
            } else {
              KilowattHours.value
            }

        analyticsProvider.sendEvent(
            WelraNoToggled,
            analyticsMeasurement?.let { mapOf("measurement" to it) }
        )
      }
    }
  }

  return costEnabled
}

@Composable
private fun produceViewState(
  events: Flow<WelraNoToggleEvent>,
  repository: WelraNoToggleRepository,
  featureFlagManager: FeatureFlagManager,
  analyticsProvider: AnalyticsProvider,
  isImport: Boolean,
  meterId: MeterPointId,
  currency: Currency?,
  measurementUnit: MeasureUnit,
): WelraNoToggleState {
  val costEnabled =
      produceCostEnabledState(
          events = events,
          repository = repository,
          analyticsProvider = analyticsProvider,
          isImport = isImport,
          meterId = meterId,
          currency = currency
      )

  val welraNoFlagEnabled = featureFlagManager.collectFeatureFlag(WelraNoFlag)

  // Starts as an empty list, so the state stays Hidden until currencies arrive; only each triple's
  // third element, the Currency, is used later.
  val availableCurrencies =
      remember(repository) { repository.availableCurrencies() }
          .collectAsState(initial = emptyList<Triple<String?, String?, Currency>>())

  val viewState =
      remember(availableCurrencies, welraNoFlagEnabled, currency, costEnabled, measurementUnit) {
        // The State objects are read through .value here, so a change in their values updates the
        // result without rebuilding this derived state.
        derivedStateOf {
          val availableCurrencies = availableCurrencies.value.map { it.third }

          if (availableCurrencies.isNotEmpty() && welraNoFlagEnabled.value) {
            if (currency != null) {
              WelraNoToggleEnabled(
                  currency = currency,
                  energyUnit = measurementUnit,
                  toggled = costEnabled.value
              )
            } else {
              // Needs exactly one available currency: with two, error throws
              // IllegalStateException; an empty list cannot reach here because of the check above.
              WelraNoToggleDisabled(
                  currency =
                      availableCurrencies.singleOrNull()
                          ?: error(
                              "Tried to grab a single Currency out of $availableCurrencies!"
                          ),
                  energyUnit = measurementUnit
              )
            }
          } else {
            // Also covers the initial empty currency list and a disabled feature flag.
            ChildViewState.Hidden
          }
        }
      }

  // Reading .value here makes this composition observe the derived state.
  return viewState.value
}
