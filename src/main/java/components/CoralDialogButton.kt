package components

import app.ui.actionrow.CoralButton

/** A button of a CoralDialog: its [title] and what a tap on it does. */
fun CoralDialogButton(
    title: String,
    onClickCallback: () -> Unit,
): CoralButton = CoralButton(text = title, onClick = onClickCallback)
