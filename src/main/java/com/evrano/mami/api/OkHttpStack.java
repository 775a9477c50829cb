/*
 * Carries each Volley request over OkHttp 2 and rebuilds the answer as an Apache HttpResponse that
 * Volley's network layer can read. performRequest first sets the timeouts on a per-call client
 * copy and merges the headers. It then asks createBody for the body and picks the HTTP method from
 * whether a body exists. The answer's status line, streamed body and every header are copied
 * across, so the body is read later from the entity, not here. Only the base client lives in a
 * field; nothing else is kept between calls.
 */
package com.evrano.mami.api;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpStack;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Volley's HttpStack over OkHttp 2. A MultiPartRequest goes out as multipart/form-data (its
 * signed fields and string uploads as text parts, each file as a file part); any other request
 * sends its own body.
 */
public class OkHttpStack implements HttpStack {

    /**
     * Indexed by Volley's Request.Method values.
     */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE", "PATCH"};

    /**
     * Never configured directly: every call works on a clone of it and leaves its settings as they
     * are.
     */
    private final OkHttpClient mClient = new OkHttpClient();

    @Override
    public HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError {
        // A copy per request, so that each runs with its own timeout.
        OkHttpClient client = mClient.clone();
        // The one Volley timeout bounds connecting, reading and writing separately, so a whole
        // call may run longer than timeoutMs.
        int timeoutMs = request.getTimeoutMs();
        client.setConnectTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        client.setReadTimeout(timeoutMs, TimeUnit.MILLISECONDS);
        client.setWriteTimeout(timeoutMs, TimeUnit.MILLISECONDS);

        com.squareup.okhttp.Request.Builder builder = new com.squareup.okhttp.Request.Builder()
                .url(request.getUrl());
        // Copied so the request's own map is not changed. additionalHeaders go in last and win on
        // a shared name, and builder.header replaces rather than adds.
        Map<String, String> headers = new HashMap<String, String>(request.getHeaders());
        headers.putAll(additionalHeaders);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }

        RequestBody body = createBody(request);
        int method = request.getMethod();
        // Volley's legacy method value (-1) has no slot in METHODS. It becomes POST when a body
        // exists and GET otherwise, so a MultiPartRequest, which always has a body, goes as POST.
        if (method == Request.Method.DEPRECATED_GET_OR_POST) {
            method = body == null ? Request.Method.GET : Request.Method.POST;
        }
        // OkHttp refuses POST, PUT and PATCH without a body, so a missing one is sent as zero
        // bytes. For the other methods any body the request carries is not sent.
        if (method == Request.Method.POST || method == Request.Method.PUT || method == Request.Method.PATCH) {
            builder.method(METHODS[method], body != null ? body : RequestBody.create(null, new byte[0]));
        } else {
            builder.method(METHODS[method], null);
        }

        Response okResponse = client.newCall(builder.build()).execute();
        // HTTP/1.0 answers keep version 1.0; every other protocol OkHttp reports, HTTP/2 included,
        // is labelled 1.1 for Volley.
        BasicHttpResponse response = new BasicHttpResponse(new BasicStatusLine(
                new ProtocolVersion("HTTP", 1, okResponse.protocol() == Protocol.HTTP_1_0 ? 0 : 1),
                okResponse.code(), okResponse.message()));
        ResponseBody responseBody = okResponse.body();
        BasicHttpEntity entity = new BasicHttpEntity();
        // The body stream stays open and Volley reads it after this method returns. The length is
        // -1 when the server gave none.
        entity.setContent(responseBody.byteStream());
        entity.setContentLength(responseBody.contentLength());
        entity.setContentEncoding(okResponse.header("Content-Encoding"));
        if (responseBody.contentType() != null) {
            entity.setContentType(responseBody.contentType().toString());
        }
        response.setEntity(entity);
        Headers responseHeaders = okResponse.headers();
        // Headers are copied by index, so repeated names such as several Set-Cookie lines all
        // reach the response.
        for (int i = 0; i < responseHeaders.size(); i++) {
            response.addHeader(responseHeaders.name(i), responseHeaders.value(i));
        }
        return response;
    }

    private static RequestBody createBody(Request<?> request) throws AuthFailureError {
        // Parts go in the order signed fields, string uploads, files; within each group the map's
        // iteration order decides. With no parts at all, OkHttp's build throws.
        if (request instanceof MultiPartRequest) {
            MultiPartRequest multiPart = (MultiPartRequest) request;
            MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Map.Entry<String, String> field : multiPart.getParams().entrySet()) {
                builder.addFormDataPart(field.getKey(), field.getValue());
            }
            for (Map.Entry<String, String> field : multiPart.getStringUploads().entrySet()) {
                builder.addFormDataPart(field.getKey(), field.getValue());
            }
            for (Map.Entry<String, File> file : multiPart.getFileUploads().entrySet()) {
                // The part's file name is the file's own name and its type is always
                // application/octet-stream. The file is read only when the body is written.
                builder.addFormDataPart(file.getKey(), file.getValue().getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file.getValue()));
            }
            return builder.build();
        }
        // A null body makes performRequest choose GET for the legacy method, or send an empty body
        // for POST, PUT and PATCH.
        byte[] body = request.getBody();
        return body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }
}
