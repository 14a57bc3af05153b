/*
 * View binding for the activity_edit_poi layout, holding the CoordinatorLayout root and nine
 * required form views: text fields for address, name, phone, radius and website, spinners for open
 * time, close time and type, and a cover image. inflate produces the view tree and passes it to
 * bind, which resolves every child by id before the private constructor stores them. If any child
 * is missing no binding is returned; a NullPointerException naming the missing id is thrown
 * instead.
 */
package place.where.aeon.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import androidx.viewbinding.ViewBinding;

import place.where.aeon.R;

public final class ActivityEditPoiBinding implements ViewBinding
{
    private final CoordinatorLayout rootView;

    public final EditText editPoiAddress;

    public final Spinner editPoiCloseTime;

    public final ImageView editPoiCover;

    public final EditText editPoiName;

    public final Spinner editPoiOpenTime;

    public final EditText editPoiPhone;

    /**
     * Radius is entered as free text in an EditText, so it is read as a string, not a number.
     */
    public final EditText editPoiRadius;

    public final Spinner editPoiType;

    public final EditText editPoiWebsite;

    private ActivityEditPoiBinding(CoordinatorLayout rootView,
                                   EditText editPoiAddress,
                                   Spinner editPoiCloseTime, ImageView editPoiCover,
                                   EditText editPoiName, Spinner editPoiOpenTime,
                                   EditText editPoiPhone, EditText editPoiRadius,
                                   Spinner editPoiType, EditText editPoiWebsite)
    {
        this.rootView = rootView;
        this.editPoiAddress = editPoiAddress;
        this.editPoiCloseTime = editPoiCloseTime;
        this.editPoiCover = editPoiCover;
        this.editPoiName = editPoiName;
        this.editPoiOpenTime = editPoiOpenTime;
        this.editPoiPhone = editPoiPhone;
        this.editPoiRadius = editPoiRadius;
        this.editPoiType = editPoiType;
        this.editPoiWebsite = editPoiWebsite;
    }

    /**
     * Lookups run address, close time, cover, name, open time, phone, radius, type, website, and
     * each is reached only if all earlier ones succeeded. Example: if edit_poi_cover is absent, id
     * still holds the cover id when the chain falls through, so the message names edit_poi_cover
     * even if later views are also missing.
     */
    public static ActivityEditPoiBinding bind(View rootView)
    {
        int id = R.id.edit_poi_address;
        // Each cast assumes the view with this id has the expected widget type; a different type
        // raises ClassCastException rather than the missing-view error.
        EditText editPoiAddress = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (editPoiAddress != null)
        {
            id = R.id.edit_poi_close_time;
            Spinner editPoiCloseTime = (Spinner) ViewBindings.findChildViewById(rootView, id);
            if (editPoiCloseTime != null)
            {
                id = R.id.edit_poi_cover;
                ImageView editPoiCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (editPoiCover != null)
                {
                    id = R.id.edit_poi_name;
                    EditText editPoiName = (EditText) ViewBindings.findChildViewById(rootView, id);
                    if (editPoiName != null)
                    {
                        id = R.id.edit_poi_open_time;
                        Spinner editPoiOpenTime = (Spinner) ViewBindings.findChildViewById(rootView, id);
                        if (editPoiOpenTime != null)
                        {
                            id = R.id.edit_poi_phone;
                            EditText editPoiPhone = (EditText) ViewBindings.findChildViewById(rootView, id);
                            if (editPoiPhone != null)
                            {
                                id = R.id.edit_poi_radius;
                                EditText editPoiRadius = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (editPoiRadius != null)
                                {
                                    id = R.id.edit_poi_type;
                                    Spinner editPoiType = (Spinner) ViewBindings.findChildViewById(rootView, id);
                                    if (editPoiType != null)
                                    {
                                        id = R.id.edit_poi_website;
                                        EditText editPoiWebsite = (EditText) ViewBindings.findChildViewById(rootView, id);
                                        if (editPoiWebsite != null)
                                        {
                                            // The root is cast to CoordinatorLayout only here,
                                            // after all nine lookups have succeeded.
                                            return new ActivityEditPoiBinding((CoordinatorLayout) rootView,
                                                                              editPoiAddress, editPoiCloseTime, editPoiCover, editPoiName,
                                                                              editPoiOpenTime, editPoiPhone, editPoiRadius, editPoiType, editPoiWebsite);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null; id then holds the first id that failed.
        String name = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }

    public static ActivityEditPoiBinding inflate(LayoutInflater inflater)
    {
        // Convenience overload with no parent; attachToParent false means parent is never read.
        return inflate(inflater, /* parent */ null, /* attachToParent */ false);
    }

    public static ActivityEditPoiBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent)
    {
        // The inflater is never asked to attach; attaching separately through addView means a null
        // parent with attachToParent true fails with NullPointerException.
        View root = inflater.inflate(R.layout.activity_edit_poi, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public CoordinatorLayout getRoot()
    {
        return rootView;
    }
}
