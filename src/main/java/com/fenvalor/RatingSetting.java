/*
 * Holds a rating widget's settings, which are read from JSON through GsonHelper and written back
 * with Gson, and turns them into lists of view ids and drawable ids. The type field picks the
 * views: "textEmoji" uses the text1 to text5 views and any other type uses star1 to star5.
 * getIconResource only resolves icons for the "systemIcon" type. A 1-based position splits the
 * stars into a selected set and an unselected set, while scale sets how many views are active.
 */
package com.fenvalor;

import android.text.TextUtils;

import com.google.gson.Gson;


import java.util.ArrayList;

public class RatingSetting {
    private String selectedIcon;
    private String unselectedIcon;
    private int scale;
    private String type;
    private ArrayList<String> ratingText;

    public static RatingSetting fromJson(String json) {
        return GsonHelper.fromJson(RatingSetting.class, json);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    /**
     * Returns the fixed values 8 to 12 on every call, whatever the settings hold, and builds a new
     * list each time.
     */
    public ArrayList<Integer> getListIdentifier() {
        ArrayList<Integer> listIdentifier = new ArrayList<>();
        listIdentifier.add(8);
        listIdentifier.add(9);
        listIdentifier.add(10);
        listIdentifier.add(11);
        listIdentifier.add(12);
        return listIdentifier;
    }

    /**
     * Maps an icon name such as "Star.Selected" to a drawable id, but only when type is
     * "systemIcon". For any other type, or for an unknown name, it returns 0. A null iconName with
     * the systemIcon type throws NullPointerException in the string switch.
     */
    public int getIconResource(String iconName) {
        if (!TextUtils.equals(type, "systemIcon")) return 0;
        switch (iconName) {
            case "Star.Selected":
                return R.drawable.star_selected;
            case "Star.Unselected":
                return R.drawable.star_unselected;
            case "StarBorder.Selected":
                return R.drawable.star_border_selected;
            case "StarBorder.Unselected":
                return R.drawable.star_border_unselected;
            case "Favorite.Selected":
                return R.drawable.favorite_selected;
            case "Favorite.Unselected":
                return R.drawable.favorite_unselected;
            case "FavoriteBorder.Selected":
                return R.drawable.favorite_border_selected;
            case "FavoriteBorder.Unselected":
                return R.drawable.favorite_border_unselected;
        }
        return 0;
    }

    /**
     * For textEmoji only the single text view at the chosen position counts as selected. For other
     * types the stars from star1 up to the position are selected, so position 3 gives star1, star2
     * and star3. A position outside 1 to 5 yields an empty list, and a null position throws when
     * it is unboxed for comparison.
     */
    public ArrayList<Integer> getListResourceSelected(Integer position) {
        ArrayList<Integer> listResource = new ArrayList<>();
        if(TextUtils.equals(type,"textEmoji")) {
            if(position == 1) {
                listResource.add(R.id.text1);
            } else if(position == 2) {
                listResource.add(R.id.text2);
            } else if(position == 3) {
                listResource.add(R.id.text3);
            } else if(position == 4) {
                listResource.add(R.id.text4);
            } else if(position == 5) {
                listResource.add(R.id.text5);
            }
            return listResource;
        }
        // Any type other than textEmoji reaches this point, including a null type, since
        // TextUtils.equals returns false for it.
        if (position == 1) {
            listResource.add(R.id.star1);
        } else if (position == 2) {
            listResource.add(R.id.star1);
            listResource.add(R.id.star2);
        } else if (position == 3) {
            listResource.add(R.id.star1);
            listResource.add(R.id.star2);
            listResource.add(R.id.star3);
        } else if (position == 4) {
            listResource.add(R.id.star1);
            listResource.add(R.id.star2);
            listResource.add(R.id.star3);
            listResource.add(R.id.star4);
        } else if (position == 5) {
            listResource.add(R.id.star1);
            listResource.add(R.id.star2);
            listResource.add(R.id.star3);
            listResource.add(R.id.star4);
            listResource.add(R.id.star5);
        }
        return listResource;
    }

    /**
     * Returns the stars that getListResourceSelected leaves out: position 2 gives star3, star4 and
     * star5. Position 5, or any value outside 1 to 4, gives an empty list. The textEmoji type has
     * no unselected views, so it returns an empty list at once.
     */
    public ArrayList<Integer> getListResourceUnSelected(Integer position) {
        ArrayList<Integer> listResource = new ArrayList<>();
        if(TextUtils.equals(type,"textEmoji")) {
            return listResource;
        }
        if (position == 1) {
            listResource.add(R.id.star2);
            listResource.add(R.id.star3);
            listResource.add(R.id.star4);
            listResource.add(R.id.star5);
        } else if (position == 2) {
            listResource.add(R.id.star3);
            listResource.add(R.id.star4);
            listResource.add(R.id.star5);
        } else if (position == 3) {
            listResource.add(R.id.star4);
            listResource.add(R.id.star5);
        } else if (position == 4) {
            listResource.add(R.id.star5);
        }
        return listResource;
    }

    /**
     * Lists the views to show for the configured scale, counting from the first: scale 4 gives
     * text1 to text4 for textEmoji, or star1 to star4 for other types. A scale outside 1 to 5,
     * including the field's default of 0, leaves the list empty.
     */
    public ArrayList<Integer> getListResourceActive() {
        ArrayList<Integer> listResource = new ArrayList<>();
        if(TextUtils.equals(type,"textEmoji")) {
            if(scale == 1) {
                listResource.add(R.id.text1);
            } else if(scale == 2) {
                listResource.add(R.id.text1);
                listResource.add(R.id.text2);
            } else if(scale == 3) {
                listResource.add(R.id.text1);
                listResource.add(R.id.text2);
                listResource.add(R.id.text3);
            } else if(scale == 4) {
                listResource.add(R.id.text1);
                listResource.add(R.id.text2);
                listResource.add(R.id.text3);
                listResource.add(R.id.text4);
            } else if(scale == 5) {
                listResource.add(R.id.text1);
                listResource.add(R.id.text2);
                listResource.add(R.id.text3);
                listResource.add(R.id.text4);
                listResource.add(R.id.text5);
            }
            return listResource;
        }
        if (scale == 1) {
            listResource.add(R.id.star1);
        } else if (scale == 2) {
            listResource.add(R.id.star1);
            listResource.add(R.id.star2);
        } else if (scale == 3) {
            listResource.add(R.id.star1);
            listResource.add(R.id.star2);
            listResource.add(R.id.star3);
        } else if (scale == 4) {
            listResource.add(R.id.star1);
            listResource.add(R.id.star2);
            listResource.add(R.id.star3);
            listResource.add(R.id.star4);
        } else if (scale == 5) {
            listResource.add(R.id.star1);
            listResource.add(R.id.star2);
            listResource.add(R.id.star3);
            listResource.add(R.id.star4);
            listResource.add(R.id.star5);
        }
        return listResource;
    }

    public void setSelectedIcon(String selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    public void setUnselectedIcon(String unselectedIcon) {
        this.unselectedIcon = unselectedIcon;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRatingText(ArrayList<String> ratingText) {
        this.ratingText = ratingText;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getUnselectedIcon() {
        return unselectedIcon;
    }

    public int getScale() {
        return scale;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getRatingText() {
        return ratingText;
    }
}
