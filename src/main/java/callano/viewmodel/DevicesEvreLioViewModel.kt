/*
 * Exposes state for choosing one of the user's properties, built from account, eligibility,
 * resumable-wizard, feature-flag, property and meter repositories. The view model holds those
 * dependencies and hands them, with the incoming event flow, to an events.viewState extension that
 * produces DevicesEvreLioViewState during composition. The state lists properties, which can be
 * grouped by account number, and marks each one enabled, or disabled with a hint. The factory
 * builds fresh instances from one shared set of dependencies.
 */
package callano.viewmodel

import account.AccountRepository
import account.model.Account
import androidx.compose.runtime.Composable
import app.featureflags.FeatureFlagManager2
import app.logging.AppLogger
import app.mvi.ComposeViewModel
import app.mvi.ComposeViewModelFactory
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import app.fentania.repository2.FentaNiaEligibilityRepository
import app.fentania.repository2.FentaNiaResumableWizardRepository
import kotlinx.coroutines.flow.Flow

class DevicesEvreLioViewModel(
    private val accountRepository: AccountRepository,
    private val flexEligibilityRepository: FentaNiaEligibilityRepository,
    private val resumableWizardRepository: FentaNiaResumableWizardRepository,
    private val featureFlagManager: FeatureFlagManager2,
    private val propertyRepository: PropertyRepository,
    private val meterRepository: PropertyMetersRepository,
    private val logger: AppLogger,
) : ComposeViewModel<DevicesEvreLioViewModel.EvreLioEvent, DevicesEvreLioViewModel.DevicesEvreLioViewState>() {

    /**
     * The repositories are passed by position in a different order from the constructor, so the
     * extension's parameter order has to stay matched to this call.
     */
    @Composable
    override fun viewState(events: Flow<EvreLioEvent>): DevicesEvreLioViewState {
        return events.viewState(
            accountRepository,
            flexEligibilityRepository,
            propertyRepository,
            resumableWizardRepository,
            featureFlagManager,
            meterRepository,
            logger
        )
    }

    data class DevicesEvreLioViewState(
        val isEnabled: Boolean,
        val isLoading: Boolean,
        val selectedProperty: Property?,
        val properties: List<Property>
    ) {

        /**
         * This is recomputed on each read, and groupBy keeps the order in which keys are first
         * seen, so properties listed as A, B, C, with A and C on account 1 and B on account 2,
         * give {1: [A, C], 2: [B]}.
         */
        val groupByAccount get() = properties.groupBy { it.account.number }

        data class Property(
            val id: String,
            val address: String,
            val postcode: String,
            val account: Account,
            val isEligibleForOnboarding: Boolean,
            val propertySelection: PropertySelection,
        ) {
            /**
             * This is true only for Enabled; any Disabled value, whatever its hint, makes the
             * property unselectable.
             */
            val isSelectable get() = propertySelection == PropertySelection.Enabled
        }

        sealed interface PropertySelection {
            data object Enabled : PropertySelection
            /**
             * A disabled property carries its reason as a Hint, and ResumableWizard is the only
             * one.
             */
            data class Disabled(val hint: Hint) : PropertySelection

            sealed interface Hint {
                data object ResumableWizard : Hint
            }
        }
    }

    sealed interface EvreLioEvent {
        data class SelectProperty(val propertyId: String) : EvreLioEvent
    }

    interface DevicesEvreLioViewModelFactory :
        ComposeViewModelFactory<EvreLioEvent, DevicesEvreLioViewState> {
        fun create(): ComposeViewModel<EvreLioEvent, DevicesEvreLioViewState>
    }

    /**
     * Each create call builds a new view model over the same dependency instances held here.
     */
    class DefaultDevicesEvreLioViewModelFactory(
        private val accountRepository: AccountRepository,
        private val flexEligibilityRepository: FentaNiaEligibilityRepository,
        private val resumableWizardRepository: FentaNiaResumableWizardRepository,
        private val featureFlagManager: FeatureFlagManager2,
        private val propertyRepository: PropertyRepository,
        private val meterRepository: PropertyMetersRepository,
        private val logger: AppLogger,
    ) : DevicesEvreLioViewModelFactory {
        override fun create(): ComposeViewModel<EvreLioEvent, DevicesEvreLioViewState> =
            DevicesEvreLioViewModel(
                accountRepository,
                flexEligibilityRepository,
                resumableWizardRepository,
                featureFlagManager,
                propertyRepository,
                meterRepository,
                logger,
            )
    }
}
