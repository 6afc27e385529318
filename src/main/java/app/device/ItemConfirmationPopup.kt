/*
 * Describes a confirmation dialog as data rather than text: a title, an ordered list of
 * description parts, and one confirming and one cancelling choice, each taken from a closed set of
 * objects. If no negative choice is given, it defaults to Cancel.
 */
package app.device

data class ItemConfirmationPopup(
    val title: PopupTitle,
    val descriptionParts: List<DescriptionPart>,
    val affirmativeButton: AffirmativeButton,
    val negativeButton: NegativeButton = NegativeButton.Cancel
) {
    /** The confirming button's text, as the dialog reads it. */
    val affirmativeButtonText: AffirmativeButton get() = affirmativeButton

    /** The cancelling button's text, as the dialog reads it. */
    val negativeButtonText: NegativeButton get() = negativeButton

    sealed class PopupTitle {
        data object DeAuthTitle : PopupTitle()
    }

    /**
     * The popup holds a list of these, so one dialog can combine several parts in the given order.
     */
    sealed class DescriptionPart {
        data object DeAuthDescription : DescriptionPart()
        data object TeslaInverterDeAuthDescription : DescriptionPart()
        data object DeAuthSuspendSmartControlDescription : DescriptionPart()
    }

    sealed class AffirmativeButton {
        data object DeAuthConfirmButton : AffirmativeButton()
    }

    sealed class NegativeButton {
        data object Cancel : NegativeButton()
    }
}
