package callano.model

import app.cards.ResumableWizardCard

/** A device set-up the user started and can resume, as the resumable wizard picker lists it. */
typealias ResumableWizard = ResumableWizardCard
