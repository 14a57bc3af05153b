/*
 * Groups points of interest by facility type, with a count, icon resource, floor and a sort rank.
 * It implements raw Comparable, so lists of facilities sort by rank ascending.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PoiFacilityModel implements Comparable {
    String facilityType;
    /**
     * Kept separately from poiModelList, so setting the list does not update this count.
     */
    int numberOfPois;
    List<PoiModel> poiModelList;
    int resIcon;
    private FloorModel floorModel;

    /**
     * Defaults to 1000, so a facility whose rank is never set sorts after any facility ranked
     * below 1000.
     */
    private int rank = 1000;

    /**
     * Returns only the sign of the rank difference: rank 3 against 1000 gives -1, so rank 3 sorts
     * first, and equal ranks give 0. Passing any object that is not a PoiFacilityModel throws
     * ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
        PoiFacilityModel otherFacilityModel = (PoiFacilityModel) o;
        if (this.rank - otherFacilityModel.rank > 0) return 1;
        else if (this.rank - otherFacilityModel.rank == 0) return 0;
        else return -1;
    }

    public String getFacilityType() {
        return facilityType;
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

    public int getRank() {
        return rank;
    }

    public int getResIcon() {
        return resIcon;
    }

    public void setFacilityType(String facilityType) {
        this.facilityType = facilityType;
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

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setResIcon(int resIcon) {
        this.resIcon = resIcon;
    }
}
