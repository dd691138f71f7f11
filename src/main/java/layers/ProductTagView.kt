/*
 * Lets app.animation.ProductTagView be used under this package's name.
 */
package layers

typealias ProductTagView = app.animation.ProductTagView
