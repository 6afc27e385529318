package coral.button

/** How prominent a [CoralButton] is. */
enum class ButtonVariant { Primary, Secondary }
