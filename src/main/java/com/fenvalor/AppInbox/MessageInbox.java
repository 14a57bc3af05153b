/*
 * Holds one inbox message as a flat set of string fields plus an array of catalog ids, and
 * converts it to and from JSON with Gson. The snake_case field names are the JSON keys Gson reads
 * and writes, so renaming a field changes the JSON it accepts and produces. A message is filled
 * either by the constructor or by fromJson, and each field can then be read and replaced through
 * its getter and setter. MessageStatus gives numeric codes for read states, while the status field
 * itself is a plain string.
 */
package com.fenvalor.AppInbox;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Arrays;

public class MessageInbox {
    private String item_id;
    private String heading;
    private String content;
    private String status;
    private String image_url;
    private String app_url;
    private String button_app_url_1;
    private String button_app_url_2;
    private String button_label_1;
    private String button_label_2;
    private String template_id;
    private String launch_url;
    private String button_launch_url_1;
    private String button_launch_url_2;
    private String lookup_type;
    private String icon_url;
    private String button;
    /**
     * The array passed in is kept as is, and the getter and setter hand over that same reference,
     * so later changes to its elements show through the message.
     */
    private String[] catalog_ids;
    /**
     * Both timestamps are kept exactly as the strings received and are never parsed.
     */
    private String date_created;
    private String last_updated;
    private String tracking_url;

    /**
     * Parameter order differs from field order: the three launch URLs come before lookupType and
     * templateId, so a positional call must follow this list and not the field list.
     */
    public MessageInbox(String itemId, String heading, String content, String status, String imageUrl, String appUrl,
                        String buttonAppUrl_1, String buttonAppUrl_2, String buttonLabel_1, String buttonLabel_2,
                        String launch_url, String btn_launch_url_1, String btn_launch_url_2,
                        String lookupType, String templateId, String iconUrl, String button, String[] catalogIds,
                        String dateCreated, String lastUpdated, String trackingUrl) {
        // Each camelCase parameter is copied into its snake_case field unchanged, with no
        // validation or defaults, so null arguments leave null fields.
        item_id = itemId;

        this.heading = heading;

        this.content = content;

        this.status = status;

        image_url = imageUrl;

        app_url = appUrl;

        button_app_url_1 = buttonAppUrl_1;

        button_app_url_2 = buttonAppUrl_2;

        button_label_1 = buttonLabel_1;

        button_label_2 = buttonLabel_2;

        template_id = templateId;

        this.launch_url = launch_url;
        button_launch_url_1 = btn_launch_url_1;
        button_launch_url_2 = btn_launch_url_2;

        lookup_type = lookupType;

        icon_url = iconUrl;

        this.button = button;

        catalog_ids = catalogIds;

        date_created = dateCreated;

        last_updated = lastUpdated;

        tracking_url = trackingUrl;
    }

    //region Utils
    public static MessageInbox fromJson(JsonObject jsonObject) {
        // The object is first turned back into text, so a null argument throws before Gson runs;
        // keys that match no field are ignored, and fields with no key stay null.
        return new Gson().fromJson(jsonObject.toString(), MessageInbox.class);
    }

    public static String toJson(MessageInbox params) {
        // Default Gson leaves out null fields, so a message with no image_url gives JSON with no
        // image_url key at all.
        Gson builder = new Gson();
        String json = builder.toJson(params);
        return json;
    }
    //endregion Utils

    //region Getters

    public String getAppUrl() {
        return app_url;
    }

    public String getButton() {
        return button;
    }

    public String getButtonAppUrl1() {
        return button_app_url_1;
    }

    public String getButtonAppUrl2() {
        return button_app_url_2;
    }

    public String getButtonLabel1() {
        return button_label_1;
    }

    public String getButtonLabel2() {
        return button_label_2;
    }

    public String getButtonLaunchUrl1() {
        return button_launch_url_1;
    }

    public String getButtonLaunchUrl2() {
        return button_launch_url_2;
    }

    public String[] getCatalogIds() {
        // Returns the held array itself, not a copy.
        return catalog_ids;
    }

