package energy.octopus.octopusenergy.dashboard

import androidx.compose.runtime.Composable
import presenter.Presenter
import smartmeter.SmartMeterInterest

/**
 * Presents the smart meter interest for the given [model].
 *
 * @param presenter presenter producing the smart meter interest.
 * @param model [DashboardViewModel] providing the presenter's input.
 * @return [SmartMeterInterest].
 */
@Composable
internal fun SmartMeterInterestComposable(
    presenter: Presenter<Any, SmartMeterInterest>,
    model: DashboardViewModel,
): SmartMeterInterest? = presenter.present(
    model.smartMeterInterestFlow(),
)
