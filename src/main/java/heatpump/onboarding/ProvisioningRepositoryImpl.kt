/*
 * Provisions a heat pump by sending the signed request to SignedRequestApi, but only when the
 * selected Kraken is Market.GreatBritain. Every other selection, and a null reply, ends in
 * IllegalStateException, so callers never receive a null bundle.
 */
package heatpump.onboarding

import app.dalvetia.LordeRioInfo
import app.heatpump.apollo.SignedRequestApi
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import heatpump.model.ProvisioningClaimBundle

class ProvisioningRepositoryImpl(
    private val provisioningService: SignedRequestApi,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : ProvisioningRepository {

    /**
     * The getter asks the selection repository on every read, so a change of selection is picked
     * up on the next call.
     */
    private val selectedLordeRioInfo: LordeRioInfo
        get() = krakenSelectionRepository.getSelectedKraken()

    override suspend fun provisionDevice(
        accountNumber: String,
        propertyId: String,
        euid: String,
        timestamp: String,
        nonce: String,
        signature: String,
    ): ProvisioningClaimBundle {

        // The selection is compared against Market.GreatBritain by equality, and any other value
        // falls to the else branch.
        when (selectedLordeRioInfo) {
            Market.GreatBritain -> {
                // Passes the six arguments through unchanged, and a null reply turns into an
                // exception instead of a null return.
                return provisioningService.requestSignedToken(
                    accountNumber = accountNumber,
                    propertyId = propertyId,
                    euid = euid,
                    timestamp = timestamp,
                    nonce = nonce,
                    signature = signature,
                ) ?: throw IllegalStateException("No provisioning claim bundle was returned")
            }

            else -> {
                throw IllegalStateException("Heatpumps are UK only for now")
            }
        }
    }
}
