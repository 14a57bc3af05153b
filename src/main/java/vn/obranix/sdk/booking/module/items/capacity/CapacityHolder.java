/*
 * Binds the capacity row of a home list: three BoxSizeView boxes for small, medium and large
 * parcels. On each bind it loads box captions from the capacity.json asset on a background task.
 * When the entity has a hub code, it also asks BookingService how many boxes of each size are
 * free. The counts enable or dim each box, and a selection is then picked by starting from the
 * entity's code and stepping to the next size that has stock. Every selection, automatic or from a
 * click, is written back to the bound HomeEntity and reported through sendListener.
 */
package vn.obranix.sdk.booking.module.items.capacity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import java.util.List;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.basic.utils.ParserUtil;
import vn.obranix.sdk.basic.utils.StorageUtil;
import vn.obranix.sdk.booking.Const;
import vn.obranix.sdk.booking.entity.AssetCapacity;
import vn.obranix.sdk.booking.entity.BoxSizeEntity;
import vn.obranix.sdk.booking.module.home.HomeEntity;
import vn.obranix.sdk.booking.service.BookingService;

public class CapacityHolder extends BaseHolder<HomeEntity> implements View.OnClickListener {

    private final BoxSizeCallback smallCallback;
    private final BoxSizeCallback mediumCallback;
    private final BoxSizeCallback largeCallback;
    private HomeEntity entity;
    /**
     * Code the entity carried at bind time; it is the starting point for automatic selection and
     * what setClicked(0) restores as the selected value.
     */
    private String currentCode;
    private final ProgressBar progressBar;


    public CapacityHolder(View itemView, ViewHolderListener l) {
        super(itemView, l);
        BoxSizeView boxSmall = itemView.findViewById(R.id.box_small);
        BoxSizeView boxMedium = itemView.findViewById(R.id.box_medium);
        BoxSizeView boxLarge = itemView.findViewById(R.id.box_large);
        progressBar = itemView.findViewById(R.id.progress_bar);

        smallCallback = boxSmall.getCallback();
        mediumCallback = boxMedium.getCallback();
        largeCallback = boxLarge.getCallback();

        boxSmall.setOnClickListener(this);
        boxMedium.setOnClickListener(this);
        boxLarge.setOnClickListener(this);
    }

    @Override
    public void lzBindViewHolder(HomeEntity entity) {
        entity.holderType = 3;
        this.entity = entity;
        this.currentCode = entity.getCode();
        final String hubCode = entity.getHubCode();
        // Captions are always loaded. The availability request runs only for a non-empty hub code;
        // for an empty one, getCapacities itself applies a new BoxSizeEntity once the captions are
        // in.
        getCapacities(hubCode);
        if (!TextUtils.isEmpty(hubCode)) {
            getAvailableBox(hubCode);
        }
    }

