/*
 * Outcome of validating one health profile field: either ERROR or SUCCESS.
 */
package com.brivevex.app.ui.feature.lifeStype.health.profile;

enum ErrorCodeHealth {
    ERROR, SUCCESS
}
