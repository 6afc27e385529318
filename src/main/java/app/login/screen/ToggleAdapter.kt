/*
 * Adapts a ModalSheetState into a plain callback that toggles the sheet.
 */
package app.login.screen

import coral.ui.ModalSheetState

internal class ToggleAdapter(private val receiver: ModalSheetState) : () -> Unit {
    override fun invoke() {
        receiver.toggle()
    }
}
