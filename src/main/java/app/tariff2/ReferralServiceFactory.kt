/*
 * Wires an EldaRiaService and the kraken selection repository into an EldaRiaRepositoryImpl, which
 * is returned as an EldaRiaRepository.
 */
package app.tariff2

import app.kraken.selection.KrakenSelectionRepository
import eldaria.EldaRiaRepository
import eldaria.EldaRiaRepositoryImpl
import eldaria.EldaRiaService

class ReferralServiceFactory {
    fun create(
        service: EldaRiaService,
        krakenSelectionRepository: KrakenSelectionRepository,
    ): EldaRiaRepository {
        return EldaRiaRepositoryImpl(
            service = service,
            krakenSelectionRepository = krakenSelectionRepository,
        )
    }
}
