package app.config.dsl

import app.ui.config.HomeUiConfiguration

/**
 * A Kotlin-idiomatic builder function for creating HomeUiConfiguration instances.
 *
 * @param block A lambda function used to configure the builder.
 * @return The [HomeUiConfiguration] built from the configured [KindBuilder].
 */
public inline fun buildKind(block: KindBuilder.() -> Unit): HomeUiConfiguration =
    KindBuilder().apply(block).build()
