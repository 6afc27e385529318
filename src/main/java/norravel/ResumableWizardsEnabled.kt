package norravel

import callano.viewmodel.DevicesResumableWizardViewModel

/** Whether the wizard cards take taps: false while a removal is in flight. */
internal val DevicesResumableWizardViewModel.ViewState.Loaded.enabled: Boolean
    get() = isEnabled
