package app.howtoplay

/** The terms line under the play button, with its highlighted portion; see [TermsAndConditions]. */
internal typealias TermsAndConditionsLink = TermsAndConditions
