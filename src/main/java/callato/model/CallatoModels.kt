package callato.model

import app.callato.model.OnboardingInfoResult
import app.callato.model.UsageInfoResult

/** The cared-for account's usage details: its property address and meter device. */
typealias AccountDetails = UsageInfoResult

/** What onboarding the cared-for account needs: its property id and address. */
typealias PaymentMethod = OnboardingInfoResult
