package components

/** How a title is announced: [isHeading] marks it as a heading for accessibility services. */
data class HeadingStyle(val isHeading: Boolean)
