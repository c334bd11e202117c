// Stand-in for the game's pack origin: only the one origin the mod names.
package net.minecraft;

public enum class_5352 {
    field_25348
}
