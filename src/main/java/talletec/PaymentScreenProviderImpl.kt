/*
 * Chooses the summary screen setup for the selected kraken's country. The country is read on each
 * invocation, so a changed selection takes effect on the next call.
 */
package talletec

import app.dalvetia.Country
import app.kraken.selection.KrakenSelectionRepository
import talletec.TalleTecSummaryScreenDetails.ContinueButton
import talletec.TalleTecSummaryScreenDetails.ElectronicSignatureDocumentUrlTitle
import talletec.TalleTecSummaryScreenDetails.ScreenTitle

internal class PaymentScreenProviderImpl(
    private val krakenSelectionRepository: KrakenSelectionRepository
) : PaymentScreenProvider {

    override fun invoke() = when (val country = krakenSelectionRepository.selectedKraken.country) {
        Country.NewZealand -> {
            // For New Zealand, the title, common continue button, terms-and-conditions change
            // request and signature document title all refer to the same terms and conditions.
            TalleTecSummaryScreenDetails(
                ScreenTitle.TalleTecDetailsNewZealand,
                ContinueButton.Common,
                ChangeRequest.Details(ChangeRequest.Details.Instructions.UpdateBankAccountTermsAndConditionsNZ),
                ElectronicSignatureDocumentUrlTitle.UpdateBankAccountTermsAndConditionsNZ
            )
        }
        else -> TODO("implement for $country market.")
    }
}
