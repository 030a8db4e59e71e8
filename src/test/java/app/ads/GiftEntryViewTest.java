/*
 * Robolectric tests of GiftEntryView. Each test stores a gift config and shows a new view in one
 * container. It then checks which icon appears, what its click logs, and which activity or service
 * starts. Native graphics mode lets real bitmaps and GIFs decode. Rates of 100 and -1 lie at the
 * top of and below the 1 to 100 range of SdkUtils.randomRate.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.mobi.inner.activity.AppGiftAdActivity;
import com.android.mobi.inner.activity.NewsActivity;

import com.sun.net.httpserver.HttpServer;

import inner.android.mobi.innersdk.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import pl.droidsonroids.gif.GifDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftEntryViewTest {
	/**
	 * A looping GIF of two 1x1 frames.
	 */
	private static final String GIF = "474946383961010001008000" + "00ffffff000000"
			+ "21ff0b4e45545343415045322e300301000000"
			+ "21f904000a000000" + "2c000000000100010000" + "0202440100"
			+ "21f904000a000000" + "2c000000000100010000" + "02024c0100" + "3b";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Saved so tearDown can undo the Locale.US that one test sets, since the default locale is
	 * shared across the process.
	 */
	private final Locale locale = Locale.getDefault();
	private final FrameLayout container = new FrameLayout(app);

	@After
	public void tearDown() {
		Locale.setDefault(locale);
	}

	private void show(String giftConfig) {
		ConfigStoreTest.store(app, "gift_config", giftConfig);
		// A new view on each call reads the config just stored, since ConfigStore caches nothing.
		new GiftEntryView(app).show(container);
	}

	private void click(int id) {
		View layout = container.findViewById(id);
		layout.performClick();
		// After a click the icon layout is hidden, and the inner FrameLayout that is the
		// container's first child is empty.
		assertEquals(View.GONE, layout.getVisibility());
		assertEquals(0, ((FrameLayout) container.getChildAt(0)).getChildCount());
	}

	private String nextActivity() {
		// Consumes the next started intent, so checks made in a row see successive starts; returns
		// null when none is left.
		Intent intent = shadowOf(app).getNextStartedActivity();
		return intent == null ? null : intent.getComponent().getClassName();
	}

	@Test
	public void showsTheGiftGifFromTheIconFile() throws Exception {
		// The file is named gift.gif, which is what getFileName gives for the config URL, so the
		// icon comes from this file.
		File file = IconFileUtils.getIconFile(app, "gift.gif");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(new BigInteger(GIF, 16).toByteArray());
		}
		show("{\"present_icon_switch\":1,\"gift_rate\":100,\"gift_icon_url\":\"http://icons/a/gift.gif\"}");
		assertEquals(1, container.getChildCount());
		assertEquals(View.VISIBLE, container.findViewById(R.id.imgViewGiftLayout).getVisibility());
		GifDrawable gif = (GifDrawable) container.findViewById(R.id.imgViewGift).getBackground();
		// Checks that the GIF animates, not only that it was set.
		assertTrue(((AnimatedImageDrawable) gif.getDrawable()).isRunning());
	}

	@Test
	public void showsTheGiftBitmapLoadedFromItsUrl() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		// Port 0 binds a free local port, which is read back to build the icon URL.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			exchange.sendResponseHeaders(200, png.size());
			exchange.getResponseBody().write(png.toByteArray());
			exchange.close();
		});
		server.start();
		try {
			// nanoTime gives a file name that no icon file already has, so the image must come
			// from the server.
			show("{\"present_icon_switch\":1,\"gift_rate\":100,\"gift_icon_url\":\"http://127.0.0.1:"
					+ server.getAddress().getPort() + "/" + System.nanoTime() + ".png\"}");
			View layout = container.findViewById(R.id.imgViewGiftLayout);
			// Polls for up to 100 × 50 ms = 5 s, idling the main looper each time so work posted
			// back after the download runs.
			for (int i = 0; i < 100 && layout.getVisibility() != View.VISIBLE; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
			}
			assertEquals(View.VISIBLE, layout.getVisibility());
			ImageView image = container.findViewById(R.id.imgViewGift);
			// A width of 4 shows that the shown bitmap is the 4x4 PNG that was served.
			assertEquals(4, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void aSwitchOtherThanOneLeavesTheContainerAlone() {
		View child = new View(app);
		container.addView(child);
		// With a switch of 0, show adds nothing and leaves the existing child in place.
		show("{\"present_icon_switch\":0,\"gift_rate\":100}");
		assertEquals(1, container.getChildCount());
		assertSame(child, container.getChildAt(0));
	}

	/**
	 * With preload_rate 100 the gift click starts AppGiftAdActivity; with -1 and the US locale it
	 * starts NewsActivity instead.
	 */
	@Test
	public void giftClickOpensTheAdPageOrTheNewsWhenPreloadLostInTheUs() {
		show("{\"present_icon_switch\":1,\"gift_rate\":100,\"preload_rate\":100}");
		click(R.id.imgViewGiftLayout);
		assertTrue(RewardedVideoAdAdapterTest.events().contains("innersdk_present_on_icon_click"));
		assertEquals(AppGiftAdActivity.class.getName(), nextActivity());

		Locale.setDefault(Locale.US);
		show("{\"present_icon_switch\":1,\"gift_rate\":100,\"preload_rate\":-1}");
		click(R.id.imgViewGiftLayout);
		assertEquals(NewsActivity.class.getName(), nextActivity());
	}

	@Test
	public void marketIconStartsTheWallOnlyWithASourceId() {
		// The gift rate of -1 and the market rate of 100 leave the market icon as the one under
		// test.
		String config = "{\"present_icon_switch\":1,\"gift_rate\":-1,\"market_rate\":100,"
				+ "\"market_icon_url\":\"http://icons/market.gif\"}";
		show(config);
		// Showing the market icon starts the wall service before any click.
		assertEquals(AppWallLauncher.WALL_SERVICE, shadowOf(app).getNextStartedService().getComponent().getClassName());
		click(R.id.imageStoreCenterLayout);
		assertTrue(RewardedVideoAdAdapterTest.events().contains("innersdk_market_on_icon_click"));
		// Without inner_market_source_id in the preferences, the click logs its event but starts
		// no activity.
		assertNull(nextActivity());

		// Written with the config helper, which stores any string key in the same preferences
		// file.
		ConfigStoreTest.store(app, "inner_market_source_id", "source-1");
		show(config);
		click(R.id.imageStoreCenterLayout);
		assertEquals(AppWallLauncher.WALL_ACTIVITY, nextActivity());
	}

	@Test
	public void mtClickOpensTheWall() {
		// Both the gift rate and the market rate are -1, which leaves the mt icon.
		show("{\"present_icon_switch\":1,\"gift_rate\":-1,\"market_rate\":-1,\"mt_rate\":100}");
		click(R.id.mtStoreCenterLayout);
		assertTrue(RewardedVideoAdAdapterTest.events().contains("innersdk_mt_center_on_icon_click"));
		assertEquals(AppWallLauncher.WALL_ACTIVITY, nextActivity());
	}
}
