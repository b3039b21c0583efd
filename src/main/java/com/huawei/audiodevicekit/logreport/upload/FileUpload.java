/*
 * Uploads a file to a log server in four calls that pass one UploadRequest along and fill it step
 * by step, so they must run in this order. getLogServer obtains the server domain and access
 * token. getUploadInfo compresses the file, encrypts it with a fresh AES key and asks for upload
 * details. uploadFile sends the encrypted file to the first returned URL, and notifyUploadSuccess
 * reports completion. A nonzero result code is turned into an exception by checkResult, and each
 * HttpException is logged with its error body and rethrown.
 */
package com.huawei.audiodevicekit.logreport.upload;

import android.content.Context;

import com.huawei.audiodevicekit.cloudbase.ApiProxy;
import com.huawei.audiodevicekit.kitutils.cache.Properties;
import com.huawei.audiodevicekit.kitutils.json.Json;
import com.huawei.audiodevicekit.kitutils.logger.Logger;
import com.huawei.audiodevicekit.kitutils.plugin.Plugin;
import com.huawei.audiodevicekit.kitutils.utils.ObjectUtils;
import com.huawei.audiodevicekit.kitutils.utils.StringUtils;
import com.huawei.audiodevicekit.logreport.AppenderManager;
import com.huawei.audiodevicekit.logreport.api.LogServerApi;
import com.huawei.audiodevicekit.logreport.api.bean.FileInfoBean;
import com.huawei.audiodevicekit.logreport.api.bean.TokenResponseBean;
import com.huawei.audiodevicekit.logreport.api.bean.UploadInfo;
import com.huawei.audiodevicekit.logreport.api.bean.UploadInfoList;
import com.huawei.audiodevicekit.logreport.upload.exception.UnsupportedModelException;
import com.huawei.audiodevicekit.utils.ByteConvertUtil;
import com.huawei.audiodevicekit.utils.LogUtils;

import security.AddressConverter;
import security.SecureRandomUtils;

import tools.FileTool;
import tools.KeyCipher;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 上传文件
 *
 */
public class FileUpload {
    /**
     * TAG
     */
    private static final String TAG = "DataReport_FileUpload";

    /**
     * 默认分片大小
     */
    private static final int DEFAULT_PATCH_POLICY_SIZE = 32 * 1024 * 1024;

    /**
     * 默认分片数
     */
    private static final int DEFAULT_PATCH_POLICY_NUM = 1;

    /**
     * 默认分片版本
     */
    private static final String DEFAULT_PATCH_VERSION = "0";

    /**
     * context
     */
    private final Context context;

    /**
     * appid
     */
    private final String appid;

    /**
     * initKey
     */
    private final String initKey;

    /**
     * Created on first use by getLogServerApi and reused by every later call.
     */
    private LogServerApi serverApi;

    /**
     * The constructor is private, so create is the only way to build an instance.
     */
    private FileUpload(Context context, String appid, String initKey) {
        this.context = Objects.requireNonNull(context);
        this.appid = StringUtils.requireNonEmpty(appid);
        this.initKey = StringUtils.requireNonEmpty(initKey);
    }

    /**
     * 创建实例
     *
     * @param context 上下文
     * @param appid appid
     * @param initKey initKey
     * @return FileUpload
     */
    public static FileUpload create(Context context, String appid, String initKey) {
        return new FileUpload(context, appid, initKey);
    }

    /**
     * 获取服务地址
     *
     * @return 服务地址
     */
    public UploadRequest getLogServer(UploadRequest uploadRequest) {
        // The token is derived from initKey again on every call and is sent with the appid and the
        // device parameters.
        String token = AddressConverter.encryptWithFlag(this.initKey, true);
        Map<String, String> params = getCommonMap(uploadRequest);
        try {
            TokenResponseBean response = getLogServerApi().getServerDomain(this.appid, token, params);
            int resCode = response.getResCode();
            String reason = response.getReason();
            // A nonzero code throws before the domain and token are read.
            checkResult(resCode, reason);

            Logger logger = Plugin.get(Logger.class);
            logger.i(TAG, "getLogServer success, reason=%s,resCode=%s", reason, resCode);
            // The domain feeds the URLs of the later steps, and the token is sent with the
            // getUploadInfo and notifyUploadSuccess calls.
            uploadRequest.setServerDomain(StringUtils.requireNonEmpty(response.getServerDomain()));
            uploadRequest.setAccessToken(StringUtils.requireNonEmpty(response.getAccessToken()));
            return uploadRequest;
        } catch (HttpException exception) {
            Json json = Plugin.get(Json.class);
            Logger logger = Plugin.get(Logger.class);
            logger.e(TAG, "getLogServer failed: %s, params: %s", getErrorBody(exception), json.toJson(params));
            throw exception;
        }
    }

