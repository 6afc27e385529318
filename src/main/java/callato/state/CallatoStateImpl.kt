package callato.state

import app.flags.CallatoEnabledFlag
import callato.CallatoRepository
import flags.FeatureFlagManager2
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * The entrypoint shows while the Callato flag is on and the user cares for at least one account;
 * with the flag off the repository is not asked.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class CallatoStateImpl(
    private val featureFlagManager: FeatureFlagManager2,
    private val callatoRepository: CallatoRepository,
) : CallatoState {
    override fun invoke(): Flow<Boolean> =
        featureFlagManager.observe(CallatoEnabledFlag).flatMapLatest { enabled ->
            if (enabled) {
                callatoRepository.observeAccountNumbers().map { it.isNotEmpty() }
            } else {
                flowOf(false)
            }
        }.distinctUntilChanged()
}
