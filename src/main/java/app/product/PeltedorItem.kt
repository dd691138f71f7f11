package app.product

/**
 * A story whose conditions are to be evaluated again, by story id.
 */
class PeltedorItem(val id: String)
