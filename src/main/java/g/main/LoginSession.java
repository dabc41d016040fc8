/*
 * Passes a login event straight to GameSdkConfig.setLoginId and keeps no state of its own.
 */
package g.main;

import com.bytedance.ttgame.sdk.module.core.internal.GameSdkConfig;

/**
 * Login session: a user has logged in, so that login gets a new login id.
 */
public class LoginSession {
    public static void onLogin() {
        GameSdkConfig.setLoginId();
    }
}
