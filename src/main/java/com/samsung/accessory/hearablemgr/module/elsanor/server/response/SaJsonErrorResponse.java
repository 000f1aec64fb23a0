package com.samsung.accessory.hearablemgr.module.elsanor.server.response;

import app.annotation.NameAlias;

/**
 * Each field stays null when its key is missing from the error body.
 */
public class SaJsonErrorResponse {

    @NameAlias("error")
    public String error = null;

    @NameAlias("error_code")
    public String errorCode = null;

    @NameAlias("error_description")
    public String errorDescription = null;
}
