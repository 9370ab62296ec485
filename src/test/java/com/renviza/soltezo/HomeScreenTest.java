package com.renviza.soltezo;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.renviza.soltezo.util.AccountUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	@Before
	public void setUp() throws Exception {
		TestSupport.freshApp();
	}

	@Test
	public void rememberedMemberIsLoggedInAtStart() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		AccountUtil.saveCredentials(app, "13800000000", "123456");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		TestSupport.waitFor("auto-login", () -> MainActivity.loginState == 1, 20);
		assertEquals("13800000000", MainActivity.currentUser.getCode());
		TestSupport.waitForToast(app.getString(R.string.login_success), 5);
	}
}
