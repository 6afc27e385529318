package app.config.dsl

import app.ui.config.MeterReadingUiConfiguration

/**
 * A Kotlin-idiomatic builder function for creating MeterReadingUiConfiguration instances.
 *
 * @param block A lambda function used to configure the builder.
 * @return The [MeterReadingUiConfiguration] built from the configured [IdentifierBuilder].
 */
public inline fun buildIdentifier(block: IdentifierBuilder.() -> Unit): MeterReadingUiConfiguration =
    IdentifierBuilder().apply(block).build()
