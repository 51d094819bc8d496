// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): keeps the last successful init result.
package rich;

/** Holds the carrier credentials from the last successful init. */
public class InitStore {
    private volatile InitResult result;

    public void save(InitResult result) {
        this.result = result;
    }

    public InitResult get() {
        return result;
    }
}
