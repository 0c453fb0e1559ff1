/*
 * Two-step parser: HttpClient calls onResponse with the body, then the caller passes a result to
 * parseInto, which casts it to T and calls parse; one instance serves one request.
 */
package com.lorvetor.sdk.base;

import com.lorvetor.sdk.net.ResponseParser;

/**
 * Keeps the body the client hands on and parses it into a result of type T.
 */
public abstract class BaseParser<T extends BaseResult> implements ResponseParser {
    private String response;

    @Override
    public void onResponse(String body) {
        response = body;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void parseInto(BaseResult result) {
        parse((T) result, response);
    }

    protected abstract void parse(T result, String resp);
}
