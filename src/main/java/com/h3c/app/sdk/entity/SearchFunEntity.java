package com.h3c.app.sdk.entity;

import java.util.List;

/**
 * Exposes a return code, a message and a list of FunctionData entries as public fields, with no
 * accessors or copy logic.
 */
public class SearchFunEntity extends CallResultEntity {
    public int retCode;
    public String message;
    public List<FunctionData> data ;
    public class FunctionData extends CallResultEntity {
        public String searchKey;
        public int abilityId;
        public String abilityName;
        public int id;
        public int suggestId;
        public int isSuggest;
    }
}
