/*
 * Data object that Gson fills from a response, with the JSON "content" field read into an
 * MMVersion. Everything else comes from BaseDTO.
 */
package com.evrano.mami.dto;

import com.google.gson.annotations.SerializedName;
import com.evrano.mami.model.MMVersion;

public class VersionInfoDto extends BaseDTO {

    private static final long serialVersionUID = 6835840265241424163L;
    @SerializedName("content")
    private MMVersion version;

    public MMVersion getVersion() {
        return version;
    }

    public void setVersion(MMVersion version) {
        this.version = version;
    }
}
