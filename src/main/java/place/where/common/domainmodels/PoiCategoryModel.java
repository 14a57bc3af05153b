/*
 * Groups points of interest under a category with an icon resource, a type code, a count and a
 * floor. Each value is set and read through plain accessors.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PoiCategoryModel {
    int resIcon;
    String category;
    int categoryType;
    /**
     * Stored apart from poiModelList; no setter here recomputes it from the list's size, so the
     * two can differ.
     */
    int numberOfPois;
    List<PoiModel> poiModelList;
    /**
     * Private, unlike the package-visible fields above, so other classes in this package reach it
     * only through its accessors.
     */
    private FloorModel floorModel;

    public String getCategory() {
        return category;
    }

    public int getCategoryType() {
        return categoryType;
    }

    public FloorModel getFloorModel() {
        return floorModel;
    }

    public int getNumberOfPois() {
        return numberOfPois;
    }

    public List<PoiModel> getPoiModelList() {
        return poiModelList;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public void setFloorModel(FloorModel floorModel) {
        this.floorModel = floorModel;
    }

    public void setNumberOfPois(int numberOfPois) {
        this.numberOfPois = numberOfPois;
    }

    public void setPoiModelList(List<PoiModel> poiModelList) {
        this.poiModelList = poiModelList;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }
}