    /**
     * 获取上传文件信息的地址
     *
     * @return 上传地址信息
     */
    public UploadRequest getUploadInfo(UploadRequest uploadRequest) {
        // A new 16-byte IV and key are made for every upload. Both go into encryptKey so that the
        // server can decrypt the file.
        byte[] aesIv = SecureRandomUtils.randomBytes(16);
        SecretKeySpec aesKey = createSecretKey();

        String encryptKey = KeyCipher.encrypt(aesKey.getEncoded(), aesIv);
        FileTool fileTool = Plugin.get(FileTool.class);
        // The file is compressed first, then the compressed copy is encrypted. Both files are kept
        // on the request, and uploadFile sends the encrypted one.
        uploadRequest.setCompressFile(fileTool.compress(uploadRequest.getFile()));
        uploadRequest.setEncryptFile(fileTool.encrypt(uploadRequest.getCompressFile(), aesKey, aesIv));

        File cryptFile = uploadRequest.getEncryptFile();
        // A missing encrypted file is reported as a synthetic HTTP 500, so callers handle it like
        // a server failure.
        if (cryptFile == null || !cryptFile.exists()) {
            Logger logger = Plugin.get(Logger.class);
            logger.e(TAG, "encrypt file failed:%s", AppenderManager.log(context, cryptFile));
            ResponseBody body = ResponseBody.create("encrypt file failed", MediaType.get("text/plain"));
            throw new HttpException(Response.error(500, body));
        }

        Logger logger = Plugin.get(Logger.class);
        logger.i(TAG, "encrypt file success:%s", AppenderManager.log(context, cryptFile));
        FileInfoBean fileInfoBean = new FileInfoBean(cryptFile);
        // The common map is copied into a new ordered map and the upload fields are added after
        // it. The name and size come from the compressed file, while the hash list describes the
        // encrypted file.
        Map<String, String> params = new LinkedHashMap<>(getCommonMap(uploadRequest));
        params.put("logType", "0");
        params.put("fileName", uploadRequest.getCompressFile().getName());
        params.put("fileHashList", Plugin.get(Json.class).toJson(Collections.singletonList(fileInfoBean)));
        params.put("fileSize", uploadRequest.getCompressFile().length() + "");
        params.put("encryptKey", encryptKey);
        // The upload is described as one patch of at most 33,554,432 bytes (32 × 1024 × 1024) with
        // patch version "0".
        params.put("patchSize", DEFAULT_PATCH_POLICY_SIZE + "");
        params.put("patchNum", DEFAULT_PATCH_POLICY_NUM + "");
        params.put("patchVer", DEFAULT_PATCH_VERSION);

        try {
            String url = ObjectUtils.format("%s://%s/v2/getUploadInfo",
                    uploadRequest.getProtocol(), uploadRequest.getServerDomain());
            UploadInfo uploadInfo = getLogServerApi().getUploadInfo(url, this.appid, uploadRequest.getAccessToken(),
                    params);
            checkResult(uploadInfo.getResCode(), uploadInfo.getReason());

            Logger logger2 = Plugin.get(Logger.class);
            logger2.i(TAG, "request uploadInfo success, reason=%s,resCode=%s",
                    uploadInfo.getReason(), uploadInfo.getResCode());
            uploadRequest.setUploadInfo(uploadInfo);
            return uploadRequest;
        } catch (HttpException exception) {
            Json json = Plugin.get(Json.class);
            Logger errorLogger = Plugin.get(Logger.class);
            errorLogger.e(TAG, "get uploadInfo failed: %s, params: %s", getErrorBody(exception), json.toJson(params));
            throw exception;
        }
    }

