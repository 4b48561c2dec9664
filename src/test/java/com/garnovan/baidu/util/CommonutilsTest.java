/*
 * Tests three Commonutils helpers: version comparison, downloading to external storage while a
 * ProgressDialog shows, and running tasks on a worker thread or the main thread. The download test
 * serves its files from an HttpServer on localhost, so it needs no outside network.
 */
package com.garnovan.baidu.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommonutilsTest {

	@Test
	public void compareVersionComparesNumericParts() {
		// Results are expected to be exactly -1, 0 or 1. Parts compare as numbers, so 1.10 beats
		// 1.9. A missing part counts as 0, so 1.0.0 equals 1, while 2.0.1 beats 2.0 because its
		// extra part is 1.
		assertEquals(0, Commonutils.compareVersion("1.2.3", "1.2.3"));
		assertEquals(1, Commonutils.compareVersion("1.10", "1.9"));
		assertEquals(-1, Commonutils.compareVersion("1.2", "1.2.1"));
		assertEquals(1, Commonutils.compareVersion("2.0.1", "2.0"));
		assertEquals(0, Commonutils.compareVersion("1.0.0", "1"));
	}

	@Test
	public void downloadSavesTheServedFileWhileTheDialogShows() throws Exception {
		// 5000 bytes cycling through all byte values, so a truncated or shifted copy fails the
		// comparison.
		byte[] body = new byte[5000];
		for (int i = 0; i < body.length; i++) {
			body[i] = (byte) i;
		}
		// Port 0 lets the OS pick a free port, which is read back below through getAddress().
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/game.apk", exchange -> {
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.createContext("/broken.apk", exchange -> {
			// Length 0 makes HttpServer send the body chunked, with no declared length. Throwing
			// after 1000 bytes then cuts the connection mid-body.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write(body, 0, 1000);
			exchange.getResponseBody().flush();
			throw new IOException("connection lost");
		});
		server.start();
		try {
			String url = "http://localhost:" + server.getAddress().getPort() + "/game.apk";
			// Downloads are expected to give null unless external storage reports mounted, as the
			// last check shows.
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			ProgressDialog dialog = new ProgressDialog(Robolectric.setupActivity(Activity.class));
			dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The dialog must be showing: after dismiss, the same download yields a file that does
			// not exist.
			dialog.show();
			File file = Commonutils.getFileFromServer(url, dialog, "game.apk");
			assertArrayEquals(body, Files.readAllBytes(file.toPath()));
			// Progress is expected to read 5 after the 5000-byte file.
			assertEquals(5, dialog.getProgress());

			try {
				Commonutils.getFileFromServer(url.replace("game", "broken"), dialog, "broken.apk");
				fail();
			} catch (IOException expected) {
				// /proc/self/fd lists this process's open file descriptors. None may still point
				// at the partly written file, so the output must be closed even when the read
				// fails.
				String broken = new File(Environment.getExternalStorageDirectory(), "broken.apk").getCanonicalPath();
				for (File fd : new File("/proc/self/fd").listFiles()) {
					assertNotEquals(broken, fd.getCanonicalPath());
				}
			}

			dialog.dismiss();
			assertFalse(Commonutils.getFileFromServer(url, dialog, "closed.apk").exists());

			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
			assertNull(Commonutils.getFileFromServer(url, dialog, "game.apk"));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void tasksRunOffAndOnTheUiThread() throws Exception {
		Thread[] ranOn = new Thread[1];
		// The latch waits for the worker and also makes its write to ranOn visible to this thread.
		CountDownLatch done = new CountDownLatch(1);
		Commonutils.runInThread(() -> {
			ranOn[0] = Thread.currentThread();
			done.countDown();
		});
		assertTrue(done.await(5, TimeUnit.SECONDS));
		assertNotSame(Looper.getMainLooper().getThread(), ranOn[0]);

		// Robolectric runs the test on the main looper's thread, but a posted task runs only once
		// the looper is idled.
		Commonutils.runOnuiThread(() -> ranOn[0] = Thread.currentThread());
		shadowOf(Looper.getMainLooper()).idle();
		assertSame(Looper.getMainLooper().getThread(), ranOn[0]);
	}
}
