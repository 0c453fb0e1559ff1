/*
 * Callbacks used in order: onResponse with the body, then parseInto a result.
 */
package com.lorvetor.sdk.net;

import com.lorvetor.sdk.base.BaseResult;

public interface ResponseParser {
    void onResponse(String body);

    void parseInto(BaseResult result);
}
