package agreement

import Ul.i_2
import account.model.Account
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.property3.Property
import app.property4.PropertyRepository

private class TimeZoneFlatMapLatest(private val propertyRepository: PropertyRepository) {
    suspend fun flatMapTimeZone(collector: FlowCollector<Property>, account: Account) {
        // Suspends until this flow completes; properties are looked up by account number.
        collector.emitAll(i_2.A(propertyRepository.observeProperty(account.number)))
    }
}
