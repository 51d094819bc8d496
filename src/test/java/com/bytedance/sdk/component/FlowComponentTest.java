package com.bytedance.sdk.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.component.config.EventNode;
import com.bytedance.sdk.component.config.ModuleConfig;
import com.bytedance.sdk.component.crypto.CryptoUtils;
import com.bytedance.sdk.component.dispatch.EventDispatcher;
import com.bytedance.sdk.component.flow.annotation.Inject;
import com.bytedance.sdk.component.flow.annotation.Scope;
import com.bytedance.sdk.component.flow.api.Callback;
import com.bytedance.sdk.component.flow.api.Target;
import com.bytedance.sdk.component.flow.core.EventContext;
import com.bytedance.sdk.component.flow.core.ObjectBase;
import com.bytedance.sdk.component.flow.core.action.Action;
import com.bytedance.sdk.component.flow.core.action.ResultAction;
import com.bytedance.sdk.component.flow.data.CacheManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Jobs 50 (EventDispatcher + ObjectInjector), 51 (ModuleConfig + EventNode), 52 (CryptoUtils). */
@RunWith(RobolectricTestRunner.class)
public class FlowComponentTest {
    /**
     * Records callback outcomes in call order; the tests compare its toString(), so each dispatch
     * may add at most one entry.
     */
    private final List<String> out = new ArrayList<>();
    private final Callback callback = new Callback() {
        @Override
        public void onSuccess() {
            out.add("success");
        }

        @Override
        public void onFailure() {
            out.add("failure");
        }
    };

    /**
     * The "uid" field lives on a superclass, so injection has to reach inherited fields too.
     */
    static class Base {
        @Inject("uid")
        String user;
    }

    /** A new instance per event; fields filled from the event's data, params and the target's cache. */
    @Scope("EVENT")
    public static class PayCheck extends Base implements ResultAction {
        static PayCheck last;
        @Inject
        int mAmount;
        @Inject("level")
        String level;

        @Override
        public boolean check(Map<String, Object> data, Map<String, Object> params, EventContext context) {
            // An EVENT-scoped action runs as a fresh instance, so the tests read that instance
            // through this static.
            last = this;
            return "u1".equals(user) && mAmount > 0;
        }
    }

    @Scope("SINGLETON")
    public static class Single extends PayCheck {
    }

