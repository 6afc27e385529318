package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.actionrow.InfoContainer

/** An information card (app.ui.actionrow's InfoContainer): [image] above [title] and [description]. */
@Composable
fun infoContainer(
    image: Int,
    imageContentDescription: String?,
    title: String,
    description: String,
    modifier: Modifier = Modifier,
) = InfoContainer(image, imageContentDescription, title, description, modifier = modifier)
