/*
 * A hook that execute2 runs once per request to add params and fill the JSON body.
 */
package com.branodor.hospital.base.net;

import java.util.HashMap;

public abstract class ParamsBuilder {
    protected abstract void onBuildParams(HashMap<String, String> params, final JsonParams jsonParams);
}
