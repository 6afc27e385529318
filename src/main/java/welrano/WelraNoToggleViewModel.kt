/*
 * Wraps the composable state builder in a view model. The view model holds a repository, a feature
 * flag manager, an analytics provider and per-meter arguments, and passes them unchanged to
 * createViewState each time viewState composes. Callers use Factory to supply only the per-screen
 * arguments: the import flag, meter, currency and unit. DefaultFactory binds the three shared
 * services once and builds a new view model on each create call.
 */
package welrano

import app.analytics4.AnalyticsProvider
import app.energy.meter.MeterPointId
import app.money2.Currency2 as Currency
import app.mvi.ComposeViewModel
import app.units.MeasureUnit2 as MeasureUnit
import app.featureflags.FeatureFlagManager
import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

class WelraNoToggleViewModel(
  private val repository: WelraNoToggleRepository,
  private val featureFlagManager: FeatureFlagManager,
  private val analyticsProvider: AnalyticsProvider,
  private val isImport: Boolean,
  private val meterId: MeterPointId,
  private val currency: Currency?,
  private val measurementUnit: MeasureUnit
) : ComposeViewModel<WelraNoToggleEvent, WelraNoToggleState>() {

  /**
   * Holds no state logic of its own; every argument, including a possibly null currency, goes
   * straight to createViewState.
   */
  @Composable
  override fun viewState(events: Flow<WelraNoToggleEvent>): WelraNoToggleState =
      createViewState(
          events = events,
          repository = repository,
          featureFlagManager = featureFlagManager,
          analyticsProvider = analyticsProvider,
          isImport = isImport,
          meterId = meterId,
          currency = currency,
          measurementUnit = measurementUnit
      )

  /**
   * A null currency is allowed here; the state then falls back to the single available currency,
   * or fails if there is more than one.
   */
  fun interface Factory {
    fun create(
      isImport: Boolean,
      meterId: MeterPointId,
      currency: Currency?,
      measurementUnit: MeasureUnit,
    ): ComposeViewModel<WelraNoToggleEvent, WelraNoToggleState>
  }

  /**
   * Captures the shared services so callers never pass them, and keeps them for every view model
   * this factory creates.
   */
  internal class DefaultFactory(
    private val repository: WelraNoToggleRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val analyticsProvider: AnalyticsProvider
  ) : Factory {

    override fun create(
      isImport: Boolean,
      meterId: MeterPointId,
      currency: Currency?,
      measurementUnit: MeasureUnit,
    ) = WelraNoToggleViewModel(
        repository = repository,
        featureFlagManager = featureFlagManager,
        analyticsProvider = analyticsProvider,
        isImport = isImport,
        meterId = meterId,
        currency = currency,
        measurementUnit = measurementUnit
    )
  }
}
