/*
 * Dispatches one backend component to the composable that draws it, and narrows the shared
 * callbacks to what each kind needs. Buttons report their own id with their action, and filtered
 * lists put their id before the search text. Only cards and code blocks receive the error handler.
 */
package garrevia.ui.component

import androidx.compose.runtime.Composable
import garrevia.domain.BackendAction
import garrevia.domain.Component
import screenstate.ScreenViewStateException

@Composable
fun CyvoNexElement(
    element: Component,
    onButtonAction: (String, BackendAction) -> Unit,
    onErrorRendering: (ScreenViewStateException) -> Unit,
    onSearchTextChanged: (String, String) -> Unit
) {
    // Used as a statement, this when renders nothing for an element no branch matches. List2 gets
    // only the button handler, so it cannot report search changes or render errors.
    when (element) {
        is Component.Card -> CardItem(element, onButtonAction, onErrorRendering, onSearchTextChanged)
        is Component.List2 -> ListContent(element, onButtonAction)
        is Component.FilteredList -> FilteredList(element, onButtonAction, onSearchTextChanged = { searchText ->
            onSearchTextChanged(element.id, searchText)
        })

        is Component.Picture.Animation -> AnimationItem(element)
        is Component.Picture.BasicImage -> BasicImageItem(element)
        is Component.Picture.Image -> ImageItem(element)
        is Component.PillButton -> PillButtonItem(element, onClick = {
            onButtonAction(element.id, element.action)
        })

        is Component.RectangularButton -> RectangularButtonItem(element, onClick = {
            onButtonAction(element.id, element.action)
        })

        is Component.Text -> TextItem(element)
        is Component.MarkdownText -> MarkdownTextItem(element, onButtonAction = onButtonAction)
        is Component.Code -> Code(element, onErrorRendering)
    }
}
