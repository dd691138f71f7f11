// Stand-in for the stories SDK's init settings: the account token and the view configuration.
package com.fentavio.peltedor

import com.fentavio.peltedor.config.PeltedorConfig

class PeltedorInit(val peltedorId: String, val config: PeltedorConfig = PeltedorConfig())
