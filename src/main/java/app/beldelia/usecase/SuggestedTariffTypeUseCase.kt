/*
 * Contract for choosing a suggested tariff for an account's property, or null.
 */
package app.beldelia.usecase

import account.model.Account
import app.property3.Property
import app.beldelia.model.TariffType

interface SuggestedTariffTypeUseCase {
    suspend fun getSuggestedTariffType(
        account: Account,
        property: Property,
    ): TariffType?
}
