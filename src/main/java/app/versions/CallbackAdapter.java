/*
 * One adapter implements many callback interfaces, and each method forwards straight to a static
 * method elsewhere; the caller picks the role through the interface it uses. Only onCompleted
 * reads kind: values 5 through 25 each map to a distinct static handler, and any other value goes
 * to ActivityLifecycleTracker.c. createDependency is the one method with logic of its own: it
 * lazily builds a shared Loader and pairs it with all registered LibraryVersion components.
 */
package app.versions;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;

import com.brivevex.app.ui.base.dialog.ConfirmStayLoggedInDialog;
import com.brivevex.app.ui.feature.bustracking.MapsActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventsManager$start$1;
import com.facebook.appevents.internal.ActivityLifecycleTracker;
import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Predicate;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.internal.FeatureManager;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.l_2;

import java.util.Set;

import org.json.JSONObject;

import components.Component;
import components.ComponentContainer;
import components.ComponentRegistrar;

public final class CallbackAdapter implements ComponentRegistrar, GoogleMap.OnMarkerClickListener, OnCompleteListener, ConfirmStayLoggedInDialog.StayLoggedInDialogListener, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, Predicate, ActivityResultCallback, l_2 {
    // Selects which callback onCompleted forwards to.
    public final int kind;

    /**
     * Any int is accepted; values outside 5 to 25 reach onCompleted's default branch.
     */
    public CallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override // com.facebook.common.internal.Predicate
    public boolean apply(Object obj) {
        // Leaves the whole cache-key test to ImagePipeline; input that is not a CacheKey throws
        // ClassCastException at the cast.
        return ImagePipeline.c((CacheKey) obj);
    }

    @Override // com.google.android.material.internal.l_2
    public void c(ValueAnimator valueAnimator, View view) {
        // Copies the animator's current value into the view's horizontal translation, so the
        // animated value must be a Float.
        view.setTranslationX(((Float) valueAnimator.getAnimatedValue()).floatValue());
    }

    @Override // com.facebook.FacebookSdk.GraphRequestCreator
    public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject jSONObject, GraphRequest.Callback callback) {
        // Passes all four arguments unchanged to FacebookSdk and returns its request.
        return FacebookSdk.b(accessToken, str, jSONObject, callback);
    }

    @Override // components.ComponentRegistrar
    public Object createDependency(ComponentContainer componentContainer) {
        // Gathers every LibraryVersion component the container holds before the loader is
        // resolved.
        Set libraryVersions = componentContainer.getAll(Component.of(LibraryVersion.class));
        Loader loader = Loader.instance;
        // The unlocked read skips locking once the instance exists; the second read inside the
        // lock keeps two racing threads from each creating a Loader.
        if (loader == null) {
            synchronized (Loader.class) {
                loader = Loader.instance;
                if (loader == null) {
                    loader = new Loader(0);
                    Loader.instance = loader;
                }
            }
        }
        // Each call returns a new LibraryVersionSet, but all of them share the one Loader, so
        // versions registered at runtime are seen by every set.
        return new LibraryVersionSet(libraryVersions, loader);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        // Casts the result to ActivityResultParameters; a result of any other type throws.
        LoginButton.d((CallbackManager.ActivityResultParameters) obj);
    }

    @Override
    public void onCompleted(boolean enabled) {
        // For example, kind 7 calls FacebookSdk.a and kind 10 calls AppEventsManager$start$1.j,
        // while 4 or 26 fall through to the default.
        switch (this.kind) {
            case 5:
                FacebookSdk.g(enabled);
                return;
            case 6:
                FacebookSdk.f(enabled);
                return;
            case 7:
                FacebookSdk.a(enabled);
                return;
            case 8:
                FacebookSdk.c(enabled);
                return;
            case 9:
                FacebookSdk.h(enabled);
                return;
            case 10:
                AppEventsManager$start$1.j(enabled);
                return;
            case 11:
                AppEventsManager$start$1.k(enabled);
                return;
            case 12:
                AppEventsManager$start$1.i(enabled);
                return;
            case 13:
                AppEventsManager$start$1.o(enabled);
                return;
            case 14:
                AppEventsManager$start$1.c(enabled);
                return;
            case 15:
                AppEventsManager$start$1.e(enabled);
                return;
            case 16:
                AppEventsManager$start$1.a(enabled);
                return;
            case 17:
                AppEventsManager$start$1.h(enabled);
                return;
            case 18:
                AppEventsManager$start$1.d(enabled);
                return;
            case 19:
                AppEventsManager$start$1.b(enabled);
                return;
            case 20:
                AppEventsManager$start$1.g(enabled);
                return;
            case 21:
                AppEventsManager$start$1.l(enabled);
                return;
            case 22:
                AppEventsManager$start$1.f(enabled);
                return;
            case 23:
                AppEventsManager$start$1.p(enabled);
                return;
            case 24:
                AppEventsManager$start$1.n(enabled);
                return;
            case 25:
                AppEventsManager$start$1.m(enabled);
                return;
            default:
                // Reached for every kind outside 5 to 25, including 0.
                ActivityLifecycleTracker.c(enabled);
                return;
        }
    }

    @Override // com.google.android.gms.maps.GoogleMap.OnMarkerClickListener
    public boolean onMarkerClick(Marker marker) {
        // The return value comes straight from MapsActivity and decides whether the map treats the
        // click as consumed.
        return MapsActivity.onMarkerClick(marker);
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        // Hands the finished task to MapsActivity whether or not it succeeded.
        MapsActivity.onLocationSettingsChecked(task);
    }
}
