// Stand-in for io.flutter.embedding.android.FlutterFragment (Flutter embedding, not published to
// Maven). Built on a cached engine, which must exist when the fragment attaches, as in Flutter; its
// view is an empty frame where Flutter would draw. It attaches the engine's plugins to its activity.
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterFragment extends Fragment {
    static final String ARG_CACHED_ENGINE_ID = "cached_engine_id";
    static final String ARG_RENDER_MODE = "flutterview_render_mode";
    static final String ARG_TRANSPARENCY_MODE = "flutterview_transparency_mode";
    static final String ARG_AUTO_BACK = "should_automatically_handle_on_back_pressed";
    private FlutterEngine flutterEngine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String id = requireArguments().getString(ARG_CACHED_ENGINE_ID);
        flutterEngine = FlutterEngineCache.getInstance().get(id);
        if (flutterEngine == null) {
            throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + id + "'");
        }
        flutterEngine.getActivityControlSurface().attachToActivity(requireActivity());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (flutterEngine != null) flutterEngine.getActivityControlSurface().detachFromActivity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (flutterEngine != null) flutterEngine.getActivityControlSurface().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(requireContext());
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private RenderMode renderMode = RenderMode.surface;
        private TransparencyMode transparencyMode = TransparencyMode.transparent;
        private boolean autoBack;

        protected CachedEngineFragmentBuilder(String engineId) {
            this.engineId = engineId;
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            this.renderMode = renderMode;
            return this;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            this.transparencyMode = transparencyMode;
            return this;
        }

        public CachedEngineFragmentBuilder shouldAutomaticallyHandleOnBackPressed(boolean handle) {
            this.autoBack = handle;
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            // This always creates a plain FlutterFragment, whereas the library's builder can be
            // given a FlutterFragment subclass and creates an instance of that class.
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString(ARG_CACHED_ENGINE_ID, engineId);
            args.putString(ARG_RENDER_MODE, renderMode.name());
            args.putString(ARG_TRANSPARENCY_MODE, transparencyMode.name());
            args.putBoolean(ARG_AUTO_BACK, autoBack);
            fragment.setArguments(args);
            return (T) fragment;
        }
    }
}
