// Stands in for the game's Packet, for running the mod here.
package net.minecraft.network.protocol;

public interface Packet {
}
