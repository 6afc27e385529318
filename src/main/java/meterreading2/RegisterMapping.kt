/*
 * Converts entered register items into submission-side register types, chosen by subtype. UK
 * registers carry their Kraken id, German ones their OBIS code and Italian ones their PDR, each
 * with the value as an Int. The result is a List<Any>, so callers narrow it by type and drop
 * whatever doesn't match.
 */
package meterreading2

import app.meterreading.MeterReadingItem
import app.meterreading.RegisterIdentifier
import app.meterreading.RegisterReadingKey
import app.meterreading2.RegisterItem

fun List<RegisterItem>.toSubmissionRegisters(): List<Any> = mapRegisters(this)

/**
 * The when has no else branch, so adding a RegisterItem subtype fails to compile until a mapping
 * is added here. Order and length match the input list.
 */
private fun mapRegisters(registers: List<RegisterItem>): List<Any> = registers.map { register ->
    when (register) {
        is RegisterItem.UkRegister -> RegisterIdentifier(
            reading = register.value.toInt(),
            registerId = register.krakenId
        )
        is RegisterItem.GermanRegister -> MeterReadingItem(
            reading = register.value.toInt(),
            registerObisCode = register.obisCode
        )
        is RegisterItem.ItalianRegister -> RegisterReadingKey(
            reading = register.value.toInt(),
            registerPdr = register.pdr
        )
    }
}
