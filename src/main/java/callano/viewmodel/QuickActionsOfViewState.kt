package callano.viewmodel

import app.devices.Device
import quickactions.QuickActionsViewState

/** The quick actions the quick-actions section shows. */
internal val QuickActionsViewState.quickActions: List<Device> get() = items
