package agreement

import kotlinx.coroutines.flow.filterNotNull
import account.model.Account
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.property3.Property
import app.property4.PropertyRepository

private class TimeZoneFlatMapLatest(private val propertyRepository: PropertyRepository) {
    suspend fun flatMapTimeZone(collector: FlowCollector<Property>, account: Account) {
        // Null properties are skipped; emitAll suspends until the observed flow completes, so this
        // call lasts as long as that flow stays open.
        collector.emitAll(propertyRepository.observeProperty(account.number).filterNotNull())
    }
}
