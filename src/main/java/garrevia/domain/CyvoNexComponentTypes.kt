package garrevia.domain

/*
 * The short names the components use for their serializable property types.
 */

/** Horizontal alignment of a component's content. */
typealias Alignment = CyvoNexAlignment

/** How often an animation plays. */
typealias AnimationIterations = CyvoNexAnimationIterations

/** The style of a button. */
typealias ButtonStyle = CyvoNexButtonStyle

/** Whether media is shown edge to edge or contained. */
typealias DisplayMode = CyvoNexDisplayMode

/** The text style of a text component. */
typealias TextStyle = CyvoNexTextStyle

/** Decodes a text style, falling back to body2 for unknown values. */
typealias TextStyleSerializer = CyvoNexTextStyleSerializer

/** The width of a media component: a fraction of the space or a number of points. */
typealias MediaWidth = CyvoNexItemSize

/** What a component does when tapped. */
typealias ComponentAction = CyvoNexButtonAction
