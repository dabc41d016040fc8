/*
 * Checks GameSdkConfig's user state under Robolectric: which calls change the current unique id,
 * the last accepted id and the login id; what resetUserInfo clears and keeps; and that the last id
 * and adid come back from SharedPreferences after their static fields are wiped by reflection.
 */
package com.bytedance.ttgame.sdk.module.core.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import g.main.SharedPrefsUtil;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameSdkConfigTest {

    @Before
    public void start() {
        // Each test needs SdkCoreData to hold the Robolectric application, the same context the
        // tests use to read SharedPrefsUtil storage directly.
        SdkCoreData.getInstance().setAppContext(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginSetsIdsAndNewLoginIdEachTime() {
        // A non-empty id is expected to be accepted, become both the current and the last id, and
        // yield a non-empty login id; a second accepted id must yield a different login id.
        assertTrue(GameSdkConfig.setUniqueId("alice"));
        assertEquals("alice", GameSdkConfig.getUniqueId());
        assertEquals("alice", GameSdkConfig.getsUniqueIdLast());
        String firstLoginId = GameSdkConfig.getLoginId();
        assertFalse(firstLoginId.isEmpty());

        assertTrue(GameSdkConfig.setUniqueId("bob"));
        assertEquals("bob", GameSdkConfig.getsUniqueIdLast());
        assertNotEquals(firstLoginId, GameSdkConfig.getLoginId());
    }

    @Test
    public void wrongIdAndLogoutKeepLastIdAndLoginId() {
        GameSdkConfig.setUniqueId("carol");
        String loginId = GameSdkConfig.getLoginId();
        // Rejected ids (empty and null) still overwrite the current id, but they leave the last id
        // and the login id as they were.
        assertFalse(GameSdkConfig.setUniqueId(""));
        assertEquals("", GameSdkConfig.getUniqueId());
        assertFalse(GameSdkConfig.setUniqueId(null));
        assertNull(GameSdkConfig.getUniqueId());
        assertEquals("carol", GameSdkConfig.getsUniqueIdLast());
        assertEquals(loginId, GameSdkConfig.getLoginId());

        GameSdkConfig.setUniqueId("dave");
        GameSdkConfig.setsUserId(7);
        GameSdkConfig.setAccessToken("token");
        GameSdkConfig.setLoginWay("phone");
        GameSdkConfig.setsIsVerify(true);
        GameSdkConfig.setLoginType("guest");
        GameSdkConfig.setAdid("ad-dave");
        GameSdkConfig.roleId = "role";
        GameSdkConfig.serverID = "server";
        // resetUserInfo is expected to clear the id, user id, token, login way and verify flag,
        // yet keep the last id, login type, adid, role and server.
        GameSdkConfig.resetUserInfo();

        assertEquals("", GameSdkConfig.getUniqueId());
        assertEquals(0, GameSdkConfig.getsUserId());
        assertEquals("", GameSdkConfig.getAccessToken());
        assertNull(GameSdkConfig.getLoginWay());
        assertFalse(GameSdkConfig.getsIsVerify());
        assertEquals("dave", GameSdkConfig.getsUniqueIdLast());
        assertEquals("guest", GameSdkConfig.getLoginType());
        assertEquals("ad-dave", GameSdkConfig.getAdid());
        assertEquals("role", GameSdkConfig.roleId);
        assertEquals("server", GameSdkConfig.serverID);
    }

    @Test
    public void restartRestoresFromStorage() throws Exception {
        // Wiping first means the empty results can come only from storage, not from values another
        // test left in the static fields.
        forgetMemory();
        assertEquals("", GameSdkConfig.getsUniqueIdLast());
        assertEquals("", GameSdkConfig.getAdid());

        GameSdkConfig.setUniqueId("erin");
        GameSdkConfig.setAdid("ad-erin");
        // The second wipe shows that both values are read back from storage rather than kept in
        // memory.
        forgetMemory();
        assertEquals("erin", GameSdkConfig.getsUniqueIdLast());
        assertEquals("ad-erin", GameSdkConfig.getAdid());
    }

    @Test
    public void adidIsStoredAndEmptyAdidReadsBackEmpty() {
        GameSdkConfig.setAdid("ad-1");
        assertEquals("ad-1", SharedPrefsUtil.getString("adid", RuntimeEnvironment.getApplication(), null));
        assertEquals("ad-1", GameSdkConfig.getAdid());

        // An empty adid reads back as empty, not as the value stored before it.
        GameSdkConfig.setAdid("");
        assertEquals("", GameSdkConfig.getAdid());
    }

    /** A process restart: the in-memory fields are back at their initial values. */
    private static void forgetMemory() throws Exception {
        setField("uniqueIdLast", null);
        setField("adid", "");
    }

    private static void setField(String name, Object value) throws Exception {
        // getDeclaredField reaches the private field, and the null target in set works because the
        // field is static.
        Field field = GameSdkConfig.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
