/*
 * Provides two troubleshooting UIs: a modal sheet with factory-reset guidance and a
 * no-devices-found view with a refresh action. Each builds a TroubleshootingData list of localized
 * items in which only the last item carries a click callback: email in the modal and help in the
 * view. The caller controls the modal's visibility through the visible flag and receives dismissal
 * through onModalDismissed.
 */
package devicemanagement2

import app.ixralor.Illustration
import app.devicemanagement.noDevicesFoundView
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import coral.ui.modalSheet
import coral.ui.rememberModalSheetState
import troubleshooting.factoryResetContent
import troubleshooting2.TroubleshootingData
import troubleshooting2.TroubleshootingItem

@Composable
fun FactoryResetModal(
    visible: Boolean = false,
    onEmailClick: () -> Unit,
    onModalDismissed: () -> Unit
) {
    val sheetState = rememberModalSheetState()
    // Visibility is pushed into the remembered sheet state on every recomposition, so the caller's
    // visible flag decides whether the sheet shows. The flag defaults to hidden.
    sheetState.setVisible(visible)
    // The same dismiss callback goes to both the sheet and its content, so closing from either
    // place reaches one handler.
    modalSheet(
        state = sheetState,
        onModalDismissed = onModalDismissed,
        content = {FactoryResetModalContent(onEmailClick, onModalDismissed)}
    )
}

/**
 * Lists five reset steps; only the fifth is tappable and calls onEmailClick.
 */
@Composable
private fun FactoryResetModalContent(onEmailClick: () -> Unit, onModalDismissed: () -> Unit) {
    factoryResetContent(
        title = stringResource(Res.string.factory_reset_title),
        paragraph = FactoryResetParagraph.paragraph(),
        illustration = Illustration.StaticIllustration(
            BluetoothPairingIcons.factoryReset
        ),
        data = TroubleshootingData(
            title = stringResource(Res.string.factory_reset_troubleshooting_title),
            messages = listOf(
                TroubleshootingItem(
                    stringResource(Res.string.factory_reset_item_one),
                ),
                TroubleshootingItem(
                    stringResource(Res.string.factory_reset_item_two),
                ),
                TroubleshootingItem(
                    stringResource(Res.string.factory_reset_item_three),
                ),
                TroubleshootingItem(
                    stringResource(Res.string.factory_reset_item_four),
                ),
                TroubleshootingItem(
                    stringResource(Res.string.factory_reset_item_five),
                    onEmailClick,
                ),
            )
        ),
        onModalDismissed = onModalDismissed
    )
}

@Composable
fun NoDevicesFoundView(
    onRefreshClick: () -> Unit,
    onHelpClick: () -> Unit
){
    // Three tips, where only the third takes a callback and calls onHelpClick.
    val troubleshootingData = TroubleshootingData(
        title = stringResource(Res.string.troubleshooting_title),
        messages = listOf(
            TroubleshootingItem(
                stringResource(Res.string.troubleshooting_item_one),

                ),
            TroubleshootingItem(
                stringResource(Res.string.troubleshooting_item_two),

                ),
            TroubleshootingItem(
                stringResource(Res.string.troubleshooting_item_three),
                onHelpClick
            ),
        )
    )
    noDevicesFoundView(
        title = stringResource(Res.string.no_devices_title),
        troubleshootingData = troubleshootingData,
        onRefreshClick = onRefreshClick
    )
}
