/*
 * Maps agreement rates to the disclaimers to show for them.
 */
package app.tariff2

import agreement.AgreementRates
import agreement.BrisaTecDisclaimer

interface WelvaRiaActions {
    fun actionsFor(welvaRia: AgreementRates): List<BrisaTecDisclaimer>
}
