/*
 * Declares an invoke that streams an account number's OBROVELDevice list as a Flow.
 */
package obrovel

import kotlinx.coroutines.flow.Flow

interface ObrovelDeviceRepository {
  fun invoke(accountNumber: String): Flow<List<OBROVELDevice>>
}
