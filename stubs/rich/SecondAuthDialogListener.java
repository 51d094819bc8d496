// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): second consent dialog.
package rich;

/** Marker that turns on the second consent dialog for an unticked terms box. */
public interface SecondAuthDialogListener {
}
