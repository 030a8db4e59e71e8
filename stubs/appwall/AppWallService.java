package appwall;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the optional app wall package's service, which is not part of this code.
 */
public class AppWallService extends Service {
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
