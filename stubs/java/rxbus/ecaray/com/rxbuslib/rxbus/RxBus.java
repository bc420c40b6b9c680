// Stand-in for the rxbus library's RxBus: delivers tagged events to @RxBusReact methods on the main thread.
package rxbus.ecaray.com.rxbuslib.rxbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();

    private final List<Receiver> receivers = new ArrayList<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    /** Registers the subscriber's @RxBusReact methods; registering again replaces the old entry. */
    public synchronized void register(Object subscriber) {
        unregister(subscriber);
        for (Method method : subscriber.getClass().getMethods()) {
            RxBusReact react = method.getAnnotation(RxBusReact.class);
            if (react != null && method.getParameterTypes().length == 1) {
                receivers.add(new Receiver(subscriber, method, react));
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        for (int i = receivers.size() - 1; i >= 0; i--) {
            if (receivers.get(i).target == subscriber) {
                receivers.remove(i);
            }
        }
    }

    /** Delivers later on the main thread to the receivers registered at that time. */
    public void post(final String tag, final Object event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<Receiver> snapshot;
                synchronized (RxBus.this) {
                    snapshot = new ArrayList<>(receivers);
                }
                for (Receiver receiver : snapshot) {
                    if (receiver.accepts(tag, event)) {
                        receiver.invoke(event);
                    }
                }
            }
        });
    }

    private static class Receiver {
        final Object target;
        final Method method;
        final RxBusReact react;

        Receiver(Object target, Method method, RxBusReact react) {
            this.target = target;
            this.method = method;
            this.react = react;
        }

        boolean accepts(String tag, Object event) {
            return react.tag().equals(tag) && isInstance(react.clazz(), event)
                    && isInstance(method.getParameterTypes()[0], event);
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }

        /** Like Class.isInstance, but a primitive type also accepts its boxed values. */
        private static boolean isInstance(Class<?> type, Object value) {
            if (value == null) {
                return !type.isPrimitive();
            }
            if (type.isPrimitive()) {
                // The default element of a one-slot primitive array comes back boxed.
                type = Array.get(Array.newInstance(type, 1), 0).getClass();
            }
            return type.isInstance(value);
        }
    }
}
