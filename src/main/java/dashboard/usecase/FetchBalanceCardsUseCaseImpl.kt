package dashboard.usecase

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.meters.PrepayRepository
import app.property4.PropertyRepository
import config.AppConfiguration
import featureflag.FeatureFlagManager
import featureflag.ShowSmartPrepayFlag
import kotlinx.coroutines.flow.first
import repository.LedgerRepository
import appconfig.AppConfigurationProvider

internal class FetchBalanceCardsUseCaseImpl(
    private val configuration: AppConfigurationProvider,
    private val propertyRepository: PropertyRepository,
    private val featureFlagManager: FeatureFlagManager,
    private val ledgerRepository: LedgerRepository,
    private val prepayRepository: PrepayRepository?,
    private val logger: AppLogger
) : BalanceCardsUseCase2 {

    override suspend operator fun invoke(accountNumber: String) {
        // Only DomainException is logged and swallowed, so a failed refresh still lets the prepay
        // sync run; other exceptions propagate.
        try {
            ledgerRepository.refreshAccount(accountNumber)
        } catch (de: DomainException) {
            logger.reportError(de)
        }

        var prepayRepository = this@FetchBalanceCardsUseCaseImpl.prepayRepository
        val config = configuration()

        // The prepay repository is optional, but must be provided when the payment configuration supports prepay.
        val paymentProperty = AppConfiguration::payment
        val supportsPrepay = paymentProperty.get(config).supportsPrepay
        val paymentConfig = paymentProperty.get(config)
        val dependencyName = PrepayRepository::class.simpleName ?: "UnknownType"
        // This throws IllegalArgumentException after the refresh has already run, when prepay is
        // supported but no repository was injected.
        require(!(paymentConfig.supportsPrepay && prepayRepository == null)) {
            "When `${paymentProperty.name}` is set to `$paymentConfig` then the optional dependency - `$dependencyName` must be provided for this client."
        }
        // A repository that was provided is ignored when the configuration does not support
        // prepay.
        if (!supportsPrepay) prepayRepository = null

        if (prepayRepository == null) return
        if (!featureFlagManager.isEnabled(ShowSmartPrepayFlag)) return
        // Only the current property is taken, and an account with no property skips the sync.
        val property = propertyRepository.observeProperty(accountNumber).first()
        if (property != null) {
            try {
                prepayRepository.syncPrepay(property.id)
            } catch (de: DomainException) {
                logger.reportError(de)
            }
        }
    }
}
