package app.device

internal data class ItemConfirmationPopup(
    val title: PopupTitle,
    val descriptionPars: List<DescriptionPart>,
    val affirmativeButtonText: AffirmativeButton,
    val negativeButtonText: NegativeButton = NegativeButton.Cancel
) {
    sealed class PopupTitle {
        data object DeAuth : PopupTitle()
    }

    sealed class DescriptionPart {
        data object DeAuth : DescriptionPart()
        data object TeslaInverterDeAuth : DescriptionPart()
        data object DeAuthSuspendSmartControl : DescriptionPart()
    }

    sealed class AffirmativeButton {
        data object DeAuthConfirm : AffirmativeButton()
    }

    sealed class NegativeButton {
        data object Cancel : NegativeButton()
    }
}
