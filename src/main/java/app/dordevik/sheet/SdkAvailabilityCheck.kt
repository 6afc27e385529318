package app.dordevik.sheet

/**
 * Fun interface, so the resolver's default check can be swapped for a lambda.
 */
internal fun interface SdkAvailabilityCheck {
    operator fun invoke(): Boolean
}
