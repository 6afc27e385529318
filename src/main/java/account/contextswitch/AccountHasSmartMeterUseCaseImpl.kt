/*
 * Streams whether any property on an account has a smart meter. The configured meter types are
 * read once when the flow is collected. If smart meters are unsupported, a single false is
 * emitted. Otherwise the account's property list is observed. For each new list, flatMapLatest
 * drops the previous meter streams and merges the meter streams of every listed property. The
 * result is re-evaluated whenever any of those meter streams changes.
 */
package account.contextswitch

import app.energy.meter.hasSmartMeter
import app.property3.Property
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kraken.dashboard.config.MeterKind
import navigation3.ScreenProvider

class AccountHasSmartMeterUseCaseImpl(
    private val configuration: ScreenProvider,
    private val propertyRepository: PropertyRepository,
    private val meterRepository: PropertyMetersRepository
) : AccountHasSmartMeterUseCase {

    override operator fun invoke(accountNumber: String): Flow<Boolean> = flow {
        val config = configuration().meter
        if (MeterKind.Smart !in config.supportedMeterTypes) {
            emit(false)
            return@flow
        }

        emitAll(hasAnyPropertyGotSmartMeters(accountNumber))
    }

    private fun hasAnyPropertyGotSmartMeters(accountNumber: String): Flow<Boolean> {
        return propertyRepository.observeProperties(accountNumber)
            .flatMapLatest { properties ->
                anyPropertyHasSmartMeter(properties)
            }
    }

    private fun anyPropertyHasSmartMeter(properties: List<Property>): Flow<Boolean> {
        // Without this, combine would get no flows and would emit nothing, so an empty property
        // list would never produce an answer.
        if (properties.isEmpty()) return flowOf(false)
        return combine(properties.map { property -> meterRepository.observeMeters(property.id) }) { meterLists ->
            val allMeters = meterLists.flatMap { it }
            allMeters.hasSmartMeter()
        }
    }
}
