/*
 * Chooses the enter and exit animation whenever the displayed OnboardingState changes.
 * transitionSpec hands each state change to transitionFor, which sorts it into one of three known
 * screen pairs or a default case. Every case pairs a fade with a slide of the full width or
 * height, set by the small offset functions at the end.
 */
package onboarding

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

/**
 * Navigation transitions for the onboarding screens
 */
internal val transitionSpec: AnimatedContentTransitionScope<OnboardingState>.() -> ContentTransform = {
  transitionFor()
}

/**
 * The three flags look only at the types of the initial and target states, so any data inside a
 * state does not affect the animation.
 */
private fun AnimatedContentTransitionScope<OnboardingState>.transitionFor(): ContentTransform {
  // SearchingDevices -> NoDevicesFound
  val forwardToErrorScreen =
    initialState is OnboardingState.SearchingDevices &&
      targetState is OnboardingState.NoDevicesFound

  // NoDevicesFound -> SearchingDevices
  val backFromErrorScreen =
    initialState is OnboardingState.NoDevicesFound &&
      targetState is OnboardingState.SearchingDevices

  // WiFiDetails -> SearchingDevices
  val backFromWiFiScreen =
    initialState is OnboardingState.WiFiDetails &&
      targetState is OnboardingState.SearchingDevices

  // Branches are tried in order. For example, a change from WiFiDetails to SearchingDevices
  // matches only backFromWiFiScreen. Any other change falls to else, including every change into
  // WiFiDetails.
  return when {
    forwardToErrorScreen ->
      (fadeIn() + slideInHorizontally(initialOffsetX = ::offsetIdentity)) togetherWith
        (fadeOut() + slideOutHorizontally(targetOffsetX = ::offsetNegatedLeft))
    backFromErrorScreen ->
      (fadeIn() + slideInHorizontally(initialOffsetX = ::offsetNegatedRight)) togetherWith
        (fadeOut() + slideOutHorizontally(targetOffsetX = ::offsetIdentityRight))
    backFromWiFiScreen ->
      (fadeIn() + slideInVertically(initialOffsetY = ::offsetNegatedUp)) togetherWith
        (fadeOut() + slideOutVertically(targetOffsetY = ::offsetIdentityUp))

    else ->
      (fadeIn() + slideInVertically(initialOffsetY = ::offsetIdentityDown)) togetherWith
        (fadeOut() + slideOutVertically(targetOffsetY = ::offsetNegatedDown))
  }
}

/**
 * Each function receives the full width or height of the content. Returning it unchanged starts or
 * ends the slide off the right or bottom edge, and negating it does the same off the left or top
 * edge. So the default brings the new screen up from the bottom while the old one leaves through
 * the top.
 */
private fun offsetIdentity(offset: Int) = offset

private fun offsetNegatedLeft(offset: Int) = -offset

private fun offsetNegatedRight(offset: Int) = -offset

private fun offsetIdentityRight(offset: Int) = offset

private fun offsetNegatedUp(offset: Int) = -offset

private fun offsetIdentityUp(offset: Int) = offset

private fun offsetIdentityDown(offset: Int) = offset

private fun offsetNegatedDown(offset: Int) = -offset
