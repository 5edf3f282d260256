// Stand-in for the host (Minecraft 1.20.1 ClientPlayNetworkHandler): handed to packet receivers, nothing more.
package net.minecraft;

public class class_634 {
}
