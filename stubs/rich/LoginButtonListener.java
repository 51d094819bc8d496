// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): login button taps.
package rich;

/** Marker for the page's login-button hook; the page reports nothing through it yet. */
public interface LoginButtonListener {
}
