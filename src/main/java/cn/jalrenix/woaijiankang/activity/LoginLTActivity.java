/*
 * Passwordless login entry: reads a query-string "param" extra into AppConfig's static login
 * fields, then starts LoginVerifyTask. A missing, null or empty "param" instead calls
 * AppConfig.openZhgdApp and closes this screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.jalrenix.woaijiankang.until.AppConfig;

/**
 * 免密登录
 */
public class LoginLTActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        String param;
        Bundle bundle = getIntent().getExtras();
        // A null bundle, a missing key and an empty string all lead to the else branch.
        if (bundle != null && bundle.containsKey("param") && !"".equals(bundle.getString("param"))) {
            param = bundle.getString("param");
            // The prefix turns param into a URI query so getQueryParameter can read it: param
            // "a=1&b=2" gives "test.php?a=1&b=2", and getQueryParameter("a") returns "1"; absent
            // keys give null.
            String url1 = "test.php?" + param;
            Uri uri = Uri.parse(url1);

            AppConfig.xwToken = uri.getQueryParameter("XWtoken");
            AppConfig.xwTokenExpired = uri.getQueryParameter("XWtokenExpired");
            AppConfig.xwAppId = uri.getQueryParameter("XWappid");
            AppConfig.loginAccount = uri.getQueryParameter("login_Account");
            AppConfig.zipCode = uri.getQueryParameter("zipcode");
            AppConfig.userType = uri.getQueryParameter("user_type");

            Log.i("sssss", "XWtokenExpired：" + AppConfig.xwTokenExpired);
            Log.i("sssss", "XWappid：" + AppConfig.xwAppId);
            Log.i("sssss", "login_Account：" + AppConfig.loginAccount);
            Log.i("sssss", "zipcode：" + AppConfig.zipCode);

            // Runs only after all AppConfig fields above have been set.
            new LoginVerifyTask(LoginLTActivity.this).execute("1");
        } else {
            AppConfig.openZhgdApp(this, "LoginLTActivity");

            this.finish();
        }

    }

}
