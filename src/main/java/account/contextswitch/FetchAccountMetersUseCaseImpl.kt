/*
 * Refreshes the meters of every property on an account concurrently, using one snapshot of the
 * property list and returning once all refreshes have finished.
 */
package account.contextswitch

import app.error.DomainException
import app.logging.AppLogger
import app.logging.reportError
import app.property4.PropertyRepository
import app.property5.PropertyMetersRepository
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first

class FetchAccountMetersUseCaseImpl(
    private val propertyRepository: PropertyRepository,
    private val meterRepository: PropertyMetersRepository,
    private val logger: AppLogger
) : FetchAccountMetersUseCase {

    override suspend operator fun invoke(accountNumber: String) {
        coroutineScope {
            val properties = propertyRepository.observeProperties(accountNumber).first()
            properties.map { property ->
                async {
                    try {
                        meterRepository.refreshMeters(property.id)
                    } catch (e: DomainException) {
                        logger.reportError(e)
                    }
                }
            }.awaitAll()
        }
    }
}
