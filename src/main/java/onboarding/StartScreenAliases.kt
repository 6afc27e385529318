package onboarding

/**
 * The start screen's events: the start screen view model reads them from the onboarding event flow
 * (Continue, EvreLioOpened, SelectProperty).
 */
typealias StartScreenEvent = OnboardingEvent

/**
 * The setup values the start screen fills in (account, property, CHF device, fuel types) for the
 * onboarding that follows.
 */
typealias SetupState = ProvisioningDetails
