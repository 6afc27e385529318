/*
 * Combines the container and host roles with the layout, style, labeled screen and state that a
 * screen node exposes.
 */
package app.graph

import node.Container
import node.Host
import state.ScreenState
import app.property2.Layout
import app.property2.Style

interface ScreenHost : Container, Host {
    val layout: Layout
    val style: Style
    val screen: Labeled
    val state: ScreenState
}
