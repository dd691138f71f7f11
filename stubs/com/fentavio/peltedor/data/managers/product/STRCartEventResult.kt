// Stand-in for the stories SDK's failed cart update result.
package com.fentavio.peltedor.data.managers.product

class STRCartEventResult(val message: String?)
