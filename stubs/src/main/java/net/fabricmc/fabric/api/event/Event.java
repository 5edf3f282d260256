// Stand-in for Fabric API's Event, so the mod builds and runs without the game.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected volatile T invoker;

    /** One listener that calls every registered listener. */
    public final T invoker() {
        return invoker;
    }

    public abstract void register(T listener);
}
