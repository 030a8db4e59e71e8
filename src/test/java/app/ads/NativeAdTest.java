/*
 * Tests how the ad server response is parsed into NativeAd objects, and how NativeAdAdapter and
 * PromoAd report clicks, cancels and impressions. RESPONSE holds two ad objects around a bare
 * number. parseFirst swaps the first impression URL for one the test controls.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {
	private static final String RESPONSE = "{\"status\":\"ok\",\"message\":\"m\",\"ads\":{\"total_records\":2,\"ad\":["
			+ "{\"title\":\"A\",\"apprating\":4.5,\"pkgname\":\"a.pkg\",\"impurls\":[\"IMP1\",\"IMP2\"],"
			+ "\"creatives\":{\"728x90\":[\"wide\"],\"300x250\":[\"box\"]}},"
			+ "7,"
			+ "{\"title\":\"B\"}]}}";

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * JUnit makes a new instance for each test, so the counter starts at 0 in each.
	 */
	private int clicks;

	private static NativeAd parseFirst(String impUrl) {
		return AdResponseParser.parseResponse(RESPONSE.replace("IMP1", impUrl)).ads.adList.get(0);
	}

	@Test
	public void parsesAdsSkippingElementsThatAreNotObjects() {
		AdResponse response = AdResponseParser.parseResponse(RESPONSE);
		assertEquals("ok", response.status);
		assertEquals(2, response.ads.totalRecords);
		// The element 7 is skipped, so two ads remain, matching total_records.
		assertEquals(2, response.ads.adList.size());
		NativeAd first = response.ads.adList.get(0);
		assertEquals("A", first.title);
		assertEquals("a.pkg", first.packageName);
		assertEquals(4.5, first.appRating, 0);
		// Of the two creatives, the 300x250 one is taken.
		assertEquals("box", first.creativeUrl);
		assertEquals(Arrays.asList("IMP1", "IMP2"), first.impressionUrls);
		NativeAd second = response.ads.adList.get(1);
		assertEquals("B", second.title);
		// With no creatives the URL is empty rather than null, and the impression list is empty.
		assertEquals("", second.creativeUrl);
		assertTrue(second.impressionUrls.isEmpty());
	}

	@Test
	public void emptyInputGivesNullAndMalformedJsonAnEmptyResponse() {
		// Empty input returns null, while JSON that fails to parse still returns an AdResponse
		// whose fields stay null.
		assertNull(AdResponseParser.parseResponse(""));
		AdResponse response = AdResponseParser.parseResponse("{\"status\":\"ok\",");
		assertNull(response.status);
		assertNull(response.ads);
	}

	@Test
	public void adapterReportsTheAdAndItsClickAndCancel() {
		NativeAd ad = parseFirst("IMP1");
		AdSlot slot = new AdSlot();
		slot.slotId = "slot-1";
		NativeAdAdapter adapter = new NativeAdAdapter(ad, slot, 1L, "request-1");
		assertEquals("slot-1", adapter.getSlotId());
		assertEquals(4.5, adapter.getRating(), 0);
		assertEquals("box", adapter.getCoverUrl());

		View clickView = new View(context);
		adapter.bindClickView(clickView, null);
		// The click callback is set on the ad after binding and is still reached.
		ad.setClickListener(new DefaultAdListener() {
			@Override
			public void onAdClicked() {
				clicks++;
			}
		});
		clickView.performClick();
		assertEquals(1, clicks);

		View cancelButton = new View(context);
		adapter.setCancelListener(context, cancelButton);
		adapter.setAdCancelListener(new AdCancelListener() {
			@Override
			public void cancelAd() {
				clicks += 10;
			}
		});
		cancelButton.performClick();
		// The cancel adds 10 to the single click, so 11 shows that each callback fired exactly
		// once.
		assertEquals(11, clicks);
	}

	@Test
	public void activateImpressionSendsTheFirstImpressionUrl() throws Exception {
		final BlockingQueue<String> requests = new ArrayBlockingQueue<String>(4);
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			// Status 204 with length -1 sends no body, which the tracker drains at once.
			exchange.sendResponseHeaders(204, -1);
			exchange.close();
		});
		server.start();
		try {
			String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/imp?id=1";
			// The request is sent off the main thread, so the test waits up to 10 s for a GET of
			// exactly the substituted path and query.
			new NativeAdAdapter(parseFirst(url), new AdSlot(), 1L, "r").activateImpression(context);
			assertEquals("GET /imp?id=1", requests.poll(10, TimeUnit.SECONDS));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void promoAdClickReachesTheCallback() {
		PromoAd promoAd = new PromoAd();
		View view = new View(context);
		// The view is bound before the callback is set, as in the native ad click test.
		promoAd.bindView(view);
		promoAd.setClickListener(new DefaultAdCallback() {
			@Override
			public void onAdClicked() {
				clicks++;
			}
		});
		view.performClick();
		assertEquals(1, clicks);
	}
}
