// Stand-in for Fabric's main entrypoint type.
package net.fabricmc.api

interface ModInitializer {
    fun onInitialize()
}
