// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): request parameters.
package rich;

import java.util.HashMap;
import java.util.Map;

/** Parameters of one carrier request, such as "SDKRequestCode". */
public class RequestTask {
    private final Map<String, Integer> values = new HashMap<>();

    public void put(String key, int value) {
        values.put(key, value);
    }

    /** The value put under key, or -1 when none was. */
    int get(String key) {
        Integer value = values.get(key);
        return value == null ? -1 : value;
    }
}
