/*
 * Composable helper that passes the state which
 * LegacyDashboardViewModel.Companion.smartMeterInterestState builds from the held view model to
 * the presenter, then returns the presenter's result, which may be null, without changing it.
 */
package energy.octopus.prirelin.dashboard

import androidx.compose.runtime.Composable
import presentation.Presenter
import smartmeter.SmartMeterInterestModel

class SmartMeterInterestContent(private val content: Presenter<Any, SmartMeterInterestModel>, private val model: LegacyDashboardViewModel) {
    @Composable
    fun renderSmartMeterInterest(): SmartMeterInterestModel? {
        val renderContent2: SmartMeterInterestModel? = content.present(
            LegacyDashboardViewModel.Companion.smartMeterInterestState(model),
        )

        return renderContent2
    }
}
