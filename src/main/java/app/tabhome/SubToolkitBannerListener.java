/*
 * Forwards banner clicks from SliderBannerAdapter, with the banner's url and position, to a static
 * handler on the SubToolkitFragment held here.
 */
package app.tabhome;

import com.brivevex.app.ui.feature.lifeStype.event.adapters.SliderBannerAdapter;
import com.brivevex.app.ui.feature.tabhome.s0201_home.view.subtoolkit.SubToolkitFragment;

@SuppressWarnings("ALL")
public final class SubToolkitBannerListener implements SliderBannerAdapter.OnClickBannerListener {
    public final SubToolkitFragment fragment;

    public SubToolkitBannerListener(SubToolkitFragment subToolkitFragment) {
        this.fragment = subToolkitFragment;
    }

    @Override
    public final void onBannerClick(String url, Integer position) {
        SubToolkitFragment.onBannerClick(this.fragment, url, position);
    }
}
