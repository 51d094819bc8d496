package com.zenrotor.gamesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 21: ylSubmitGameData uploads the role (v8/user/uprole); before init has finished it is refused. */
@RunWith(RobolectricTestRunner.class)
public class RoleTest extends PaySession {
    private static final String ROLE = "{\"event\":\"2\",\"server_id\":\"7\",\"server_name\":\"s7\",\"role_id\":\"r9\","
            + "\"role_name\":\"hero\",\"role_level\":\"12\",\"vip\":\"\"}";

    @Test
    public void roleReachesTheServerOnlyAfterInit() {
        host.call("ylInit", null);
        // Made at once, while the first init is still running.
        host.call("ylSubmitGameData", ROLE);
        // Short enough that init has not finished when the role is refused.
        host.pump(20);
        assertEquals("初始化失败，请重新打开应用", lastToast());
        host.pump(2000);
        loginByPhone();
        // A refused submission is not stored later.
        assertNull(host.server.role(PHONE, "7", "r9"));

        host.call("ylSubmitGameData", ROLE);
        host.pump(1000);
        Map<String, String> role = host.server.role(PHONE, "7", "r9");
        assertEquals("2", role.get("event"));
        assertEquals("s7", role.get("server_name"));
        assertEquals("hero", role.get("role_name"));
        assertEquals("12", role.get("role_level"));
        // The empty vip from the game is stored as "1".
        assertEquals("1", role.get("role_vip"));
    }
}
