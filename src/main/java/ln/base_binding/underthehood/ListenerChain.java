/*
 * Keeps listeners in one slot holding nothing, a single listener, or a DefaultListenerList once
 * there are two; callers must store the returned value back.
 */
package ln.base_binding.underthehood;

import ln.base_binding.listener.DefaultListenerList;

public abstract class ListenerChain<L> {

    public L add(L current, L listener) {
        if (current == null)
            return listener;
        if (!(current instanceof DefaultListenerList))
            return newListenerList(current, listener);
        ((DefaultListenerList<L>) current).add(listener);
        return current;
    }

    public L remove(L current, L listener) {
        if (!(current instanceof DefaultListenerList))
            return listener.equals(current) ? null : current;
        DefaultListenerList<L> list = (DefaultListenerList<L>) current;
        list.remove(listener);
        // An emptied list becomes null, but a list left with one listener stays a list.
        return list.iterator().hasNext() ? current : null;
    }

    protected abstract L newListenerList(L l1, L l2);
}
