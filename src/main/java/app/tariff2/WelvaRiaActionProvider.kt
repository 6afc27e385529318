/*
 * Chooses the disclaimers for a rate structure according to the selected market. Only in Spain,
 * and only for date-specific time-variable or time-of-use rates, does it return one
 * standard-severity price estimation disclaimer.
 */
package app.tariff2

import agreement.AgreementRates
import agreement.DateSpecificTimeVariableRate
import agreement.BrisaTecDisclaimer
import agreement.Severity
import agreement.TimeOfUseStructure
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market

class WelvaRiaActionProvider(
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : WelvaRiaActions {

    override fun actionsFor(welvaRia: AgreementRates): List<BrisaTecDisclaimer> {
        // The market is read on every call, so a change of the selected kraken shows in the next
        // result.
        return when (krakenSelectionRepository.selectedKraken) {
            is Market.Spain -> {

                if (welvaRia is DateSpecificTimeVariableRate ||
                    welvaRia is TimeOfUseStructure
                ) {
                    listOf(
                        BrisaTecDisclaimer(
                            title = BrisaTecDisclaimer.DisclaimerTitle.PriceEstimation,
                            body = BrisaTecDisclaimer.DisclaimerBody.PriceEstimation,
                            type = Severity.Standard,
                        ),
                    )
                } else {
                    // Other Spanish rate types get no disclaimers.
                    emptyList()
                }
            }

            else -> emptyList()
        }
    }
}
