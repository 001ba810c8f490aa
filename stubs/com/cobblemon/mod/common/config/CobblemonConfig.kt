// Stand-in for Cobblemon's configuration: the shiny rate (1 in shinyRate).
package com.cobblemon.mod.common.config

class CobblemonConfig {
    var shinyRate = 8192f
}
