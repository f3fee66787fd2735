/*
 * Stand-in for the phone's GPU thread, GPU, audio device and touch screen, so that the real libGDX
 * Android backend can run a race under Robolectric. It computes nothing of the game:
 * - the GL is a do-nothing java.lang.reflect.Proxy, set as Gdx.gl and Gdx.gl10; the frames are
 *   driven by calling the app's AndroidGraphics.onSurfaceChanged once (it calls create()) and then
 *   onDrawFrame once a frame;
 * - Robolectric's MediaPlayer is told that every sound exists;
 * - touches go to the game view with dispatchTouchEvent;
 * - libGDX's C natives (x86 only for 0.9.9) are not loaded; the few that a race calls are shadows
 *   here, in plain Java: direct buffers, a float copy and image decoding with javax.imageio.
 *   Tests that race use
 *   @Config(instrumentedPackages = "com.badlogic.gdx", shadows = {RaceDevice.ShadowBufferUtils.class, RaceDevice.ShadowGdx2DPixmap.class})
 */
package net.lantemex.android.champoffline;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;
import com.badlogic.gdx.utils.BufferUtils;
import com.badlogic.gdx.utils.GdxNativesLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.imageio.ImageIO;

public class RaceDevice {
	private final AndroidGraphics graphics;
	private final javax.microedition.khronos.opengles.GL10 gl;

	/** Call before the game's activity is built. */
	public static void prepare() {
		GdxNativesLoader.disableNativesLoading = true;
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
	}

	/** Gives the started activity an 800x480 surface, which creates the game. */
	public RaceDevice(AndroidApplication app) {
		this(app, 800, 480);
	}

	/** Gives the started activity a width x height surface, which creates the game. */
	public RaceDevice(AndroidApplication app, int width, int height) {
		gl = (javax.microedition.khronos.opengles.GL10) Proxy.newProxyInstance(RaceDevice.class.getClassLoader(),
				new Class<?>[] {com.badlogic.gdx.graphics.GL10.class, javax.microedition.khronos.opengles.GL10.class},
				(proxy, method, args) -> {
					Class<?> type = method.getReturnType();
					if (type == boolean.class) return false;
					if (type == String.class) return "";
					if (type == float.class) return 0f;
					if (type == long.class) return 0L;
					return type == int.class ? 0 : null;
				});
		Gdx.gl = Gdx.gl10 = (com.badlogic.gdx.graphics.GL10) gl;
		graphics = (AndroidGraphics) app.getGraphics();
		graphics.onSurfaceChanged(gl, width, height);
	}

	public void frame() {
		graphics.onDrawFrame(gl);
	}

	/** Sends one touch event (MotionEvent.ACTION_DOWN or ACTION_UP) at screen pixel x, y. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	@Implements(value = BufferUtils.class, isInAndroidSdk = false)
	public static class ShadowBufferUtils {

		@Implementation
		protected static ByteBuffer newDisposableByteBuffer(int numBytes) {
			return ByteBuffer.allocateDirect(numBytes);
		}

		/** Copies numFloats floats from src[offset] to the start of dst. */
		@Implementation
		protected static void copyJni(float[] src, Buffer dst, int numFloats, int offset) {
			ByteBuffer bytes = ((ByteBuffer) dst).duplicate().order(ByteOrder.nativeOrder());
			bytes.clear();
			bytes.asFloatBuffer().put(src, offset, numFloats);
		}
	}

	@Implements(value = Gdx2DPixmap.class, isInAndroidSdk = false)
	public static class ShadowGdx2DPixmap {

		/** Decodes an image into RGBA8888 pixels; nativeData gets 0, width, height, format. */
		@Implementation
		protected static ByteBuffer load(long[] nativeData, byte[] buffer, int offset, int len, int requestedFormat) throws IOException {
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(buffer, offset, len));
			if (image == null) return null;
			int width = image.getWidth(), height = image.getHeight();
			ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					int argb = image.getRGB(x, y);
					pixels.put((byte) (argb >> 16)).put((byte) (argb >> 8)).put((byte) argb).put((byte) (argb >>> 24));
				}
			}
			pixels.flip();
			nativeData[0] = 0;
			nativeData[1] = width;
			nativeData[2] = height;
			nativeData[3] = Gdx2DPixmap.GDX2D_FORMAT_RGBA8888;
			return pixels;
		}
	}
}
