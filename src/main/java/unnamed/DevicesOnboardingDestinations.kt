package unnamed

import callano.destinations.ChildViewState
import callano.destinations.DeviceOnboardingDestination

/*
 * The device onboarding screen under the names the devices onboarding graph lists it by.
 */

/** The onboarding graph's arguments: those of its only destination. */
typealias DevicesOnboardingNavArgs = ChildViewState

val DevicesOnboardingDestination = DeviceOnboardingDestination
