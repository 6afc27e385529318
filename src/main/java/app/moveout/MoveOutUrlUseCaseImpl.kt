/*
 * Builds the move-out link from the configured URL template. It fills in the user token and
 * placeholders for the account number, the selected property and the energy type.
 */
package app.moveout

import account.AccountRepository
import app.energy3.InternalLink
import app.logging.AppLogger
import app.property4.PropertyRepository
import kotlinx.coroutines.flow.firstOrNull
import kraken.dashboard.config.PlaceholderTokens
import kraken.dashboard.config.buildLink
import navigation3.ScreenProvider
import nn.AuthenticationRepository
import utility.consumption.UtilityResource

class MoveOutUrlUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val logger: AppLogger,
    private val configuration: ScreenProvider
) : MoveOutUrlUseCase{
    override suspend fun invoke(knownEnergyType: UtilityResource?): InternalLink? {

        // Returns null when no move-out URL is configured, and in that case the repositories are
        // never queried.
        return configuration().url.moveOut?.let { moveOutLink ->
            val propertyId: String? = propertyRepository.getSelectedPropertyId()
            // Takes only the first emitted account, or null if the flow completes without
            // emitting.
            val account = accountRepository.observeCurrentAccount().firstOrNull()
            val accountNumber = account?.number
            val userToken = authenticationRepository.userToken
            // A missing user token becomes an empty string rather than stopping the build.
            val token: String = userToken?.token ?: ""

            // Each missing value becomes an empty placeholder. The energy type uses its name in
            // lowercase, so a name of GAS becomes gas, and a null type gives an empty string.
            return moveOutLink.buildLink(
                token,
                null,
                accountNumber.orEmpty().let { num ->
                    PlaceholderTokens.accountNumber to num
                },
                propertyId.orEmpty().let { pId ->
                    PlaceholderTokens.propertyId to pId
                },
                knownEnergyType?.name?.lowercase().orEmpty().let { eType ->
                    PlaceholderTokens.energyType to eType
                }
            )
        }
    }
}
