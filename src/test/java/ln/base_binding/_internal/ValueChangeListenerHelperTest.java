/*
 * Tests ValueChangeListenerHelper by driving a local value through invalidated and recording each
 * listener's notice as "name old>new".
 */
package ln.base_binding._internal;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import ln.base_binding.ObservableValue;
import ln.base_binding.ValueChangeListener;

import org.junit.Test;

public class ValueChangeListenerHelperTest {

    @Test
    public void notifiesOnlyRealChanges() {
        listen("a");
        set(null, new String("a"), "a", "b", null, null);
        assertEquals(List.of("a null>a", "a a>b", "a b>null"), heard);
    }

    @Test
    public void initValueSeedsFirstComparison() {
        // The seed makes x the old value, so setting x first stays silent.
        helper.initValue("x");
        listen("a");
        set("x", "y");
        assertEquals(List.of("a x>y"), heard);
    }

    @Test
    public void everyListenerGetsSameValuesInOrder() {
        listen("a");
        listen("b");
        listen("c");
        set("x");
        assertEquals(List.of("a null>x", "b null>x", "c null>x"), heard);
    }

    @Test
    public void removedListenerHearsNoMore() {
        ValueChangeListener<String> a = listen("a");
        // These expectations imply that removeChangeListener returns true only once no listener is
        // left, whatever was removed; here a is still registered.
        assertFalse(helper.removeChangeListener((o, oldValue, newValue) -> { }));
        ValueChangeListener<String> b = listen("b"), c = listen("c");
        assertFalse(helper.removeChangeListener(b));
        set("x");
        assertEquals(List.of("a null>x", "c null>x"), heard);
        assertFalse(helper.removeChangeListener(a));
        assertTrue(helper.removeChangeListener(c));
        assertTrue(helper.removeChangeListener(listen("d")));
    }

    private ValueChangeListener<String> listen(String name) {
        ValueChangeListener<String> listener = (o, oldValue, newValue) -> {
            // Each notice must carry the observable that was invalidated.
            assertSame(observable, o);
            heard.add(name + " " + oldValue + ">" + newValue);
        };
        helper.addChangeListener(listener);
        return listener;
    }

    private void set(String... values) {
        for (String newValue : values) {
            // Update the field first, because the observable lambda reads it when invalidated is
            // called.
            value = newValue;
            helper.invalidated(observable);
        }
    }

    private final ValueChangeListenerHelper<String> helper = new ValueChangeListenerHelper<>();

    private final ObservableValue<String> observable = () -> this.value;

    private final List<String> heard = new ArrayList<>();

    private String value;
}