    private void getAvailableBox(String hubCode) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        BookingService.getInstance().getAvailableBox(hubCode, new ILogicListener<BoxSizeEntity>(BoxSizeEntity.class) {

            @Override
            public void onError(boolean isTimeout, String code, String message) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void success(BoxSizeEntity message) {
                // Applying the counts may already call sendListener through setClicked. When all
                // three counts sum to 0 or less, the entity is then sent a second time, now
                // carrying the il_txt_014 message.
                onAvailable(message);

                int smallSize = message.getSizeSmall();
                int mediumSize = message.getSizeMedium();
                int largeSize = message.getSizeLarge();

                if ((smallSize + mediumSize + largeSize) <= 0) {
                    String msg = baseContext().getResources().getString(R.string.il_txt_014);
                    entity.setMassage(msg);
                    sendListener(entity);
                }
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getCapacities(String hubCode) {
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<String, List<AssetCapacity>>() {
            @Override
            public List<AssetCapacity> doInBackground(String value) {
                // Runs off the main thread, with value being the asset name passed to execute;
                // each entry's name is then replaced by what getString returns for it.
                String json = StorageUtil.getInstance().readFileFromAssets(baseContext(), value);

                List<AssetCapacity> capacities = ParserUtil.getInstance().parseJsonToList(json, AssetCapacity[].class);
                for (AssetCapacity capacity : capacities) {
                    capacity.setName(CapacityHolder.this.getString(capacity.getName()));
                }
                return capacities;
            }

            @Override
            public void onPostExecute(List<AssetCapacity> capacities) {
                if (capacities != null) {
                    onCapacities(capacities);
                }
                // No server request was made here, so availability comes from a new BoxSizeEntity
                // instead, applied after the captions are set.
                if (TextUtils.isEmpty(hubCode)) {
                    onAvailable(new BoxSizeEntity());
                }
            }
        }, "capacity.json");
    }

    private void onAvailable(BoxSizeEntity entity) {
        if (smallCallback != null) {
            smallCallback.onAvailable(entity.getSizeSmall());
        }
        if (mediumCallback != null) {
            mediumCallback.onAvailable(entity.getSizeMedium());
        }
        if (largeCallback != null) {
            largeCallback.onAvailable(entity.getSizeLarge());
        }
        int smallSize = entity.getSizeSmall();
        int mediumSize = entity.getSizeMedium();
        int largeSize = entity.getSizeLarge();
        // A total of exactly 0 clears all three selections through setClicked(0); any other total
        // starts the fallthrough search from currentCode.
        if ((smallSize + mediumSize + largeSize) == 0) {
            setClicked(0);
        } else {
            onAvailable(entity, currentCode, false);
        }
    }

    private void onCapacities(List<AssetCapacity> capacities) {
        // The first three entries go to small, medium and large in that order; a list shorter than
        // three throws IndexOutOfBoundsException.
        AssetCapacity capacity = capacities.get(0);
        if (smallCallback != null) {
            smallCallback.setOnEntity(capacity.getName(), capacity.getSize(), capacity.getSizeExt());
        }

        capacity = capacities.get(1);
        if (mediumCallback != null) {
            mediumCallback.setOnEntity(capacity.getName(), capacity.getSize(), capacity.getSizeExt());
        }

        capacity = capacities.get(2);
        if (largeCallback != null) {
            largeCallback.setOnEntity(capacity.getName(), capacity.getSize(), capacity.getSizeExt());
        }
    }

    // Selects the requested size if available, otherwise falls through to the next larger one,
    // wrapping around to small once before giving up.
    private void onAvailable(BoxSizeEntity entity, String code, boolean check) {
        // viewId stays 0 until a size with a positive count is found; code becomes null after a
        // small or medium match so the later checks are skipped.
        int viewId = 0;
        if (Const.ParcelSize.SMALL_SIZED.getVal().equals(code)) {
            if (entity.getSizeSmall() > 0) {
                viewId = R.id.box_small;
                code = null;
            } else {
                code = Const.ParcelSize.MEDIUM_SIZED.getVal();
            }
        }
        if (Const.ParcelSize.MEDIUM_SIZED.getVal().equals(code)) {
            if (entity.getSizeMedium() > 0) {
                viewId = R.id.box_medium;
                code = null;
            } else {
                code = Const.ParcelSize.LARGE_SIZED.getVal();
            }
        }
        if (Const.ParcelSize.LARGE_SIZED.getVal().equals(code)) {
            if (entity.getSizeLarge() > 0) {
                viewId = R.id.box_large;
            } else {
                code = Const.ParcelSize.SMALL_SIZED.getVal();
            }
        }
        // A first pass without a match retries once with check true, starting from the size the
        // chain stopped at. Example: code medium with counts 2, 0, 0 moves medium to large to
        // small, retries from small and selects box_small. A code matching none of the three sizes
        // leaves viewId 0 on both passes, so setClicked(0) runs.
        if (viewId == 0 && !check) {
            onAvailable(entity, code, true);
        } else {
            setClicked(viewId);
        }
    }

    private void setClicked(int id) {
        boolean small_selected = false;
        boolean medium_selected = false;
        boolean large_selected = false;
        Const.ParcelSize sizeType = null;
        // Exactly one flag becomes true for a known box id; any other id, such as 0, leaves all
        // three false and sizeType null.
        if (R.id.box_small == id) {
            small_selected = true;
            sizeType = Const.ParcelSize.SMALL_SIZED;
        } else if (R.id.box_medium == id) {
            medium_selected = true;
            sizeType = Const.ParcelSize.MEDIUM_SIZED;
        } else if (R.id.box_large == id) {
            large_selected = true;
            sizeType = Const.ParcelSize.LARGE_SIZED;
        }
        if (smallCallback != null) {
            smallCallback.onAvailable(small_selected);
        }
        if (mediumCallback != null) {
            mediumCallback.onAvailable(medium_selected);
        }
        if (largeCallback != null) {
            largeCallback.onAvailable(large_selected);
        }

        // A chosen size stores its value as selected and its enum name as code; with no size,
        // selected falls back to currentCode and code is cleared.
        if (sizeType != null) {
            entity.setSelected(sizeType.getVal());
            entity.setCode(sizeType.name());
        } else {
            entity.setSelected(currentCode);
            entity.setCode(null);
        }

        sendListener(entity);
    }

    @Override
    public void onClick(View v) {
        // The clicked box's id takes the same path as automatic selection; boxes disabled for a
        // zero count deliver no clicks.
        setClicked(v.getId());
    }
}
