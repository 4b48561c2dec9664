/*
 * Drives the listener with result codes and an init config, and reads the effects through the
 * shared view manager and the config's field.
 */
package com.bridetra.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bridetra.platform.c.c;
import com.bridetra.platform.j.a;

import org.junit.Test;

public class PlatformListenerTest {

	@Test
	public void resultCode10001AloneShowsTheFloatView() {
		com.bridetra.platform.b.a listener = new a();
		d views = b_2.c().b();
		// The view manager hangs off a static single instance, so a view another test left there
		// must be cleared first.
		views.a = null;
		listener.a(10000, null);
		assertNull(views.a);
		listener.a(10001, null);
		assertEquals(c.VT_FloatView, views.a);
	}

	@Test
	public void initConfigGetsOne() {
		c_2 initConfig = new c_2();
		new a().a(null, initConfig);
		assertEquals(1, initConfig.a);
	}
}
