/*
 * Maps each push template name to an enum constant: toString returns the name the constant was
 * built with, and fromString converts a name back to its constant.
 */
package com.fenvalor.PushTemplate;

public enum TemplateType {
    BASIC("stylized_basic"),
    CAROUSEL("carousel"),
    RATING("rating"),
    TIMER("timer"),
    ZERO_BEZEL("zero_bezel");

    private final String templateType;

    TemplateType(String template) {
        this.templateType = template;
    }

    /**
     * Unknown text returns null, and a null argument throws NullPointerException from the string
     * switch.
     */
    public static TemplateType fromString(String text) {
        switch (text) {
            case "stylized_basic":
                return TemplateType.BASIC;
            case "carousel":
                return TemplateType.CAROUSEL;
            case "rating":
                return TemplateType.RATING;
            case "timer":
                return TemplateType.TIMER;
            case "zero_bezel":
                return TemplateType.ZERO_BEZEL;
        }
        return null;
    }

    @Override
    public String toString() {
        return templateType;
    }
}
