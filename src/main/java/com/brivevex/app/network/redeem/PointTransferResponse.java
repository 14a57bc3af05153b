/*
 * Empty response type with no fields, methods or behaviour of its own.
 */
package com.brivevex.app.network.redeem;

public class PointTransferResponse {
}
