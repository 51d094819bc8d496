package com.zenrotor.dl.dl;

import android.app.Activity;

/**
 * Base of the SDK's plugin-style activities (FloatMenuActivity, FloatMenuWebActivity).
 */
public class DLBasePluginActivity extends Activity {

    /** This activity, under the name plugin code uses for its Context/Activity. */
    protected Activity that = this;

    /**
     * Called from onBackPressed instead of super: true closes the page, false keeps it open.
     */
    public void setBackFinish(boolean backFinish) {
        // false does nothing, so the back key is swallowed and the page stays open.
        if (backFinish) {
            finish();
        }
    }
}
