/*
 * Callback type for being told that an observable's value may have changed.
 */
package ln.base_binding;

import org.jetbrains.annotations.NotNull;

public interface InvalidationListener {

    void invalidated(@NotNull ObservableValue observable);
}
