/*
 * Converts a Stripe intent into an error result. Whatever IntentValidator.validate throws becomes
 * an ErrorResult through errorResultOf, and a validation that returns normally yields null.
 */
package app.payments

import app.errors.ErrorResult
import app.errors.errorResultOf
import com.stripe.android.model.PaymentIntent
import com.stripe.android.model.SetupIntent
import com.stripe.android.model.StripeIntent

private fun PaymentIntent.isInTerminalState() = status in listOf(
    StripeIntent.Status.Canceled,
    StripeIntent.Status.Succeeded,
    StripeIntent.Status.RequiresCapture
)

private fun SetupIntent.isInTerminalState() = status in listOf(
    StripeIntent.Status.Canceled,
    StripeIntent.Status.Succeeded
)

/**
 * runCatching catches any Throwable, so every validator failure is mapped.
 */
internal fun StripeIntent.toErrorResult(): ErrorResult? =
    runCatching { IntentValidator.validate(this) }.exceptionOrNull()?.let(::errorResultOf)
