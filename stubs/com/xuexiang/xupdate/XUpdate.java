// Stand-in for the XUpdate library (not served by any registry): no update check is made; update() only logs.
package com.xuexiang.xupdate;

import android.content.Context;
import android.util.Log;

public class XUpdate {
    public static Builder newBuild(Context context) {
        return new Builder();
    }

    public static class Builder {
        private String updateUrl;

        Builder() {
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public void update() {
            Log.i("XUpdate", "update check skipped: " + updateUrl);
        }
    }
}
