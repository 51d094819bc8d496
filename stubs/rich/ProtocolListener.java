// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): protocol link taps.
package rich;

/** Marker for the page's protocol-link hook; the page reports nothing through it yet. */
public interface ProtocolListener {
}
