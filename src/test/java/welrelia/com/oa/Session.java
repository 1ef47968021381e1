package welrelia.com.oa;

import android.content.Intent;
import android.support.design.widget.TabLayout;

import welrelia.com.oa.ui.Fragment.activity.LoginActivity;
import welrelia.com.oa.ui.Fragment.activity.MainActivity;

/** Logging in through the log-in screen, as every test starts. */
public final class Session {
    private Session() {
    }

    public static LoginActivity tryLogIn(String account, String password) {
        BackEnd.start();
        LoginActivity login = Ui.start(LoginActivity.class, new Intent());
        Ui.type(login, R.id.username, account);
        Ui.type(login, R.id.password, password);
        Ui.tap(login, R.id.loginactivity_login);
        // Any toast counts as the log-in answer, success or failure; its text is left to the
        // caller.
        Ui.waitFor(() -> Ui.toast() != null);
        return login;
    }

    /** Logs in with the seed password and returns the home screen. */
    public static MainActivity logIn(String account) {
        // The log-in toast must already be shown before follow looks for the home screen.
        MainActivity home = Ui.follow(tryLogIn(account, "123456"), MainActivity.class);
        // An always-true condition just runs whatever is queued on the main looper.
        Ui.waitFor(() -> true);
        return home;
    }

    /** Taps the home screen's tab with that name. */
    public static void tab(MainActivity home, String name) {
        TabLayout tabs = (TabLayout) home.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // Tab text is a CharSequence, hence contentEquals; every tab with that name is
            // selected, and an unknown name selects nothing.
            if (name.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        Ui.waitFor(() -> true);
    }
}
