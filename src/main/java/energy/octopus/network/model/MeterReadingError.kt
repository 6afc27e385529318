/*
 * Models two error kinds: ReadAtError holds only a message, while ReadingError also holds the
 * index it applies to.
 */
package energy.octopus.network.model

import hs.k_2

sealed class MeterReadingError {
  data class ReadAtError(val message: k_2) : MeterReadingError()
  data class ReadingError(val index: Int, val message: k_2) : MeterReadingError()
}
