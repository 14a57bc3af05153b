package place.where.common.utils;

import java.io.File;

import place.where.common.domainmodels.FloorModel;

/**
 * Names of the PNG files that cache a floor's rendered walking path and background; the name
 * changes with the floor's SVG, so a new SVG is rendered again.
 */
public class FileStorageHelper {
    public static boolean isFileExisted(String path) {
        return path != null && new File(path).isFile();
    }

    public static String getFileNameOfFloorPath(FloorModel floorModel) {
        return "path_" + floorModel.getId() + "_" + Math.abs(String.valueOf(floorModel.getSvgLocalPath()).hashCode()) + ".png";
    }

    public static String getFileNameOfFloorBackground(FloorModel floorModel) {
        return "background_" + floorModel.getId() + "_" + Math.abs(String.valueOf(floorModel.getBackgroundLocalPath()).hashCode()) + ".png";
    }
}
