package com.brivevex.app.ui.feature.screen_notification.object.general;

import ef.a_2;
import ef.c_2;

/**
 * Campaign and game settings of a notification. The int fields default to 0 and the String fields
 * to null.
 */
public class SubNotiType {
    @c_2("game_laucher")
    @a_2
    private int gameLaucher;

    @c_2("game_type")
    @a_2
    private int gameType;

    /**
     * Holds one of EVENT, LUCKY_DRAW or QUIZ_GAME. It may also be null, so compare as
     * EVENT.equals(getCampaignType()) to avoid a NullPointerException.
     */
    @c_2("campaign_type")
    @a_2
    private String campaignType; //event /luckydraw /quizgame

    @c_2("source_url")
    @a_2
    private String sourceUrl;

    @c_2("campaign_id")
    @a_2
    private int campaignId;

    /**
     * An int flag, not a boolean, with 0 as its unset value.
     */
    @c_2("is_lp")
    @a_2
    private int isLandingPage;

    @c_2("package_name")
    @a_2
    private String packageName;

    @c_2("schema")
    @a_2
    private String schema;


    /**
     * These must match the campaignType strings exactly, case included.
     */
    public static final String EVENT = "event";
    public static final String LUCKY_DRAW = "luckydraw";
    public static final String QUIZ_GAME = "quizgame";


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
