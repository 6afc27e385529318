package app.howtoplay

import androidx.compose.runtime.Composable
import app.mvi.ArchitectureComposeViewModel
import app.mvi.rememberComposeViewModel
import snap.ui.SnapViewModel
import snap.ui.SnapViewState
import snap.ui.ViewEvent

/**
 * The how-to-play screen's view model, run by the Android view model kept in the navigation back-stack entry (as the
 * account picker's ledger view model is).
 */
@Composable
internal inline fun <reified VM : SnapViewModel> androidArchitectureViewModel(): ArchitectureComposeViewModel<ViewEvent, SnapViewState> =
    rememberComposeViewModel<VM, ViewEvent, SnapViewState>()
