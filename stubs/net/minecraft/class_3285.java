// Stand-in for the game's pack source: it hands its packs to the consumer.
package net.minecraft;

import java.util.function.Consumer;

public interface class_3285 {

    void method_14453(Consumer<class_3288> consumer);
}
