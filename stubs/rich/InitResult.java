// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): parsed init answer.
package rich;

import java.util.ArrayList;
import java.util.List;

/** Init answer: status "0" is success; infos holds one carrier credential set per service type. */
public class InitResult {
    public String status;
    public String msg;
    public List<AppInfo> infos = new ArrayList<>();

    public static class AppInfo {
        public String appId;
        public String appSecret;
        public int serviceType;
        public String rsaKey;
    }
}
