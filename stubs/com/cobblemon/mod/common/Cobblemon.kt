// Stand-in for Cobblemon's main object: its configuration.
package com.cobblemon.mod.common

import com.cobblemon.mod.common.config.CobblemonConfig

object Cobblemon {
    var config = CobblemonConfig()
}
