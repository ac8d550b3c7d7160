package com.valreria.o2o;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import backend.BackendServer;

/**
 * Test helper: starts the backend stand-in on loopback and points the app's server address setting at it,
 * stores the logged-in user as a device holds it after a login, and waits for answers on the paused main looper.
 */
public final class TestBackend {

	private TestBackend() {
	}

	/** The stand-in with the start data. */
	public static BackendServer start() throws Exception {
		return start(startData());
	}

	/** The start data (stubs/server/data.json), for a test that changes some of it. */
	public static String startData() throws Exception {
		return new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
	}

	public static BackendServer start(String dataJson) {
		BackendServer server = BackendServer.start(dataJson);
		RuntimeEnvironment.getApplication().getSharedPreferences("setting", Context.MODE_PRIVATE).edit()
				.putString("server_url", server.url()).commit();
		return server;
	}

	/** Stores the user as the app keeps it after a login (the start data's passwords are 123456). */
	public static void storeUser(int userId, String userName) {
		RuntimeEnvironment.getApplication().getSharedPreferences("local_user", Context.MODE_PRIVATE).edit()
				.putString("user", "{\"user_id\":" + userId + ",\"user_name\":\"" + userName + "\",\"user_pwd\":\"123456\"}")
				.commit();
	}

	/** Runs the main looper until the condition holds (answers arrive from the HTTP thread), or fails after 10 s. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("condition not met within 10 s");
			}
			Thread.sleep(20);
		}
	}
}
