package com.dorrinia.lib.json.api.client;

import com.dorrinia.lib.json.api.client.utils.HttpsUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.jabsorb.client.ClientError;
import org.json.JSONObject;

public class KFileUploader {

    /**
     * The same boundary goes into the Content-Type header and the multipart builder. The two must
     * match, or the server cannot split the body.
     */
    private static final String BOUNDARY = "oenTaSw1bFXUrxErSyEntRIdXgzF4Z6G77XOC";

    private final KJsonRpcSession session;

    protected KFileUploader(KJsonRpcSession session) {
        this.session = session;
    }

    /**
     * Upload text file to dorrinia connect in UTF-8.
     *
     * @param file
     * @return file id
     */
    public String uploadTextFile(File file) {
        return uploadTextFile(file, "UTF-8");
    }

    /**
     * Upload text file to dorrinia connect in custom char set (UTF-8, cp1250, ..).
     *
     * @param file
     * @param charsetName
     * @return file id
     */
    public String uploadTextFile(File file, String charsetName) {
        return (String) uploadTextFile(file, charsetName, false);
    }

    /**
     * Upload text file to dorrinia connect in UTF-8.
     *
     * @param file
     * @return complete response
     */
    public JSONObject uploadTextFileWithFullResponse(File file) {
        return (JSONObject) uploadTextFile(file, "UTF-8", true);
    }

    /**
     * Upload text file to dorrinia connect in custom char set (UTF-8, cp1250, ..).
     *
     * @param file
     * @param charsetName
     * @return complete response
     */
    public JSONObject uploadTextFileWithFullResponse(File file, String charsetName) {
        return (JSONObject) uploadTextFile(file, charsetName, true);
    }

    /**
     * Returns either the whole response or the file id string. The public overloads cast the
     * result, so returnFullResponse must agree with that cast.
     */
    private Object uploadTextFile(File file, String charsetName, boolean returnFullResponse) {
        CloseableHttpClient httpClient = null;
        try {
            // A separate client is created for each upload and closed in finally. The session's
            // cookie store is not passed, so authentication rests on the cookie and token taken
            // from the session.
            httpClient = HttpsUtils.createHttpClient();

            HttpPost httpPost = HttpsUtils.createJsonPostRequest(getUrl(), "multipart/form-data; boundary=" + BOUNDARY, session.getCookie(), session.getToken());

            HttpEntity input = MultipartEntityBuilder.create()
                    .setBoundary(BOUNDARY)
                    .setCharset(Charset.forName(charsetName))
                    .addBinaryBody(file.getName(), file, ContentType.APPLICATION_OCTET_STREAM, file.getName())
                    .build();

            httpPost.setEntity(input);

            JSONObject response = (JSONObject) httpClient.execute(
                    httpPost,
                    HttpsUtils.createJsonResponseHandler()
            );

            if (returnFullResponse) {
                return response;
            }

            return getFileId(response);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new ClientError(e);
        } finally {
            if (httpClient != null) {
                try {
                    // A failed close is ignored so it cannot replace the upload result or the
                    // original exception.
                    httpClient.close();
                } catch (IOException e) {
                    // omit
                }
            }
        }
    }

    private String getUrl() {
        return session.getUrl() + "upload/";
    }

    /**
     * Return file ID for uplaoded file.
     *
     * @param response
     * @return
     * @throws Exception
     */
    public static String getFileId(JSONObject response) throws Exception {
        // Expects {"result":{"fileUpload":{"id":...}}}. A missing result or id throws with the
        // whole response in the message, and a missing fileUpload throws from getJSONObject.
        String id = null;

        if (response.has("result")) {
            JSONObject result = response.getJSONObject("result").getJSONObject("fileUpload");

            if (result.has("id") && result.getString("id") != null) {
                id = result.getString("id");
            } else {
                throw new Exception("No id found in response: " + response.toString());
            }
        } else {
            throw new Exception("No result in response: " + response.toString());
        }

        return id;

    }

}