    /**
     * The key is the HMAC-SHA256 of the current millis, keyed by 16 random bytes.
     * Its first 16 raw bytes become the 16 AES key bytes.
     */
    private SecretKeySpec createSecretKey() {
        // The 16 random bytes become a 32-character hex string, and its UTF-8 bytes are the HMAC
        // key. HMAC-SHA256 returns 32 bytes, so keeping the first 16 gives an AES-128 key.
        String secureKey = ByteConvertUtil.bytesToHexString(SecureRandomUtils.randomBytes(16));
        String random = String.valueOf(System.currentTimeMillis());
        byte[] signBytes = hashHmacByte(random, secureKey);
        return new SecretKeySpec(Arrays.copyOf(signBytes, 16), "AES");
    }

    /**
     * 上传文件
     *
     * @param uploadRequest 参数
     * @return 文件上传结果
     */
    public UploadRequest uploadFile(UploadRequest uploadRequest) {
        UploadInfo uploadInfo = uploadRequest.getUploadInfo();
        List<UploadInfoList> uploadInfoList = uploadInfo.getUploadInfoList();
        // Only the first entry is used; a null or empty list, or a null first entry, stops the
        // upload with IllegalStateException.
        if (uploadInfoList == null || uploadInfoList.isEmpty()) {
            throw new IllegalStateException("file info list empty");
        }
        UploadInfoList info = uploadInfoList.get(0);
        if (info == null) {
            throw new IllegalStateException("file info list empty");
        }
        String uploadUrl = info.getUploadUrl();
        Map<String, String> headers = getUploadHeader(info);

        // The encrypted file is the request body, sent as raw octet-stream.
        RequestBody requestBody = RequestBody.create(uploadRequest.getEncryptFile(),
                MediaType.get("application/octet-stream"));
        String method = info.getMethod();
        try {
            String result;
            // The method match ignores case. Any other value throws UnsupportedOperationException,
            // which the HttpException catch does not handle, so it propagates without being
            // logged.
            if ("post".equalsIgnoreCase(method)) {
                result = getLogServerApi().postFile(uploadUrl, headers, requestBody);
            } else if ("put".equalsIgnoreCase(method)) {
                result = getLogServerApi().putFile(uploadUrl, headers, requestBody);
            } else {
                throw new UnsupportedOperationException(ObjectUtils.format("method %s is not support when uploading file", method));
            }
            Logger logger = Plugin.get(Logger.class);
            logger.i(TAG, "upload file success %s, result: %s", uploadRequest.getEncryptFile(), result);
            return uploadRequest;
        } catch (HttpException exception) {
            Logger logger = Plugin.get(Logger.class);
            logger.e(TAG, "upload file failed:%s", getErrorBody(exception));
            throw exception;
        }
    }

    /**
     * 告知服务端上传结果
     */
    public UploadRequest notifyUploadSuccess(UploadRequest uploadRequest) {
        UploadInfo uploadInfo = uploadRequest.getUploadInfo();
        // The server's fileUniqueFlag and currentTime are sent back. No result code is checked
        // here, so only an HTTP failure raises.
        String url = uploadRequest.getProtocol() + "://" + uploadRequest.getServerDomain() + "/v2/notifyUploadSucc";
        Map<String, String> params = new LinkedHashMap<>(getCommonMap(uploadRequest));
        params.put("fileUniqueFlag", uploadInfo.getFileUniqueFlag());
        params.put("uploadTime", uploadInfo.getCurrentTime());
        try {
            Object result = getLogServerApi().notifyUploadSuccess(url, this.appid, uploadRequest.getAccessToken(), params);
            Logger logger = Plugin.get(Logger.class);
            logger.i(TAG, "notifyUploadSuccess success:%s", result);
            return uploadRequest;
        } catch (HttpException exception) {
            Json json = Plugin.get(Json.class);
            Logger logger = Plugin.get(Logger.class);
            logger.e(TAG, "notifyUploadSuccess failed: %s, params: %s", getErrorBody(exception), json.toJson(params));
            throw exception;
        }
    }

