package serialization.converter

import kotlinx.serialization.SerialFormat

/**
 * Makes the content converter for a serial format, or null when it does not handle that format.
 */
interface ConverterFactory {
    fun createConverter(format: SerialFormat): ContentConverter?
}
