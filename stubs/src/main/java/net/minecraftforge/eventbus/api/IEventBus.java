// Stand-in for Forge's event bus, not Forge itself.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Calls its listeners with each posted event of their type, and of their type argument for a GenericEvent. */
public class IEventBus {
	private record Listener(Class<?> eventType, Class<?> genericType, Consumer<Event> handler) {
	}

	private final List<Listener> listeners = new ArrayList<>();

	/** Adds every static @SubscribeEvent method of the class, private classes included. */
	public void register(Object target) {
		// Only a Class works here, while the real bus also takes an instance and registers its
		// instance methods; this cast throws for an instance.
		for (Method method : ((Class<?>) target).getDeclaredMethods()) {
			if (!method.isAnnotationPresent(SubscribeEvent.class) || !Modifier.isStatic(method.getModifiers()) || method.getParameterCount() != 1)
				continue;
			method.setAccessible(true);
			Type parameter = method.getGenericParameterTypes()[0];
			Class<?> genericType = null;
			if (parameter instanceof ParameterizedType generic) {
				Type argument = generic.getActualTypeArguments()[0];
				genericType = (Class<?>) (argument instanceof ParameterizedType p ? p.getRawType() : argument);
			}
			listeners.add(new Listener(method.getParameterTypes()[0], genericType, event -> {
				try {
					method.invoke(null, event);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException("Listener " + method + " failed", e.getCause() != null ? e.getCause() : e);
				}
			}));
		}
	}

	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Class<T> eventType, Consumer<T> listener) {
		// Generic events match any type argument here, while the real addListener refuses them.
		listeners.add(new Listener(eventType, null, event -> listener.accept((T) event)));
	}

	public void post(Event event) {
		for (Listener listener : List.copyOf(listeners)) {
			if (!listener.eventType().isInstance(event))
				continue;
			if (listener.genericType() != null && event instanceof GenericEvent<?> generic && generic.getGenericType() != listener.genericType())
				continue;
			listener.handler().accept(event);
		}
	}
}
