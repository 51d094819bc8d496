package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import com.zenrotor.sdkmaster.model.PayPageResultBean;
import com.zenrotor.sdkmaster.ui.activity.MasterActivity;

import org.json.JSONException;
import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;

/** Shared steps of the tests: a host started for each test, a player logged in by phone + SMS code. */
abstract class PaySession {
    /**
     * The account number used by every test unless one passes another.
     */
    static final String PHONE = "13800138000";
    Host host;

    @Before
    public void setUp() {
        // A new host for each test, so no screen, toast or server state carries over.
        host = new Host(false).start();
    }

    @After
    public void tearDown() {
        // Runs after a failing test too, so the next test starts clean.
        host.stop();
    }

    /** From the login screen that init opens: 账号登录, agreement ticked, phone, SMS code, login. */
    void loginByPhone() {
        openLoginTab();
        submitPhoneLogin(PHONE);
        assertEquals("登录成功", host.toasts.get(host.toasts.size() - 1));
    }

    /** Ticks the agreement box on the selector and opens the phone tab. */
    void openLoginTab() {
        View root = host.top().getWindow().getDecorView();
        // The first CheckBox in the tree is the agreement box. A click toggles it, so calling this
        // twice leaves it unticked.
        first(root, CheckBox.class).performClick();
        Host.find(root, "账号登录").performClick();
        host.pump(300);
    }

    /** On the phone tab: the number, an SMS code from the server, login. */
    void submitPhoneLogin(String phone) {
        ((EditText) view("dittext_input")).setText(phone);
        click("bt_getcode");
        // The code request must reach the server before lastSmsCode is read.
        host.pump(1000);
        ((EditText) view("edittext_pasw")).setText(host.server.lastSmsCode(phone));
        click("btn_register");
        // The login goes to the server and its result reaches the game within this time.
        host.pump(3000);
    }

    /**
     * After a logout that began with `started` intents: one login screen opened, it shows the selector and
     * logs no one in by itself; the player logs in there with another number and the game gets that account.
     */
    void selectorAloneThenLogin(int started, String oldMemId, String phone) throws JSONException {
        // Counted before the pump, so a login the screen makes by itself would show.
        int logins = logins();
        host.pump(3000);
        // Only intents started after the logout began are counted, so the login screen from init
        // is not.
        assertEquals(1, host.startedIntents.subList(started, host.startedIntents.size()).stream()
                .filter(i -> "com.xdw.hs.login".equals(i.getAction())).count());
        assertTrue(host.top() instanceof MasterActivity);
        assertTrue(screen(), screen().contains("本机号码一键登录"));
        // The screen reported no login of its own.
        assertEquals(logins, logins());
        openLoginTab();
        submitPhoneLogin(phone);
        assertEquals(logins + 1, logins());
        assertNotEquals(oldMemId, lastLogin().getString("mem_id"));
    }

    /** ylInit, and the login screen that init opens. */
    void init() {
        host.call("ylInit", null);
        host.pump(2500);
        assertTrue(host.top() instanceof MasterActivity);
    }

    /** The JSON of the last Unity message, which must be a login result. */
    JSONObject lastLogin() throws JSONException {
        String last = lastMessage();
        // Fails with the message itself as text when it is not a login result.
        assertTrue(last, last.startsWith("OnYLLoginResult|"));
        return new JSONObject(last.substring("OnYLLoginResult|".length()));
    }

    int logins() {
        int n = 0;
        for (String m : host.unityMessages()) {
            n += m.startsWith("OnYLLoginResult|") ? 1 : 0;
        }
        return n;
    }

    /** The game buys product p1 (gem) for price with its order id cpOrder; returns the SDK's order id. */
    String pay(String cpOrder, double price) {
        host.call("ylPay", payJson(cpOrder, price));
        host.pump(1500);
        // The last started intent must be the pay screen. Its "data" extra carries the SDK's order
        // id.
        Intent last = host.startedIntents.get(host.startedIntents.size() - 1);
        assertEquals("com.xdw.hs.pay", last.getAction());
        return ((PayPageResultBean) last.getParcelableExtra("data")).getOrder_id();
    }

    static String payJson(String cpOrder, double price) {
        // The price is written as a double, so 6 appears as 6.0. vip is an empty string.
        return "{\"productId\":\"p1\",\"productName\":\"gem\",\"productDesc\":\"60 gems\",\"price\":" + price
                + ",\"orderID\":\"" + cpOrder + "\",\"extension\":\"x\",\"serverId\":\"1\",\"serverName\":\"s1\","
                + "\"roleId\":\"r1\",\"roleName\":\"hero\",\"roleLevel\":\"3\",\"vip\":\"\"}";
    }

    static String payResult(String cpOrder, boolean ok) {
        // status is the string "true" or "false", not a JSON boolean.
        return "OnYLPayResult|{\"cpOrderID\":\"" + cpOrder + "\",\"status\":\"" + ok + "\"}";
    }

    String lastMessage() {
        // Throws if the game has received no message yet.
        return host.unityMessages().get(host.unityMessages().size() - 1);
    }

    String lastToast() {
        return host.toasts.get(host.toasts.size() - 1);
    }

    String screen() {
        return Host.texts(host.top().getWindow().getDecorView());
    }

    View view(String idName) {
        // The id is looked up by name in the top activity's package. An unknown name gives 0,
        // findViewById gives null, and click then throws.
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        return host.top().getWindow().getDecorView().findViewById(id);
    }

    void click(String idName) {
        view(idName).performClick();
    }

    /**
     * Depth first, checking the root before its children. Answers null if no view of the type
     * exists.
     */
    static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
