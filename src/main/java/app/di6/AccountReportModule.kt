/*
 * Builds the account picker button use case from a screen provider, the account, ledger and
 * property repositories, a feature flag manager and a logger, passing each argument straight
 * through by name. The class carries no Dagger annotations, so a caller must call createReport and
 * supply every dependency itself.
 */
package app.di6

import account.AccountRepository
import app.accountpicker.AccountPickerButtonUseCase
import app.accountpicker.AccountPickerButtonUseCaseImpl
import app.logging.AppLogger
import app.property4.PropertyRepository
import flags.FeatureFlagManager2
import repository.LedgerRepository
import navigation3.ScreenProvider

class AccountReportModule {

    internal fun createReport(
        configuration: ScreenProvider,
        accountRepository: AccountRepository,
        ledgerRepository: LedgerRepository,
        propertyRepository: PropertyRepository,
        featureFlagManager: FeatureFlagManager2,
        logger: AppLogger,
    ): AccountPickerButtonUseCase {
        return AccountPickerButtonUseCaseImpl(
            configuration = configuration,
            accountRepository = accountRepository,
            ledgerRepository = ledgerRepository,
            propertyRepository = propertyRepository,
            featureFlagManager = featureFlagManager,
            logger = logger,
        )
    }

}
