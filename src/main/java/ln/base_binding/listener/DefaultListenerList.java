/*
 * Ordered, growable list of listeners that is created holding two and iterated in the order they
 * were added.
 */
package ln.base_binding.listener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DefaultListenerList<L> implements Iterable<L> {

    protected DefaultListenerList(L l1, L l2) {
        listeners.add(l1);
        listeners.add(l2);
    }

    @Override
    public Iterator<L> iterator() {
        return listeners.iterator();
    }

    public void add(L listener) {
        listeners.add(listener);
    }

    /**
     * Drops only the first entry equal to the listener, so any duplicates stay.
     */
    public void remove(L listener) {
        listeners.remove(listener);
    }

    private final List<L> listeners = new ArrayList<>();
}
