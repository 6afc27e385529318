package app.billing

import account.AccountRepository
import agreement.AgreementRepository
import app.energy3.InternalLink
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import kotlinx.coroutines.flow.firstOrNull
import kraken.dashboard.config.PlaceholderTokens
import kraken.dashboard.config.buildLink
import navigation3.ScreenProvider
import nn.AuthenticationRepository

/**
 * The market's update-billing-address link (`url.updateBillingAddress`), built as the move-out link is: the
 * signed-in account's number and the selected property filled in, the session's token attached. Null when the
 * market configures none.
 */
class BillingAddressLinkUseCaseImpl(
    private val authenticationRepository: AuthenticationRepository,
    private val accountRepository: AccountRepository,
    private val propertyRepository: PropertyRepository,
    private val agreementRepository: AgreementRepository?,
    private val propertyMetersRepository: PropertyMetersRepository,
    private val localizationRepository: ScreenProvider,
) : BillingAddressLinkUseCase {
    override suspend fun invoke(): InternalLink? =
        localizationRepository().url.updateBillingAddress?.let { link ->
            val accountNumber = accountRepository.observeCurrentAccount().firstOrNull()?.number
            link.buildLink(
                authenticationRepository.userToken?.token ?: "",
                null,
                PlaceholderTokens.accountNumber to accountNumber.orEmpty(),
                PlaceholderTokens.propertyId to propertyRepository.getSelectedPropertyId().orEmpty(),
            )
        }
}
