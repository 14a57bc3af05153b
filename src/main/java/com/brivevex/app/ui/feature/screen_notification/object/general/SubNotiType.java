/*
 * Gson model of the nested sub_noti_type object of a general notification: game and campaign
 * identifiers, a source URL, a landing-page flag, a package name and a schema string. Every field
 * is private and read through a getter. The setters overwrite a value without any check. Three
 * constants list the campaign type strings that callers can compare against getCampaignType.
 * Nothing in the class maps or validates these values, so the data is kept exactly as Gson read
 * it.
 */
package com.brivevex.app.ui.feature.screen_notification.object.general;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubNotiType {
    /**
     * The field name keeps the spelling of the JSON key game_laucher.
     */
    @SerializedName("game_laucher")
    @Expose
    private int gameLaucher;

    @SerializedName("game_type")
    @Expose
    private int gameType;

    @SerializedName("campaign_type")
    @Expose
    private String campaignType; //event /luckydraw /quizgame

    @SerializedName("source_url")
    @Expose
    private String sourceUrl;

    @SerializedName("campaign_id")
    @Expose
    private int campaignId;

    /**
     * Read from the integer key is_lp and stored without interpretation. Any meaning of its values
     * is left to the code that reads it.
     */
    @SerializedName("is_lp")
    @Expose
    private int isLandingPage;

    @SerializedName("package_name")
    @Expose
    private String packageName;

    @SerializedName("schema")
    @Expose
    private String schema;


    /**
     * These match the values noted beside campaignType. The class never compares campaignType with
     * them, so any other string from the JSON is kept unchanged.
     */
    public static final String EVENT = "event";
    public static final String LUCKY_DRAW = "luckydraw";
    public static final String QUIZ_GAME = "quizgame";


    /**
     * Plain accessors follow. Setters replace a value without validation, and getters return
     * whatever Gson or a setter last stored.
     */
    public int getCampaignId() {
        return campaignId;
    }

    public String getCampaignType() {
        return campaignType;
    }

    public int getGameLaucher() {
        return gameLaucher;
    }

    public int getGameType() {
        return gameType;
    }

    public int getIsLandingPage() {
        return isLandingPage;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSchema() {
        return schema;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public void setCampaignId(int campaignId) {
        this.campaignId = campaignId;
    }

    public void setCampaignType(String campaignType) {
        this.campaignType = campaignType;
    }

    public void setGameLaucher(int gameLaucher) {
        this.gameLaucher = gameLaucher;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setIsLandingPage(int isLandingPage) {
        this.isLandingPage = isLandingPage;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSchema(String schema) {
        this.schema = schema;
    }

    public void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }
}
