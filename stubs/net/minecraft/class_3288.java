// Stand-in for the game's pack: it holds its location, resources, type and selection.
package net.minecraft;

public record class_3288(class_9224 location, class_3258.class_8615 resources, class_3264 type, class_9225 selection) {

    public static class_3288 method_45275(class_9224 location, class_3258.class_8615 resources, class_3264 type, class_9225 selection) {
        return new class_3288(location, resources, type, selection);
    }

    // Stand-in for the pack position: only the top.
    public enum class_3289 {
        field_14280
    }
}