    @Test
    public void dispatchInjectsTheEventIntoANewActionAndReports() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        PayCheck registered = new PayCheck();
        dispatcher.register("pay", registered);
        ObjectBase target = new ObjectBase();
        CacheManager.getInstance().put(String.valueOf(target.hashCode()), "amount", 6);
        dispatcher.dispatch("pay", new EventContext(target, map("uid", "u1"), map("level", 3)), callback);
        assertEquals("[success]", out.toString());
        assertNotSame(registered, PayCheck.last);
        assertEquals(6, PayCheck.last.mAmount);
        assertEquals("3", PayCheck.last.level);
        assertTrue(CacheManager.getInstance().take(String.valueOf(target.hashCode())).isEmpty());
    }

    @Test
    public void dispatchRules() {
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        // Five dispatches below report failure: an unknown name, a null context, an amount of 0, a
        // bare Target rather than an ObjectBase, and an Action that is not a ResultAction. The one
        // with a null callback adds nothing.
        dispatcher.dispatch("unknown", new EventContext(new ObjectBase(), null, null), callback); // nothing registered
        dispatcher.register("pay", new PayCheck());
        dispatcher.dispatch("pay", null, callback);
        dispatcher.dispatch("pay", new EventContext(new ObjectBase(), map("uid", "u1"), null), callback); // amount 0
        dispatcher.dispatch("pay", new EventContext(new Target() { }, map("uid", "u1"), map("amount", 1)), callback);
        dispatcher.dispatch("pay", new EventContext(new ObjectBase(), map("uid", "u1"), map("amount", 1)), null);
        dispatcher.register("plain", new Action() { });
        dispatcher.dispatch("plain", new EventContext(new ObjectBase(), null, null), callback);
        Single single = new Single();
        dispatcher.register("pay", single); // re-registering replaces; a singleton is injected in place
        dispatcher.dispatch("pay", new EventContext(new ObjectBase(), map("uid", "u1"), map("amount", "2")), callback);
        assertEquals("[failure, failure, failure, failure, failure, success]", out.toString());
        // A SINGLETON action is the registered object itself, so its fields keep the injected
        // values after dispatch.
        assertSame(single, PayCheck.last);
        assertEquals(2, single.mAmount);
    }

    @Test
    public void moduleConfigResolvesLinksByCondition() throws Exception {
        // Only text wrapped in ${...} is evaluated against the data. Plain text and a malformed
        // expression count as false whenever params are given.
        ModuleConfig config = new ModuleConfig(new JSONObject("{\"shop\":{\"version\":\"2\",\"main\":\"start\",\"events\":["
                + "{\"name\":\"start\",\"params\":{\"k\":\"v\"},\"next\":[{\"name\":\"big\",\"condition\":\"${count > 3}\"},"
                + "{\"name\":\"small\",\"condition\":\"${count <= 3}\"},{\"name\":\"any\"},{\"name\":\"missing\"},"
                + "{\"name\":\"big\",\"condition\":\"count > 3\"},{\"name\":\"big\",\"condition\":\"${count >}\"}],"
                + "\"callback\":{\"success\":[{\"name\":\"big\",\"condition\":\"${vip}\"},{\"name\":\"missing\"}],"
                + "\"fail\":[{\"name\":\"small\"}]}},"
                + "{\"name\":\"big\",\"params\":{},\"next\":{\"name\":\"any\"}},{\"name\":\"small\",\"params\":{}},"
                + "{\"name\":\"any\",\"params\":{}}]}}"));
        EventNode start = config.getMainEvent();
        assertEquals("shop", config.getModuleName());
        assertEquals("v", start.getParams().get("k"));
        assertEquals("any", config.getEvent("big").getNext().get(0).getName()); // a single "next" object

        JSONObject data = new JSONObject("{\"count\":5}");
        List<EventNode> next = config.resolveNext(start, data, map("vip", true));
        assertEquals(2, next.size()); // big and any; the missing node is dropped, plain text and bad ${} fail
        assertEquals("big", next.get(0).getName());
        assertEquals("any", next.get(1).getName());
        assertEquals(true, data.get("vip")); // params are written into data
        assertEquals("small", config.resolveNext(start, new JSONObject("{\"count\":1}"), new HashMap<>()).get(0).getName());
        // With empty data and null params, all six links pass except "missing", which has no
        // event, so 6 - 1 = 5.
        assertEquals(5, config.resolveNext(start, new JSONObject(), null).size()); // no params: every condition holds

        assertEquals("big", config.resolveSuccess(start, data, new HashMap<>()).get(0).getName());
        assertEquals(1, config.resolveSuccess(start, data, new HashMap<>()).size()); // the missing node is dropped
        assertTrue(config.resolveSuccess(start, new JSONObject("{\"vip\":false}"), new HashMap<>()).isEmpty());
        // Null params are accepted, and a link with no condition always resolves.
        assertEquals("small", config.resolveFailure(start, data, null).get(0).getName());

        ModuleConfig lazy = new ModuleConfig(new JSONObject("{\"m\":{\"lazyLoad\":true,\"main\":\"a\",\"events\":[{\"name\":\"a\",\"params\":{}}]}}"));
        assertEquals("a", lazy.getMainEvent().getName());
        ModuleConfig bare = new ModuleConfig(new JSONObject("{\"m\":{\"main\":\"a\",\"events\":[{\"name\":\"a\"}]}}"));
        assertTrue(bare.getMainEvent().getParams().isEmpty()); // an event without a params object
    }

    @Test
    public void cryptoRoundTripAndBadInput() throws Exception {
        // Both strings are 16 ASCII characters, giving a 16-byte AES key and IV. Any other length
        // makes encrypt return null instead of throwing.
        String key = "0123456789abcdef";
        String iv = "fedcba9876543210";
        String sealed = CryptoUtils.encrypt("金币=60&uid=u1", iv, key);
        // The sealed text carries a trailing newline, so compare or store it without trimming.
        assertTrue(sealed.endsWith("\n"));
        assertEquals("金币=60&uid=u1", CryptoUtils.decrypt(sealed, iv, key));
        assertNull(CryptoUtils.encrypt("x", iv, "short"));
        assertNull(CryptoUtils.encrypt("x", "short", key));
        assertNull(CryptoUtils.encrypt(null, iv, key));
        assertNull(CryptoUtils.decrypt("", iv, key));
        assertNull(CryptoUtils.decrypt("not base64 at all!", iv, key));
        // A wrong key gives null rather than an exception.
        assertNull(CryptoUtils.decrypt(sealed, iv, "fedcba9876543210"));

        // The legacy form uses no IV: the key string's bytes are the AES key, and the output is
        // plain Base64.
        Cipher ecb = Cipher.getInstance("AES/ECB/PKCS5Padding"); // what the legacy format is
        ecb.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        String legacy = Base64.getEncoder().encodeToString(ecb.doFinal("old secret".getBytes()));
        assertEquals("old secret", CryptoUtils.decryptLegacy(legacy, key));
        assertNull(CryptoUtils.decryptLegacy("", key));
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
