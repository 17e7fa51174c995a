/*
 * Callback receiving an observable together with its old and new values.
 */
package ln.base_binding;

public interface ValueChangeListener<T> {

    void changed(ObservableValue<T> observable, T oldValue, T newValue);
}
