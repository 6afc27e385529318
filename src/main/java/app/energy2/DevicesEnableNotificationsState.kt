package app.energy2

/** The input that names an onboarding wizard by its id: the cancel-onboarding input. */
typealias DevicesEnableNotificationsState = CancelFentaNiaOnboardingInput
