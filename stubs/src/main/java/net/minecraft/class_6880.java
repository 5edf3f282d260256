// Stand-in for the host (Minecraft 1.20.1 RegistryEntry), so the mod builds and runs without the game.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    final class class_6883<T> implements class_6880<T> {
        private final T value;

        public class_6883(T value) {
            this.value = value;
        }

        @Override
        public T comp_349() {
            return value;
        }
    }
}
