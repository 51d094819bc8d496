// Stand-in for the Douyin game platform SDK's ILogoutCallback (not served by any registry): platform-side logout.
package com.bytedance.ttgame.tob.optional.union.api.account;

public interface ILogoutCallback {
    void onLogout();
}
