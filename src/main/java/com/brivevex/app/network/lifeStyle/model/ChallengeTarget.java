/*
 * Gson model of one target inside a challenge, which also holds state built on the device: upload
 * eligibility, a completion flag, images picked for upload and images already sent. Several
 * getters create their list on first use, so callers get a list they can add to rather than null.
 * getVoucherEn and getVoucherVi walk the parsed vouchers and join each one's localized name with
 * its coin name into one display string. Targets can nest through targetChildren.
 */
package com.brivevex.app.network.lifeStyle.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChallengeTarget {
    @SerializedName("challenge_id")
    @Expose
    private Integer challengeId;
    @SerializedName("count")
    @Expose
    private Integer count;
    @SerializedName("duration")
    @Expose
    private Integer duration;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("min_point")
    @Expose
    private Integer minPoint;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("target")
    @Expose
    private String target;
    @SerializedName("title")
    @Expose
    private String title;

    private Boolean uploadable;

    private boolean completeChallenge = false;

    @Expose
    @SerializedName("vouchers")
    private ArrayList<TargetVoucher> vouchers;

    /**
     * A target can hold child targets of the same type, so callers walking it may need to recurse.
     */
    @Expose
    @SerializedName("target_children")
    private ArrayList<ChallengeTarget> targetChildren;

    private ArrayList<UploadedImage> uploadedImages;

    private ArrayList<ChallengeImage> sentImageUrls;

    /**
     * Computed once, on the first call: true only when target is exactly "upload_image" and count
     * is non-null. The result is cached in uploadable, so changing target or count through their
     * setters afterwards does not change the answer.
     */
    public boolean canUploadImages() {
        if (uploadable == null) uploadable = "upload_image".equals(target) && count != null;
        return uploadable;
    }

    public Integer getChallengeId() {
        return challengeId;
    }

    public Integer getCount() {
        return count;
    }

    public Integer getDuration() {
        return duration;
    }

    public Integer getId() {
        return id;
    }

    public Integer getMinPoint() {
        return minPoint;
    }

    /**
     * Creates the list on first call and keeps it, so anything a caller adds to the returned list
     * stays on this target.
     */
    public ArrayList<ChallengeImage> getSentImageUrls() {
        if (sentImageUrls == null) sentImageUrls = new ArrayList<>();

        return sentImageUrls;
    }

    public String getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    /**
     * Returns an empty list instead of null when the JSON had no "target_children", so callers can
     * loop over it without a null check.
     */
    public ArrayList<ChallengeTarget> getTargetChildren() {
        if (targetChildren == null) targetChildren = new ArrayList<>();
        return targetChildren;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Callers must expect null at index 0 of a list made here. setUploadedImages replaces the list
     * as given, with no placeholder added.
     */
    public ArrayList<UploadedImage> getUploadedImages() {
        if (uploadedImages == null) {
            uploadedImages = new ArrayList<>();
            // Leading null entry as a placeholder
            uploadedImages.add(null);
        }
        return uploadedImages;
    }

    /**
     * Joins the English voucher names and coin names in list order, with a separator after every
     * appended part except the final part from the last voucher. Example: names A and B, no coins, gives
     * "A, B". Returns null when there are no vouchers or nothing was appended.
     */
    public String getVoucherEn() {

        // Covers both null and empty vouchers, each of which returns null.
        if (vouchers != null && vouchers.size() > 0) {

            StringBuilder allVoucher = new StringBuilder("");
            for (int i = 0; i < vouchers.size(); i++) {
                TargetVoucher targetVoucher = vouchers.get(i);

                // Empty names are skipped just like null ones, so a voucher with only a coin name
                // adds only that coin name.
                if (targetVoucher.getVoucherNameEn() != null && !targetVoucher.getVoucherNameEn().isEmpty()) {
                    allVoucher.append(targetVoucher.getVoucherNameEn());
                    // A separator follows the name when more vouchers come after it or when this
                    // voucher's coin name will be appended next. Example: with one voucher, name
                    // "A" and coin "C", "A, " and then "C" give "A, C".
                    if (i < vouchers.size() - 1 || (targetVoucher.getCoinName() != null && !targetVoucher.getCoinName().isEmpty())) allVoucher.append(", ");
                }

                if (targetVoucher.getCoinName() != null && !targetVoucher.getCoinName().isEmpty()) {
                    allVoucher.append(targetVoucher.getCoinName());
                    // A coin name gets a separator only when it is not from the last voucher.
                    if (i < vouchers.size() - 1) allVoucher.append(", ");
                }

            }

            // Reached when every voucher had neither a name nor a coin name, so callers get null
            // instead of "".
            if (allVoucher.toString().isEmpty()) return null;

            return allVoucher.toString();
        }

        return null;
    }

    /**
     * Builds the same joined string as getVoucherEn but from the Vietnamese names. Example:
     * vouchers ("X", no coin) and ("Y", coin "Z") give "X, Y, Z". It returns null for null or
     * empty vouchers and when nothing is appended.
     */
    public String getVoucherVi() {

        if (vouchers != null && vouchers.size() > 0) {

            StringBuilder allVoucher = new StringBuilder("");
            for (int i = 0; i < vouchers.size(); i++) {
                TargetVoucher targetVoucher = vouchers.get(i);

                if (targetVoucher.getVoucherNameVi() != null && !targetVoucher.getVoucherNameVi().isEmpty()) {
                    allVoucher.append(targetVoucher.getVoucherNameVi());
                    // Same separator rule as the English version: a separator is added when
                    // another voucher follows or when this voucher's coin name comes next.
                    if (i < vouchers.size() - 1 || (targetVoucher.getCoinName() != null && !targetVoucher.getCoinName().isEmpty())) allVoucher.append(", ");
                }

                if (targetVoucher.getCoinName() != null && !targetVoucher.getCoinName().isEmpty()) {
                    allVoucher.append(targetVoucher.getCoinName());
                    if (i < vouchers.size() - 1) allVoucher.append(", ");
                }

            }

            if (allVoucher.toString().isEmpty()) return null;

            return allVoucher.toString();
        }

        return null;
    }

    public ArrayList<TargetVoucher> getVouchers() {
        return vouchers;
    }

    public boolean isCompleteChallenge() {
        return completeChallenge;
    }

    public void setChallengeId(Integer challengeId) {
        this.challengeId = challengeId;
    }

    public void setCompleteChallenge(boolean completeChallenge) {
        this.completeChallenge = completeChallenge;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMinPoint(Integer minPoint) {
        this.minPoint = minPoint;
    }

    public void setSentImageUrls(ArrayList<ChallengeImage> sentImageUrls) {
        this.sentImageUrls = sentImageUrls;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTargetChildren(ArrayList<ChallengeTarget> targetChildren) {
        this.targetChildren = targetChildren;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUploadedImages(ArrayList<UploadedImage> uploadedImages) {
        this.uploadedImages = uploadedImages;
    }

    public void setVouchers(ArrayList<TargetVoucher> vouchers) {
        this.vouchers = vouchers;
    }
}
