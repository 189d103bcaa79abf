/*
 * Initializes the Xiaomi SDK with the app id and key from FuncInit's intent extras, then starts
 * login. The login result comes back through finishLoginProcess and goes to ActionScript as a
 * "login_ans" event. appInfo is static, so it stays set after this short-lived activity finishes.
 */
package com.dravefen.xiaomi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public class ActivityInit extends Activity implements OnLoginProcessListener
{
    private final static String TAG = "ActivityInit";
    private final static String EVENT_ID = "login_ans";

    public static MiAppInfo appInfo;

    private MiAccountInfo accountInfo;
    private String session;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

        AneExtension.set_log(TAG, "onCreate", true);
        
        Intent a_intent = this.getIntent();
        String a_app_id = a_intent.getStringExtra("app_id");
        String a_app_key = a_intent.getStringExtra("app_key");

        appInfo = new MiAppInfo();
        appInfo.setAppId(a_app_id);
        appInfo.setAppKey(a_app_key);

        Log.e(TAG, "onCreate");
        // Init must run before miLogin, because the login request goes through the instance that
        // Init has set up.
        MiCommplatform.Init(this, appInfo);
        MiCommplatform.getInstance().miLogin(this, this);

        // The activity finishes right after requesting login. The result arrives later in the
        // listener callback.
        this.finish();
	}

    /**
     * Success sends "ok|" followed by the account uid and keeps the account and session id in
     * fields. Every failure code, including -18006, sends "fail|" followed by the code.
     */
    @Override
    public void finishLoginProcess(int code, MiAccountInfo account)
    {
        if (code == 0){
            /**
             * 此处说明登陆成功，CP开发者可以将 MiCommplatform.getInstance().miLogin
             * 方法成功后，CP开发者可以将获得的用户信息account.getUid()，account.getSessionId()传到游戏的服务器中
             * */
            AneExtension.dispatch_event(EVENT_ID, "ok|" + account.getUid());

            accountInfo = account;
            session = account.getSessionId();
        } else if(-18006 == code){
            // 此处说明登陆失败，
            AneExtension.dispatch_event(EVENT_ID, "fail|" + code);
        } else {
            AneExtension.dispatch_event(EVENT_ID, "fail|" + code);
        }
    }
}
