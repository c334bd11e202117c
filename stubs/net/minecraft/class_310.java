// Stand-in for the game client, the target of MinecraftMixin; empty.
package net.minecraft;

public class class_310 {
}
