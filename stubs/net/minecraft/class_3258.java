// Stand-in for the game's zip pack resources: only the supplier that holds the zip's path.
package net.minecraft;

import java.nio.file.Path;

public class class_3258 {

    public record class_8615(Path path) {
    }
}
