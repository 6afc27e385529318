package app.mvi

import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition local that holds the screen's ComposeViewModel store; see [LocalComposeViewModelStore]. */
val defaultViewModels: ProvidableCompositionLocal<ComposeViewModelStore?>
    get() = LocalComposeViewModelStore
