package vn.obranix.sdk.booking.entity;

/**
 * Order settings of a partner (PartnerInfo.orderInfo); the SDK reads none of its values.
 */
public class PrimaryOrder {
}