    public String getContent() {
        return content;
    }

    public String getDateCreated() {
        return date_created;
    }

    public String getHeading() {
        return heading;
    }

    public String getIconUrl() {
        return icon_url;
    }

    public String getImageUrl() {
        return image_url;
    }

    public String getItemId() {
        return item_id;
    }

    public String getLastUpdated() {
        return last_updated;
    }

    public String getLaunchUrl() {
        return launch_url;
    }

    public String getLookupType() {
        return lookup_type;
    }

    public String getStatus() {
        return status;
    }

    public String getTemplateId() {
        return template_id;
    }

    public String getTrackingUrl() {
        return tracking_url;
    }
    //endregion

    //region Setters
    public void setAppUrl(String app_url) {
        this.app_url = app_url;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setButtonAppUrl1(String button_app_url_1) {
        this.button_app_url_1 = button_app_url_1;
    }

    public void setButtonAppUrl2(String button_app_url_2) {
        this.button_app_url_2 = button_app_url_2;
    }

    public void setButtonLabel1(String button_label_1) {
        this.button_label_1 = button_label_1;
    }

    public void setButtonLabel2(String button_label_2) {
        this.button_label_2 = button_label_2;
    }

    public void setButtonLaunchUrl1(String button_launch_url_1) {
        this.button_launch_url_1 = button_launch_url_1;
    }

    public void setButtonLaunchUrl2(String button_launch_url_2) {
        this.button_launch_url_2 = button_launch_url_2;
    }

    public void setCatalogIds(String[] catalog_ids) {
        // Stores the caller's array reference, so later changes the caller makes to its elements
        // appear in this message.
        this.catalog_ids = catalog_ids;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDateCreated(String date_created) {
        this.date_created = date_created;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setIconUrl(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setImageUrl(String image_url) {
        this.image_url = image_url;
    }

    public void setItemId(String item_id) {
        this.item_id = item_id;
    }

    public void setLastUpdated(String last_updated) {
        this.last_updated = last_updated;
    }

    public void setLaunchUrl(String launch_url) {
        this.launch_url = launch_url;
    }

    public void setLookupType(String lookup_type) {
        this.lookup_type = lookup_type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTemplateId(String template_id) {
        this.template_id = template_id;
    }

    public void setTrackingUrl(String tracking_url) {
        this.tracking_url = tracking_url;
    }
    //endregion

    @Override
    public String toString() {
        // Every field is printed in quotes except catalog_ids, which Arrays.toString prints
        // element by element, for example [3, 9], or as null when the array is null.
        return "MessageInbox{" +
                "item_id='" + item_id + '\'' +
                ", heading='" + heading + '\'' +
                ", content='" + content + '\'' +
                ", status='" + status + '\'' +
                ", image_url='" + image_url + '\'' +
                ", app_url='" + app_url + '\'' +
                ", button_app_url_1='" + button_app_url_1 + '\'' +
                ", button_app_url_2='" + button_app_url_2 + '\'' +
                ", button_label_1='" + button_label_1 + '\'' +
                ", button_label_2='" + button_label_2 + '\'' +
                ", template_id='" + template_id + '\'' +
                ", launch_url='" + launch_url + '\'' +
                ", button_launch_url_1='" + button_launch_url_1 + '\'' +
                ", button_launch_url_2='" + button_launch_url_2 + '\'' +
                ", lookup_type='" + lookup_type + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", button='" + button + '\'' +
                ", catalog_ids=" + Arrays.toString(catalog_ids) +
                ", date_created='" + date_created + '\'' +
                ", last_updated='" + last_updated + '\'' +
                ", tracking_url='" + tracking_url + '\'' +
                '}';
    }

    /**
     * Codes start at 1, so getValue differs from ordinal(): READ has value 2 but ordinal 1. Stored
     * or compared status codes must use getValue.
     */
    public enum MessageStatus {
        UNREAD(1),
        READ(2),
        DELETE(3);

        private final int value;

        private MessageStatus(int i) {
            value = i;
        }

        public int getValue() {
            return value;
        }
    }
}
