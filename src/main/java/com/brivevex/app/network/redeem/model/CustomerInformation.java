/*
 * Read-only holder for a customer's points balance and expiry, id, name, email and national id. It
 * declares only getters, with no constructor or setters, so each field keeps its Java default (0
 * or null) unless it is set outside these methods.
 */
package com.brivevex.app.network.redeem.model;

public class CustomerInformation {
    private int pointsBalance;
    private int customerId;
    /**
     * Validity is kept as text rather than a boolean, so callers must compare the string
     * themselves.
     */
    private String isValid;
    private String fullName;
    private String email;
    private String nationalId;
    private String pointsExpiryDate;

    public int getPointsBalance() {
        return pointsBalance;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getIsValid() {
        return isValid;
    }

    public String getFullName() {
        return fullName;
    }

    public String getEmail() {
        return email;
    }

    public String getNationalId() {
        return nationalId;
    }

    public String getPointsExpiryDate() {
        return pointsExpiryDate;
    }
}
