package app.animation

/**
 * A view that a PanelHost can present.
 */
interface ActionBar
