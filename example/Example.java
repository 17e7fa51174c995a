import ln.base_binding.ObservableValue;
import ln.base_binding._internal.ValueChangeListenerHelper;

// An observable's part: sets each argument in turn, printing "old -> new" on a real change.
public class Example {

    public static void main(String[] args) {
        ObservableValue<String> observable = () -> value;
        ValueChangeListenerHelper<String> helper = new ValueChangeListenerHelper<>();
        helper.initValue(value);
        helper.addChangeListener((o, oldValue, newValue) -> System.out.println(oldValue + " -> " + newValue));
        for (String arg : args) {
            value = arg;
            helper.invalidated(observable);
        }
    }

    private static String value = "red";
}
