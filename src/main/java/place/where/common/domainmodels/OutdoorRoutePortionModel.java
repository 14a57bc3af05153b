/*
 * One leg of an outdoor route between two original nodes, with a type, colour and transport mode
 * fixed when the object is built. Type and colour come from the start node. Transport mode comes
 * from both ends as the constructor sets out.
 */
package place.where.common.domainmodels;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class OutdoorRoutePortionModel {
    private OutdoorNodeModel mOriginalStartNode;
    private OutdoorNodeModel mOriginalEndNode;

    private int transportMode;
    private int nodeType; // this value will be copied from start node value

    private String nodeColor;

    private float bearing;

    private List<OutdoorNodeModel> mLocatedOutdoorNodeModelList;
    private OutdoorNodeModel       mLocatedEndNode;

    /**
     * Both nodes must be non-null: the constructor reads the start node's type, colour and mode,
     * and may read the end node's mode, so a null throws NullPointerException.
     */
    public OutdoorRoutePortionModel(OutdoorNodeModel originalStartNode, OutdoorNodeModel originalEndNode) {
        this.mOriginalStartNode = originalStartNode;
        this.mOriginalEndNode = originalEndNode;

        this.nodeType = this.mOriginalStartNode.getNodeType();

        this.nodeColor = this.mOriginalStartNode.getNodeColor();


        // transport mode 1 on either end applies to the whole portion
        if (1 == this.mOriginalStartNode.getTransportMode() ||
                1 == this.mOriginalEndNode.getTransportMode()) {
            this.transportMode = 1;
        } else {
            // Only reached when neither end has mode 1. Then the start node's mode wins and the
            // end node's is ignored: start 2 and end 3 give 2, while start 2 and end 1 give 1.
            this.transportMode = this.mOriginalStartNode.getTransportMode();
        }
    }
}
