package app.groups

import app.callbacks2.LambdaConsumer

/**
 * Consumer adapter for the group request's result; the id tells the call sites apart.
 */
class GroupResultConsumer(id: Int, block: (Any?) -> Unit) : LambdaConsumer(id, block)
