package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.game.sdk.db.impl.AppUserLoginInfodao;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.zenrotor.sdkmaster.inner.InnerSdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Job 35: the saved accounts, in this game's own table and in the platform's account app that every game shares. */
@RunWith(RobolectricTestRunner.class)
public class AccountStoreTest extends PaySession {

    @Test
    public void accountsSavedInOtherGamesJoinThisGamesOwn() {
        // The provider must be installed before init, or the shared accounts are not seen.
        AccountsApp.install();
        InnerSdkManager.getInstance().showActLogin();
        init();
        AppUserLoginInfodao.saveUserLoginInfo(host.game, "player_02", "secret2", ""); // logins in other games
        AppUserLoginInfodao.saveUserLoginInfo(host.game, "player_03", "secret3", "");
        openLoginTab();
        Host.find(host.top().getWindow().getDecorView(), "账号登录").performClick(); // the account tab
        host.pump(300);
        // The account field shows the account saved most recently, player_03, not the first one
        // saved.
        assertEquals("player_03", ((EditText) view("dittext_account_input")).getText().toString());

        UserLoginInfodao store = UserLoginInfodao.getInstance(host.game);
        store.saveUserLoginInfo("player_04", "secret4", ""); // logins in this game, as the login tail saves them
        store.saveUserLoginInfo("player_05", "secret5", "");
        List<String> names = new ArrayList<>();
        for (UserInfo saved : store.getUserLoginInfo()) {
            names.add(saved.username);
        }
        // Newest first: this game's own accounts come before the shared ones, and the two sources
        // are merged into one list.
        assertEquals(Arrays.asList("player_05", "player_04", "player_03", "player_02"), names);
        // getUserInfoLast() is the newest account in this game's own table.
        assertEquals("player_05", store.getUserInfoLast().username);
    }
}
