package charger.onboarding

// The names the onboarding view state (OEChargerOnboardingViewModelKt) reads the user's actions
// by, for the OnboardingAction each one is.

/** Continue on the pairing instructions: the permissions flow starts. */
typealias ShowBluetoothPermissionRequestInfo = OnboardingAction.PairingInstructionsContinuePressed

/** The user asks to look for the charger again: a new connection attempt starts. */
typealias DeviceConnectivityStateUpdated = OnboardingAction.RefreshDevices

/** The user acknowledged the lost connection: the connected animation is shown again. */
typealias ResetDeviceConnectedState = OnboardingAction.ConnectionLostAcknowledged

/** The connected animation has finished. */
typealias DeviceConnectionAnimationCompleted = OnboardingAction.ConnectedAnimationComplete

/** Provisioning (the charger's login with its OCPP credentials) is tried again. */
typealias ProvisionDevice = OnboardingAction.RetryProvisioning

/** Fetching the charger's OCPP credentials is tried again. */
typealias RetryOCPPCredentials = OnboardingAction.RetryCredentials
