/*
 * Runs end-to-end HTTP checks against a server on localhost port 8080: the page guard, login with
 * known and unknown ids, logout, and the admin-only session monitor, including while many sessions
 * start at once. It expects the server to know the ids jdoe, msmith and admin.
 */
package us.bralanix.sessionmonitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import org.junit.Test;

public class SessionMonitorIT
{
	private static final String BASE= "http://localhost:8080";
	private static final String FORM= "name=\"user_id\"";

	/**
	 * Each client gets its own cookie manager, so it carries its own session cookie and acts as a
	 * separate browser session.
	 */
	private static HttpClient user()
	{
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
	}

	private static HttpResponse<String> get(HttpClient p_client, String p_path) throws Exception
	{
		return p_client.send(HttpRequest.newBuilder(URI.create(BASE + p_path)).build(), HttpResponse.BodyHandlers.ofString());
	}

	/**
	 * Posts the id as a form field and returns the response body, which the tests search for the
	 * menu or the login form.
	 */
	private static String login(HttpClient p_client, String p_id) throws Exception
	{
		HttpRequest request= HttpRequest.newBuilder(URI.create(BASE + "/login"))
			.header("Content-Type", "application/x-www-form-urlencoded")
			.POST(HttpRequest.BodyPublishers.ofString("user_id=" + p_id)).build();
		return p_client.send(request, HttpResponse.BodyHandlers.ofString()).body();
	}

	@Test
	public void guardSendsStrangerToLoginForm() throws Exception
	{
		assertTrue(get(user(), "/menu.jsp").body().contains(FORM));
	}

	@Test
	public void knownIdShowsMenuUnknownIdShowsMessage() throws Exception
	{
		String menu= login(user(), "jdoe");
		assertTrue(menu.contains("John Doe"));
		assertFalse(menu.contains("monitor"));
		assertTrue(login(user(), "admin").contains("href=\"monitor\""));

		String again= login(user(), "nobody");
		assertTrue(again.contains("Unknown user id"));
		assertTrue(again.contains(FORM));
	}

	@Test
	public void logoutBringsLoginFormBack() throws Exception
	{
		HttpClient user= user();
		login(user, "jdoe");
		assertTrue(get(user, "/menu.jsp").body().contains("John Doe"));
		assertTrue(get(user, "/login?action=logout").body().contains(FORM));
		assertTrue(get(user, "/menu.jsp").body().contains(FORM));
	}

	@Test
	public void adminMonitorsLoggedInUsers() throws Exception
	{
		HttpClient admin= user();
		HttpClient user= user();
		HttpClient other= user();
		login(admin, "admin");
		login(user, "msmith");
		login(other, "msmith");
		get(user, "/menu.jsp");
		// a second session of the same user keeps its own last page
		get(other, "/login");

		String rows= get(admin, "/monitor").body();
		assertTrue(rows.contains("ada@example.com"));
		assertTrue(rows.contains("msmith@example.com"));
		assertTrue(rows.contains(BASE + "/menu.jsp"));
		// A non-admin who asks for the monitor must get a server error rather than the page.
		assertEquals(500, get(user, "/monitor").statusCode());

		get(user, "/login?action=logout");
		get(other, "/login?action=logout");
		// Both msmith sessions are now logged out, so no row with that email may remain.
		assertFalse(get(admin, "/monitor").body().contains("msmith@example.com"));
	}

	@Test
	public void monitorLoadsWhileSessionsStart() throws Exception
	{
		HttpClient admin= user();
		login(admin, "admin");
		// This client has no cookie handler, so each request arrives without a session cookie and
		// may start a new session.
		HttpClient strangers= HttpClient.newHttpClient();
		Thread visits= new Thread(() -> {
			try
			{
				for(int i= 0; i < 2000; i++)
					get(strangers, "/menu.jsp");
			}
			catch(Exception e){}
		});
		visits.start();
		// Polls the monitor while sessions are being created; any exception ends the visits thread
		// early, which also ends the polling.
		while(visits.isAlive())
			assertEquals(200, get(admin, "/monitor").statusCode());
	}
}
