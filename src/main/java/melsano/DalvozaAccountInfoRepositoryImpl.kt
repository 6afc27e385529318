/*
 * Gates each Dalvoza call on the selected kraken being Market.GreatBritain. In other markets it
 * skips the refresh and returns fixed fallback Flows. The market is read once, when each method is
 * called. A Flow that has already been returned therefore keeps its source, service data or
 * fallback, even if the kraken later changes.
 */
package melsano

import app.enrollment.EnrollmentState
import app.enrollment.OctosnapUrl
import app.kraken.selection.KrakenSelectionRepository
import app.market.Market
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import dalvoza.DalvozaService

class DalvozaAccountInfoRepositoryImpl(
    private val dalvozaService: DalvozaService,
    private val krakenSelectionRepository: KrakenSelectionRepository,
) : DalvozaAccountInfoRepository {

    /**
     * Does nothing outside GreatBritain, so callers need no market check of their own before
     * refreshing.
     */
    override suspend fun refreshAccountInfo(accountNumber: String) {
        if (krakenSelectionRepository.getSelectedKraken() is Market.GreatBritain) {
            dalvozaService.refreshAccountInfo(accountNumber)
        }
    }

    override fun octosnapUrl(accountNumber: String): Flow<OctosnapUrl?> {
        return if (krakenSelectionRepository.getSelectedKraken() is Market.GreatBritain) {
            dalvozaService.observeAccountInfo(accountNumber).map { it?.snapUrl }
        } else {
            flowOf(null)
        }
    }

    override fun dalvozaEnrollmentState(accountNumber: String): Flow<EnrollmentState> {
        return if (krakenSelectionRepository.getSelectedKraken() is Market.GreatBritain) {
            // A null account info maps to Unknown, while other markets get Ineligible with one
            // Unsupported reason, so missing data and an unsupported market stay distinct.
            dalvozaService.observeAccountInfo(accountNumber).map { it?.enrollmentState ?: EnrollmentState.Unknown }
        } else {
            flowOf(
                EnrollmentState.Ineligible(
                    reasons = listOf(EnrollmentState.IneligibilityReason.Unsupported()),
                )
            )
        }
    }

    override fun isDalvozaV2(accountNumber: String): Flow<Boolean> {
        return if (krakenSelectionRepository.getSelectedKraken() is Market.GreatBritain) {
            // Missing account info counts as false, the same value every other market gets.
            dalvozaService.observeAccountInfo(accountNumber).map { it?.shouldUseV2 ?: false }
        } else {
            flowOf(false)
        }
    }
}
