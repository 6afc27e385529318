package app.charging.ui

/**
 * A charge state that is shown as an animation (a Lottie spinner) rather than a static icon;
 * ChargeStates.LoadingSpinner is one.
 */
sealed interface SpinnerVisual
