package app.config.dsl

import app.ui.config.LoginUiConfiguration

/**
 * Creates a [LoginUiConfiguration] using a lambda-based configuration block.
 *
 * This is a convenience function that creates and configures a [ValueBuilder] for creating a
 * [LoginUiConfiguration].
 *
 * @param block The lambda to configure the [ValueBuilder].
 * @return A configured [LoginUiConfiguration].
 */
public inline fun buildValue(block: ValueBuilder.() -> Unit): LoginUiConfiguration =
    ValueBuilder().apply(block).build()
