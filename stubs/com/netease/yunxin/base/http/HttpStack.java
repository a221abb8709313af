// Stand-in for yunxin base.http.HttpStack: a plain HTTP POST through java.net.HttpURLConnection.
package com.netease.yunxin.base.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpStack {
    public static HttpStackResponse doPost(String url, Map<String, String> headers, byte[] body, int timeout) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            HttpStackResponse response = new HttpStackResponse();
            response.code = connection.getResponseCode();
            InputStream in = response.code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
                response.result = bytes.toString("UTF-8");
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }

    public static class HttpStackResponse {
        public int code;
        public String result;

        @Override
        public String toString() {
            return "code=" + code + ", result=" + result;
        }
    }
}
