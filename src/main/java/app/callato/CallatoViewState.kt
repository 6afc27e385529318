/*
 * Lists the states the Callato view can be in: loading, generic error, ineligible, a property not
 * registered, and loaded with a live-usage chart. Only the last two data variants carry property
 * details and a pending navigation.
 */
package app.callato

import usage.viewmodel.LiveUsageViewState

/**
 * Only ErrorOhmNotRegistered and Loaded can carry a navState. Loading, ErrorGeneric and
 * IneligibleForCallato always pass null.
 */
internal sealed class CallatoViewState(
    open val navState: OnboardingNavState?,
) {
    /**
     * As data objects, these argument-free states get value equality and a readable toString.
     */
    data object Loading : CallatoViewState(null)

    data object ErrorGeneric : CallatoViewState(null)

    data object IneligibleForCallato : CallatoViewState(null)

    data class ErrorOhmNotRegistered(
        val propertyId: String,
        val propertyAddressLine1: String,
        override val navState: OnboardingNavState?,
    ) : CallatoViewState(navState)

    data class Loaded(
        val liveUsageChart: LiveUsageViewState,
        val propertyAddressLine1: String,
        override val navState: OnboardingNavState?,
    ) : CallatoViewState(navState)
}
