/*
 * Converts each domain parameter to a key/value input, keeping list order.
 */
package app.screen.mapper

import app.banking.KeyValueInput
import garrevia.domain.CyvoNexParam

internal fun List<CyvoNexParam>.toParamPairs(): List<KeyValueInput> = map { KeyValueInput(it.key, it.value) }
