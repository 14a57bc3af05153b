/*
 * An empty subclass, so error replies parse into exactly ApiObj's fields and checks.
 */
package com.brivevex.app.network.model;

public class ApiErrorObj extends ApiObj {
}
