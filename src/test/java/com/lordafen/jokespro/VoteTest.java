/*
 * Votes through an item page's like and dislike buttons against a local HTTP server, whose URL is
 * passed in the voting.url system property, and reads the toast that follows. It checks the tally
 * text and percentage, an answer sent in chunks, a refused connection that shows no toast, and a
 * missing network. The property and server are removed after each test so neither leaks into the
 * next.
 */
package com.lordafen.jokespro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import voting.VotingServer;

public class VoteTest extends AppTest {
	private HttpServer mServer;

	@After
	public void stopServer() {
		System.clearProperty("voting.url");
		if(mServer != null) {
			// stop(0) closes the server at once, without waiting for open exchanges.
			mServer.stop(0);
		}
	}

	private String vote(RandomPagerActivity random, int buttonId) {
		// Clicking on the page on screen sends the vote for that page's item; runBackground then
		// sends the request and delivers the toast.
		currentPage(random).findViewById(buttonId).performClick();
		runBackground();
		// Gives null when no toast was shown.
		return ShadowToast.getTextOfLatestToast();
	}

	private RandomPagerActivity openItemScreen() {
		return click(startApp(), R.id.randomButton, RandomPagerActivity.class);
	}

	@Test
	public void votesToastTheTallyOfTheirItem() throws Exception {
		// Port 0 picks a free port, and the real one is read back from the server's address.
		mServer = VotingServer.start(0);
		System.setProperty("voting.url", "http://127.0.0.1:" + mServer.getAddress().getPort() + VotingServer.PATH);
		RandomPagerActivity random = openItemScreen();

		assertEquals("100% Like It\n1 Positive, 0 Negative", vote(random, R.id.buttonPositive));
		assertEquals("100% Like It\n2 Positive, 0 Negative", vote(random, R.id.buttonPositive));
		// The percentage is for the side just voted: after this dislike the tally is 2 positive
		// and 1 negative, and 1 of 3 shows as 33% Dislike.
		assertEquals("33% Dislike It\n2 Positive, 1 Negative", vote(random, R.id.buttonNegative));

		((ViewPager)random.findViewById(R.id.viewPager)).setCurrentItem(1);
		// Page 1 holds another item, and the server keeps a separate tally per item, so its count
		// starts from zero.
		idle();
		assertEquals("100% Dislike It\n0 Positive, 1 Negative", vote(random, R.id.buttonNegative));
	}

	@Test
	public void anAnswerWithoutContentLengthIsToastedToo() throws Exception {
		// Built by hand instead of with VotingServer so the handler controls how the body is sent.
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext(VotingServer.PATH, exchange -> {
			// A length of 0 sends the body in chunks, with no Content-Length.
			exchange.sendResponseHeaders(200, 0);
			try(OutputStream out = exchange.getResponseBody()) {
				// Three positive and one negative: 3 of 4 gives 75%.
				out.write("{\"positive_count\":\"3\",\"negative_count\":\"1\"}".getBytes());
			}
		});
		mServer.start();
		System.setProperty("voting.url", "http://127.0.0.1:" + mServer.getAddress().getPort() + VotingServer.PATH);
		assertEquals("75% Like It\n3 Positive, 1 Negative", vote(openItemScreen(), R.id.buttonPositive));
	}

	@Test
	public void aFailedRequestToastsNothing() throws Exception {
		int closedPort;
		// Binds a free port and closes it at once, leaving a port that is very likely to refuse
		// connections.
		try(ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}
		System.setProperty("voting.url", "http://127.0.0.1:" + closedPort + VotingServer.PATH);
		vote(openItemScreen(), R.id.buttonPositive);
		// shownToastCount counts every toast, so none was shown at all.
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void withoutANetworkTheToastSaysSo() {
		RandomPagerActivity random = openItemScreen();
		ConnectivityManager manager = (ConnectivityManager)random.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network is how the shadow reports that there is no connection.
		shadowOf(manager).setActiveNetworkInfo(null);
		assertEquals("No internet connection available.", vote(random, R.id.buttonPositive));
	}
}
