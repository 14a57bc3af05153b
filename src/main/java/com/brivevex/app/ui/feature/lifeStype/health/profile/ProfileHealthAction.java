/*
 * Events for the health profile screen. ValidateFields pairs a field with its validation outcome,
 * and UpdateInfoSuccess carries no data.
 */
package com.brivevex.app.ui.feature.lifeStype.health.profile;

public abstract class ProfileHealthAction {

    public static class ValidateFields extends ProfileHealthAction {

        public final FieldProfile field;
        public final ErrorCodeHealth errorCode;

        public ValidateFields(FieldProfile field, ErrorCodeHealth errorCode) {
            this.field = field;
            this.errorCode = errorCode;
        }
    }

    public static class UpdateInfoSuccess extends ProfileHealthAction {

    }

    public static class ResultUpdateSuccess extends ProfileHealthAction{
        /**
         * Mutable and without a constructor, so it stays 0 unless the creator assigns it.
         */
        public int updatedRows;
    }
}
