package app.config.dsl

import app.ui.config.PaymentUiConfiguration

/**
 * Builds a [PaymentUiConfiguration] using a lambda configuration block.
 *
 * This function provides a DSL for creating a PaymentUiConfiguration by allowing callers to specify configuration
 * settings through the [FormBuilder] receiver.
 */
public inline fun buildForm(block: FormBuilder.() -> Unit): PaymentUiConfiguration =
    FormBuilder().apply(block).build()
