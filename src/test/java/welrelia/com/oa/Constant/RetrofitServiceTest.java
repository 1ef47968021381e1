package welrelia.com.oa.Constant;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import welrelia.com.oa.BackEnd;
import welrelia.com.oa.bean.LoginBean;

import static org.junit.Assert.assertEquals;

/** The new API's log-in call, as LoginActivity sends and parses it, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RetrofitServiceTest {
    @BeforeClass
    public static void startBackEnd() {
        BackEnd.start();
    }

    private static LoginBean logIn(String account, String password) {
        String reply = new RetrofitService(Constant.getServerUrl()).getService()
                .checkLogin(account, password, MyApplication.getUMengToken(), "00:00:00:00:00:00")
                .toBlocking().first();
        return MyApplication.getGson().fromJson(reply, LoginBean.class);
    }

    @Test
    public void goodPasswordReturnsTheUser() {
        LoginBean bean = logIn("admin", "123456");
        assertEquals(200, bean.getCode());
        assertEquals("admin", bean.getReturnData().getAccount());
    }

    @Test
    public void wrongPasswordReturnsTheServerMessage() {
        LoginBean bean = logIn("admin", "654321");
        assertEquals(500, bean.getCode());
        assertEquals("密码错误", bean.getMessage());
    }
}
