/*
 * Read-only view of a value, handed out untyped through getValueAsObject.
 */
package ln.base_binding;

public interface ObservableValue<T> {

    Object getValueAsObject();
}
