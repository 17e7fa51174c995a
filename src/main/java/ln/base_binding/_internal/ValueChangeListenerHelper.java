/*
 * Turns invalidation notices into value-change events by caching the last value and notifying the
 * listener only when a fresh read differs from it. Listeners are combined through a shared chain,
 * which keeps one listener as is and wraps several in a ChangeListenerList that forwards each call
 * to every member. Seed the cache with initValue first, or the first notice compares against null.
 */
package ln.base_binding._internal;

import java.util.Iterator;

import ln.base_binding.InvalidationListener;
import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;
import ln.base_binding.listener.DefaultListenerList;
import ln.base_binding.underthehood.ListenerChain;

import org.jetbrains.annotations.NotNull;

public final class ValueChangeListenerHelper<T>
        implements InvalidationListener {

    @Override
    public void invalidated(@NotNull ObservableValue observable) {
        T oldValue = value;
        T newValue = value = (T) observable.getValueAsObject();
        // Null-safe comparison: null to null is no change, null to non-null is a change, otherwise
        // equals decides.
        boolean changed = oldValue == null ? newValue != null : !oldValue.equals(newValue);

        if (changed)
            listener.changed(observable, oldValue, newValue);
    }

    public void initValue(T value) {
        this.value = value;
    }


    public void addChangeListener(ValueChangeListener<T> listener) {
        this.listener = ChangeListenerChain.<T>instance().add(this.listener, listener);
    }

    public boolean removeChangeListener(ValueChangeListener<T> listener) {
        this.listener = ChangeListenerChain.<T>instance().remove(this.listener, listener);
        // True when no listener remains after removal.
        return this.listener == null;
    }

    private ValueChangeListener<T> listener;

    private T value;

    private static class ChangeListenerChain<T> extends ListenerChain<ValueChangeListener<T>> {

        static final <T> ChangeListenerChain<T> instance() {
            // One shared instance serves every T, since type arguments are erased at runtime.
            return (ChangeListenerChain<T>) INSTANCE;
        }

        @Override
        protected ValueChangeListener<T> newListenerList(ValueChangeListener<T> l1, ValueChangeListener<T> l2) {
            return new ChangeListenerList<>(l1, l2);
        }

        private static final ChangeListenerChain INSTANCE = new ChangeListenerChain<>();
    }

    private static class ChangeListenerList<T> extends DefaultListenerList<ValueChangeListener<T>> implements ValueChangeListener<T> {
        private ChangeListenerList(ValueChangeListener<T> l1, ValueChangeListener<T> l2) {
            super(l1, l2);
        }

        @Override
        public void changed(ObservableValue<T> observable, T oldValue, T newValue) {
            // Calls members in the list's iteration order.
            Iterator<ValueChangeListener<T>> iterator = iterator();
            while (iterator.hasNext()) {
                iterator.next().changed(observable, oldValue, newValue);
            }
        }
    }
}
