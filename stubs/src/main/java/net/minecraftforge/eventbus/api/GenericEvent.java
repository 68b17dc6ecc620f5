// Stand-in for Forge's event bus, not Forge itself.
package net.minecraftforge.eventbus.api;

/** An event that listeners also select by its type argument, as in Register<Block>. */
public class GenericEvent<T> extends Event {
	private final Class<T> type;

	public GenericEvent(Class<T> type) {
		this.type = type;
	}

	public Class<T> getGenericType() {
		return type;
	}
}
