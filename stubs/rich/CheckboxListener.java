// Missing internal of the RichAuth SDK (stand-in for its carrier sign-in client, package rich): terms checkbox event.
package rich;

public interface CheckboxListener {
    void onCheckedChanged(boolean checked);
}
