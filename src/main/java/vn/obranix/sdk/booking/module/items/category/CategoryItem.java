/*
 * Home-screen row that loads the category list, preselects one and reports each choice to its own
 * listener. The constructor requests categories at once. When the list arrives, filterCategory
 * fills names and icon URLs in a background task, marks the category whose code lzBindViewHolder
 * stored, loads the adapter and reports that entry. Later taps go through itemClicked.
 */
package vn.obranix.sdk.booking.module.items.category;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.base.BaseHolder;
import vn.obranix.sdk.basic.recyclerview.ViewHolderListener;
import vn.obranix.sdk.basic.retrofit.ILogicListener;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.booking.entity.CategoryEntity;
import vn.obranix.sdk.booking.module.home.HomeEntity;
import vn.obranix.sdk.booking.service.BookingService;

public class CategoryItem extends BaseHolder<HomeEntity> implements ViewHolderListener<CategoryEntity> {

    private final RecyclerView recyclerView;
    private final AppCompatTextView tvTitle;
    private final CategoryAdapter adapter;
    /**
     * Category code to preselect. It is set by lzBindViewHolder and read when the fetched list is
     * filtered.
     */
    private String defaultCategory;

    public CategoryItem(View itemView, ViewHolderListener listener) {
        super(itemView, listener);
        tvTitle = itemView.findViewById(R.id.tv_title);
        recyclerView = itemView.findViewById(R.id.rv_items);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new CategoryAdapter(baseContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(this);
        getCategory();
    }

    /**
     * selected must be non-null, since equals is called on it for each entry.
     */
    private void filterCategory(String selected, List<CategoryEntity> arr){
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<List<CategoryEntity>, List<CategoryEntity>>() {
            // Index of the preselected entry. It is written in the background step and read in
            // onPostExecute to scroll to and report that entry.
            int position = 0;
            @Override
            public List<CategoryEntity> doInBackground(List<CategoryEntity> categoryEntities) {

                int size = categoryEntities.size();
                for (int i = 0; i < size; i++){
                    CategoryEntity entity = categoryEntities.get(i);
                    // The display name is the string looked up from the category code. The image
                    // URL is the service URL, then "auth/", then the icon path.
                    entity.setName(CategoryItem.this.getString(entity.getCategory()));
                    entity.setImage(BasicProvider.getInstance().ServiceUrl +"auth/"+ entity.getIcon());
                    // For codes [A, B, C] with selected B, B is marked and position becomes 1.
                    // With no match, position stays 0 and the first entry is marked.
                    if (selected.equals(entity.getCategory())){
                        entity.setSelected(true);
                        position = i;
                    }
                }
                // select the first category when no other one was selected
                if (size > 0 && position == 0)
                    categoryEntities.get(0).setSelected(true);
                return categoryEntities;
            }

            @Override
            public void onPostExecute(List<CategoryEntity> categoryEntities) {
                // Replaces the adapter list, scrolls to the preselected entry and reports it as
                // the initial choice. An empty list is loaded but nothing is reported.
                if (categoryEntities != null){
                    CategoryItem.this.adapter.reloadItem(categoryEntities);
                    CategoryItem.this.recyclerView.scrollToPosition(position);
                    if (!categoryEntities.isEmpty())
                        CategoryItem.this.sendListener(categoryEntities.get(position));
                }
            }
        }, arr);
    }

    private void getCategory(){
        BookingService.getInstance().getCategories(new ILogicListener<CategoryEntity>(CategoryEntity.class) {
            @Override
            public void success(CategoryEntity entity) {
            }

            @Override
            public void success(List<CategoryEntity> arr) {
                super.success(arr);
                filterCategory(defaultCategory, arr);
            }

            @Override
            public void onError(boolean isNetworkError, String jsonError, String error) {
            }

            @Override
            public boolean skipNetwork() {
                return true;
            }
        });
    }

    @Override
    public void itemClicked(CategoryEntity entity, int position) {
        // The selection moves in the adapter before the tapped entity is reported, so rows redraw
        // with the new choice.
        adapter.itemChecked(position);
        sendListener(entity);
    }

    @Override
    public void lzBindViewHolder(HomeEntity entity) {
        tvTitle.setText(getString(entity.getTitle()));
        defaultCategory = entity.getCode();
    }
}
