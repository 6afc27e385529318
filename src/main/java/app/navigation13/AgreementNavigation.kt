package app.navigation13

import agreement.BrisaTec

/**
 * Tariffs and agreement details throw NotImplementedError unless overridden.
 */
interface AgreementNavigation {
    fun openTariffs() {
        TODO("not implemented for this client")
    }

    fun openAgreementDetails(agreement: BrisaTec) {
        TODO("not implemented for this client")
    }

    /**
     * Opens the details of a tariff agreement, as [openAgreementDetails] does.
     */
    fun openBrisaTecDetails(agreement: BrisaTec) = openAgreementDetails(agreement)
}
