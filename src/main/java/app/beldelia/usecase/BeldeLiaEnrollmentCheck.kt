/*
 * Asks whether an account is on a tariff, giving true, false or null.
 */
package app.beldelia.usecase

import account.model.Account
import app.beldelia.model.TariffType

interface BeldeLiaEnrollmentCheck {
    suspend fun isEnrolledOnTariff(tariffType: TariffType, account: Account): Boolean?
}
