/*
 * Holds one leg of an indoor route: two original end nodes fixed at construction, plus a list of
 * located nodes and a located end node filled in afterwards. Callers add located nodes one at a
 * time and set distance, original distance and bearing through setters.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class IndoorRoutePortionModel {
    private IndoorNodeModel mOriginalStartNode;
    private IndoorNodeModel mOriginalEndNode;

    private double distance;
    private float  bearing;

    private double originalDistance;

    /**
     * Created in the constructor, so it is never null; it starts empty and keeps nodes in the
     * order they are added.
     */
    private List<IndoorNodeModel> mLocatedIndoorNodeModelList;
    private IndoorNodeModel mLocatedEndNode;

    public IndoorRoutePortionModel(IndoorNodeModel originalStartNode, IndoorNodeModel originalEndNode) {
        this.mOriginalStartNode = originalStartNode;
        this.mOriginalEndNode = originalEndNode;

        mLocatedIndoorNodeModelList = new ArrayList<IndoorNodeModel>();
    }

    public void addToLocatedNodeModelList(IndoorNodeModel locatedNodeModel){
        mLocatedIndoorNodeModelList.add(locatedNodeModel);
    }

    public void setLocatedEndNode(IndoorNodeModel mLocatedEndNode) {
        this.mLocatedEndNode = mLocatedEndNode;
    }

    public void setDistance(double distance){
        this.distance = distance;
    }

    public void setBearing(float bearing) {
        this.bearing = bearing;
    }

    public void setOriginalDistance(double distance){
        this.originalDistance = distance;
    }

    public float getBearing() {
        return bearing;
    }

    /**
     * Returns the live list rather than a copy, so changes a caller makes to it show up in this
     * portion.
     */
    public List<IndoorNodeModel> getLocatedNodeModelList() {
        return mLocatedIndoorNodeModelList;
    }
}
