// Stand-in for Forge's EventBus: a small reflective bus with priorities, cancel, generic filters and a marker type.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(EventPriority priority, boolean receiveCanceled, Class<?> type, Type filter, Object owner, Consumer<Event> action) {}
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Set<Object> registered = Collections.newSetFromMap(new IdentityHashMap<>());
    private final String name;
    private final Class<?> markerType;

    public EventBus(String name, Class<?> markerType) { this.name = name; this.markerType = markerType; }

    @Override public synchronized void register(Object target) {
        if (!registered.add(target)) return;
        boolean isClass = target instanceof Class<?>;
        Class<?> cls = isClass ? (Class<?>) target : target.getClass();
        Object owner = isClass ? null : target;
        for (Method m : cls.getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) != isClass) continue;
            SubscribeEvent a = isClass ? m.getAnnotation(SubscribeEvent.class) : find(cls, m);
            if (a == null) continue;
            Class<?>[] p = m.getParameterTypes();
            if (p.length != 1 || !Event.class.isAssignableFrom(p[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent annotation, but requires " + p.length + " arguments. Event handler methods must require a single argument of an Event subtype.");
            Type filter = null;
            if (GenericEvent.class.isAssignableFrom(p[0]) && m.getGenericParameterTypes()[0] instanceof ParameterizedType pt) {
                Type f = pt.getActualTypeArguments()[0];
                if (f instanceof ParameterizedType fp) f = fp.getRawType();
                if (f instanceof Class<?>) filter = f;
            }
            m.setAccessible(true);
            add(a.priority(), a.receiveCanceled(), p[0], filter, target, e -> invoke(m, owner, e), "Method " + m);
        }
    }

    private static SubscribeEvent find(Class<?> cls, Method m) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try { SubscribeEvent a = c.getDeclaredMethod(m.getName(), m.getParameterTypes()).getAnnotation(SubscribeEvent.class); if (a != null) return a; }
            catch (NoSuchMethodException ignored) {}
        }
        return null;
    }

    private static void invoke(Method m, Object owner, Event e) {
        try { m.invoke(owner, e); }
        catch (InvocationTargetException ex) {
            Throwable c = ex.getCause();
            if (c instanceof RuntimeException r) throw r;
            if (c instanceof Error err) throw err;
            throw new RuntimeException(c);
        } catch (IllegalAccessException ex) { throw new RuntimeException(ex); }
    }

    private synchronized void add(EventPriority priority, boolean rc, Class<?> type, Type filter, Object owner, Consumer<Event> action, String what) {
        if (markerType != null && !markerType.isAssignableFrom(type))
            throw new IllegalArgumentException(what + " takes an argument that is not a subtype of the base type " + markerType + " of bus " + name);
        int i = listeners.size();
        while (i > 0 && listeners.get(i - 1).priority().ordinal() > priority.ordinal()) i--;
        listeners.add(i, new Listener(priority, rc, type, filter, owner, action));
    }

    @Override public <T extends Event> void addListener(Consumer<T> consumer) { addListener(EventPriority.NORMAL, consumer); }
    @Override public <T extends Event> void addListener(EventPriority priority, Consumer<T> consumer) {
        Class<?> type = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
        if (type == TypeResolver.Unknown.class) throw new IllegalStateException("Failed to resolve consumer event type: " + consumer);
        // There is no addGenericListener on this bus, unlike Forge's, so a listener for a
        // GenericEvent can only come through register with @SubscribeEvent.
        if (GenericEvent.class.isAssignableFrom(type)) throw new IllegalArgumentException("Cannot register a generic event listener with addListener, use addGenericListener");
        addListener(priority, false, cast(type), consumer);
    }
    @SuppressWarnings("unchecked") private static <T> Class<T> cast(Class<?> c) { return (Class<T>) c; }
    @SuppressWarnings("unchecked")
    @Override public <T extends Event> void addListener(EventPriority priority, boolean receiveCanceled, Class<T> eventType, Consumer<T> consumer) {
        add(priority, receiveCanceled, eventType, null, consumer, e -> consumer.accept((T) e), "Listener " + consumer);
    }
    @Override public synchronized void unregister(Object object) { registered.remove(object); listeners.removeIf(l -> l.owner() == object); }

    /**
     * A listener's exception leaves post directly here, while Forge's bus first hands it to the
     * bus's exception handler and then rethrows it.
     */
    @Override public boolean post(Event event) {
        for (Listener l : listeners) {
            if (!l.type().isInstance(event) || (event.isCanceled() && !l.receiveCanceled())) continue;
            if (l.filter() != null && (!(event instanceof GenericEvent<?> g) || g.getGenericType() != l.filter())) continue;
            l.action().accept(event);
        }
        return event.isCanceled();
    }

    @Override public String toString() { return "EventBus[" + name + "]"; }
}
