package sylerio.isi.com.sylerio;

import java.lang.reflect.Constructor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Retrofit picks its platform by java.vm.name: on Android ("Dalvik") it delivers enqueue() callbacks on
 * the main thread, on the JVM on OkHttp's threads, where a callback that fills views (the Upbit favourite
 * editor's ticker answer) cannot touch them. Under this shadow Retrofit takes its Android platform, as on
 * a device. Applied to every run (the start command's too) by robolectric.properties, with retrofit2 instrumented.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected static Object findPlatform() throws Exception {
        Constructor<?> android = Class.forName("retrofit2.Platform$Android").getDeclaredConstructor();
        android.setAccessible(true);
        return android.newInstance();
    }
}