    private LogServerApi getLogServerApi() {
        if (this.serverApi == null) {
            this.serverApi = ApiProxy.getApi(LogServerApi.class);
        }
        return this.serverApi;
    }

    /**
     * Headers keep this insertion order. Charset is always UTF-8, and every other value comes from
     * the server's upload info, with null ones left out.
     */
    private Map<String, String> getUploadHeader(UploadInfoList info) {
        Map<String, String> headers = new LinkedHashMap<>(10);
        addHeader(headers, "Charset", StandardCharsets.UTF_8.name());
        addHeader(headers, "Authorization", info.getHeaders().getAuthorization());
        addHeader(headers, "Content-Type", info.getHeaders().getContentType());
        addHeader(headers, "x-amz-content-sha256", info.getHeaders().getSha256());
        addHeader(headers, "x-amz-date", info.getHeaders().getDate());
        addHeader(headers, "Host", info.getHeaders().getHost());
        addHeader(headers, "Content-Length", info.getHeaders().getContentLength());
        addHeader(headers, "Content-MD5", info.getHeaders().getContentMd5());
        addHeader(headers, "user-agent", info.getHeaders().getUserAgent());
        return headers;
    }

    /**
     * A new map is built per call with the product id, device properties and shaSN, and it forms
     * the base of every request's parameters.
     */
    private Map<String, String> getCommonMap(UploadRequest uploadRequest) {
        Map<String, String> map = new LinkedHashMap<>();
        Properties properties = Plugin.get(Properties.class);
        map.put("model", uploadRequest.getProductId());
        map.put("romVersion", properties.romVersion());
        map.put("emuiVersion", properties.displayVersionName());
        map.put("osVersion", properties.codename());
        map.put("countryCode", properties.countryCode(this.context));
        map.put("shaSN", uploadRequest.getShaSn());
        return map;
    }

    /**
     * Null values are skipped, so absent server headers are not sent at all.
     */
    private void addHeader(Map<String, String> map, String key, String value) {
        if (value == null) {
            return;
        }
        map.put(key, value);
    }

    /**
     * @param data :要加密的数据
     * @param key :加密key
     * @return byte[] 摘要字节数组
     * 通过Hmac-SHA256算法生成摘要
     */
    private static byte[] hashHmacByte(final String data, final String key) {
        // Null input, or any of the caught crypto or encoding errors, yields an empty array
        // instead of throwing.
        if (data == null || key == null) {
            return new byte[0];
        }
        try {
            byte[] bytes = key.getBytes("UTF-8");
            SecretKeySpec signingKey = new SecretKeySpec(bytes, "HmacSHA256");
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(signingKey);
            return mac.doFinal(data.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException | InvalidKeyException | UnsupportedEncodingException error) {
            LogUtils.e(TAG, "hashHmacByte error! UnsupportedEncodingException: %s", error.getMessage());
            return new byte[0];
        }
    }

    /**
     * Yields "code:<code>, message:<msg>" and, when an error body can be read, appends ",
     * body:<text>". try-with-resources closes the body, and a read failure falls back to the short
     * form.
     */
    private String getErrorBody(HttpException error) {
        Response<?> response = error.response();
        String errorMessage = "code:" + error.code() + ", message:" + error.getMessage();
        if (response == null) {
            return errorMessage;
        }
        try (ResponseBody errorBody = response.errorBody()) {
            if (errorBody == null) {
                return errorMessage;
            }
            return errorMessage + ", body:" + errorBody.string();
        } catch (IOException ignore) {
            return errorMessage;
        }
    }

    /**
     * Zero means success. Otherwise the reason, or "" when null, becomes the text of a synthetic
     * 400 response, so getErrorBody later shows it as the body. Code 302004 maps to
     * UnsupportedModelException and every other code to HttpException.
     */
    private void checkResult(int errorCode, String reason) {
        if (errorCode == 0) {
            return;
        }
        Response<?> response = Response.error(400,
                ResponseBody.create(ObjectUtils.defaultIfNull(reason, ""), MediaType.get("text/plain")));
        if (errorCode == 302004) {
            throw new UnsupportedModelException(response);
        }
        throw new HttpException(response);
    }
}
