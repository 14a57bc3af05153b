package com.brivevex.app.ui.feature.tabmore.object;

import com.brivevex.app.network.model.ApiObj;

import json.Included;
import json.JsonKey;

public class LanguageAPIObj extends ApiObj {
    /**
     * Holds the "data" object of the language-change response.
     */
    @Included
    @JsonKey("data")
    public LanguageObj languageObj;
}
