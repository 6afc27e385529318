package caredata

import app.callato.model.AccountInvalidError
import app.callato.model.AccountNotFoundError
import app.callato.model.OnboardingInfoResult
import app.callato.model.UsageInfoResult

/** Usage details of a cared-for account that is registered. */
typealias UsageInfo = UsageInfoResult

/** Onboarding details of a cared-for account that is not registered yet. */
typealias AccountDetails = OnboardingInfoResult

/** The cared-for account is not registered for the service. */
typealias NotRegisteredError = AccountNotFoundError

/** The cared-for account cannot use the service. */
typealias IneligibleError = AccountInvalidError
