package app.dalvoza.ui

import app.energy3.InternalLink
import app.enrollment.EnrollmentState

/** What an ineligibility alert's button opens: the reason's helper page, if it has one. */
internal val EnrollmentState.IneligibilityReason.action: InternalLink?
    get() = link
