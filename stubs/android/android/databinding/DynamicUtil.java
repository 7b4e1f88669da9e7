// Stands in for the data binding runtime's DynamicUtil (newer than the served library 1.3.1), which
// the generated binding code calls to unbox nullable values.
package android.databinding;

public class DynamicUtil {
    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }
}
