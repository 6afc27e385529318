/*
 * Streams the direct debit reduction for the current account, gated by a feature flag. When the
 * flag is on, it follows the account to its property and then to its meters. It asks the payment
 * repository for the reduction only if some meter meters electricity, and otherwise emits null.
 * Any error in that chain also becomes a null emission. Each flatMapLatest cancels the previous
 * inner flow when a new upstream value arrives.
 */
package talletec

import account.AccountRepository
import flags.FeatureFlagManager2 as FeatureFlagManager
import featureflag.ShowEbssCalculationsEnabledFlag
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import app.kraken.selection.KrakenSelectionRepository
import app.property5.PropertyMetersRepository
import app.money2.Money
import payment.TalleTecRepository
import app.property4.PropertyRepository

class TalleTecAmountReductionUseCaseImpl(
	private val accountRepository: AccountRepository,
	private val propertyRepository: PropertyRepository,
	private val meterRepository: PropertyMetersRepository,
	private val featureFlagManager: FeatureFlagManager,
	private val talleTecDetailsRepository: TalleTecRepository,
	private val krakenSelectionRepository: KrakenSelectionRepository
) : AmountReductionUseCase {

	override fun invoke(): Flow<Money?> =
		featureFlagManager.observeFlag(ShowEbssCalculationsEnabledFlag)
			.flatMapLatest { enabled ->
				if (enabled) {
					// distinctUntilChanged before each flatMapLatest stops an equal account or
					// property from restarting the chain below it. A missing property falls back
					// to an empty meter list, which yields null.
					accountRepository.observeCurrentAccount()
						.distinctUntilChanged()
						.flatMapLatest { account ->
							propertyRepository
								.observeProperty(account.number)
						}
						.distinctUntilChanged()
						.flatMapLatest { property ->
							property?.let { meterRepository.observeMeters(it.id) } ?: flowOf(emptyList())
						}
						.map { meters ->
							meters.any { it.meteredResource.isElectricity }
						}
						.map { hasMeters ->
							if (hasMeters) {
								// The selected kraken is read once each time a meter result
								// arrives, not observed, so changing only the selection emits
								// nothing new.
								talleTecDetailsRepository
									.getDirectDebitReduction(
										krakenSelectionRepository.getSelectedKraken()
									)
							} else {
								null
							}
						}
						.catch { emit(null) }
				} else {
					// With the flag off, a single null is emitted and no repository is observed.
					flowOf(null)
				}
			}
}
