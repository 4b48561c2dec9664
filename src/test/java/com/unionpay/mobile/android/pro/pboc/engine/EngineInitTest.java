/*
 * Checks that each channel's callback sets that channel's bit in the engine. Success shows at once
 * in a, while failure shows in b only after the main looper runs.
 */
package com.unionpay.mobile.android.pro.pboc.engine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EngineInitTest {
	private static final int[] CHANNELS = {1, 2, 4, 8};

	@Test
	public void successMarksAChannelReadyAndFailureMarksItFailed() {
		b ready = new b();
		b failed = new b();
		for (int channel : CHANNELS) {
			ready.a(channel).a();
			failed.a(channel).b();
		}
		// 15 is 1|2|4|8, one bit per channel.
		assertEquals(15, ready.a);
		assertEquals(0, ready.b);

		assertEquals(0, failed.b);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(15, failed.b);
		assertEquals(0, failed.a);
		// c and f log their failures
		assertEquals(2, ShadowLog.getLogsForTag("UPCardEngine").size());
	}
}
