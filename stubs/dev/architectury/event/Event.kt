// Stand-in for Architectury's event: the same listener list as the Fabric API event stand-in.
package dev.architectury.event

typealias Event<T> = net.fabricmc.fabric.api.event.Event<T>
