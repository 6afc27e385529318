package app.heatpump2

import app.cards.DeviceCardEventBase

/** The quick action that resumes a device's smart charging. */
data object ResumeAction : DeviceCardEventBase()
