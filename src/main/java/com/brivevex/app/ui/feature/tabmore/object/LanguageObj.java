package com.brivevex.app.ui.feature.tabmore.object;

import json.Included;
import json.JsonKey;

public class LanguageObj {
    /**
     * Raw value of the "lang" key, kept as the server sends it.
     */
    @Included
    @JsonKey("lang")
    public String lang;
}
