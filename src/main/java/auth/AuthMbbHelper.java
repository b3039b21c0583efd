/*
 * Builds auth command frames for a Bluetooth device and parses the replies. Each send method UTF-8
 * encodes the command text, puts three leading bytes and the command's byte length in front of it,
 * optionally appends payload data, and passes the frame to MbbCommand.sendCommandInternal with a
 * 3000 or 15000 timeout and the caller's listener. The parse methods walk a reply as
 * tag-length-value entries from offset 2, keep only the tags and sizes they expect, and leave
 * fields unset when an entry is absent or malformed. getLocalBtMac blocks until its query answers.
 */
package auth;

import com.huawei.audiodevicekit.brabevia.layer.data.entity.IResultListener;
import com.huawei.audiodevicekit.brabevia.layer.data.entity.IRspListener;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.StringResult;
import com.huawei.audiodevicekit.brabevia.layer.protocol.mbb.ErrorCodeModel;
import com.huawei.audiodevicekit.auth.entity.AuthMsgResult;
import com.huawei.audiodevicekit.auth.entity.ChallengeResult;
import com.huawei.audiodevicekit.auth.entity.RSAPublicKeyResult;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import app.bluetooth.control.MbbCommand;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.concurrent.CountDownLatch;

/**
 * 鉴权模块数据协议封装处理
 */
public class AuthMbbHelper {

    // 单例模式
    private enum InstanceHolder {
        SINGLETON;
        private final AuthMbbHelper instance;

        InstanceHolder() {
            instance = new AuthMbbHelper();
        }
    }

    private static final String TAG = "AuthMbbHelper";

    // 设备连接对象
    private final MbbCommand bluetoothManager = MbbCommand.getInstance();

    private AuthMbbHelper() {
    }

    public static AuthMbbHelper getInstance() {
        return InstanceHolder.SINGLETON.instance;
    }

    /**
     * 发送鉴权Payload 信息
     *
     * @param address 蓝牙地址
     * @param cmd     指定的命令
     * @param payload 需要校验的字节数组
     * @param listener 返回结果
     */
    public void setAuthMsg(String address, String cmd, byte[] payload,
        IResultListener listener) {
        // The command length is written as a single byte, so the UTF-8 command must stay under 256
        // bytes; the payload length after 0x02 is likewise one byte.
        byte[] commandBytes = cmd.getBytes(StandardCharsets.UTF_8);
        byte[] sendBytes = ByteArrayUtils.concat(new byte[] {0x2b, (byte) 0xaa, 0x01, (byte) commandBytes.length}, commandBytes);
        sendBytes = ByteArrayUtils.concat(sendBytes, new byte[] {0x02, (byte) payload.length});
        sendBytes = ByteArrayUtils.concat(sendBytes, payload);
        bluetoothManager.sendCommandInternal(address, sendBytes, 3000, listener);
    }

    public void setEncryptAuthKey(String address, String cmd, byte[] payload, IResultListener listener) {
        byte[] commandBytes = cmd.getBytes(StandardCharsets.UTF_8);
        byte[] sendBytes = ByteArrayUtils.concat(new byte[] {0x2b, (byte) 0xa9, 0x01, (byte) commandBytes.length}, commandBytes);
        sendBytes = ByteArrayUtils.concat(sendBytes, new byte[] {});
        // Unlike setAuthMsg, the payload length here uses the two-byte encodeLength form, with no
        // 0x02 byte before it, and the longer 15000 timeout.
        sendBytes = ByteArrayUtils.concat(sendBytes, encodeLength(payload.length));
        sendBytes = ByteArrayUtils.concat(sendBytes, payload);
        bluetoothManager.sendCommandInternal(address, sendBytes, 15000, listener);
    }

    /**
     * Splits length into two bytes: the bits from 7 upward with 0x80 set, then the low 7 bits.
     * Example: 300 gives 300 >> 7 = 2, so 0x82, and 300 & 0x7F = 44, so 0x2C; a length of 5 gives
     * 0x80, 0x05.
     */
    private byte[] encodeLength(int length) {
        return new byte[]{
            (byte) (((length >> 7) & 0xff) | 0x80), (byte) (length & 0x7F),
        };
    }

    /**
     * 发送
     *
     * @param address 蓝牙地址
     * @param cmd     指定的命令
     * @param listener 返回结果
     */
    public void startIdAuthRequest(String address, String cmd, IResultListener listener) {
        // Sends only the header and command text, with no payload.
        byte[] commandBytes = cmd.getBytes(StandardCharsets.UTF_8);
        byte[] sendBytes = ByteArrayUtils.concat(new byte[] {0x2b, (byte) 0xa9, 0x01, (byte) commandBytes.length}, commandBytes);
        bluetoothManager.sendCommandInternal(address, sendBytes, 3000, listener);
    }

    /**
     * 发送文本命令
     *
     * @param address 蓝牙地址
     * @param cmd     指定的命令
     * @param hasFlag 是否添加标志
     * @param listener 返回结果
     */
    public void clearAuthKeyIndex(String address, String cmd, boolean hasFlag, IResultListener listener) {
        byte[] commandBytes = cmd.getBytes(StandardCharsets.UTF_8);
        byte[] sendBytes = ByteArrayUtils.concat(new byte[] {0x2b, (byte) 0xa9, 0x01, (byte) commandBytes.length}, commandBytes);
        byte[] commandLengthBytes = hasFlag ? new byte[] {} : new byte[] {};
        byte[] commandLengthBytesResult = ByteArrayUtils.concat(sendBytes, commandLengthBytes);

        bluetoothManager.sendCommandInternal(address, commandLengthBytesResult, 3000, listener);
    }

    /**
     * 发送文本命令
     *
     * @param address 蓝牙地址
     * @param cmd     文本
     * @param listener 返回结果
     */
    public void getChallenge(String address, String cmd, IResultListener listener) {
        byte[] commandBytes = cmd.getBytes(StandardCharsets.UTF_8);
        byte[] sendBytes = ByteArrayUtils.concat(new byte[] {0x2b, (byte) 0xa9, 0x01, (byte) commandBytes.length}, commandBytes);
        byte[] commandLengthBytes = new byte[] {};
        byte[] commandLengthBytesResult = ByteArrayUtils.concat(sendBytes, commandLengthBytes);

        bluetoothManager.sendCommandInternal(address, commandLengthBytesResult, 3000, listener);
    }

    /**
     * 发送文本命令，长超时
     *
     * @param address 蓝牙地址
     * @param cmd      文本
     * @param listener 返回结果
     */
    public void getRsaPublicKey(String address, String cmd, IResultListener listener) {
        byte[] commandBytes = cmd.getBytes(StandardCharsets.UTF_8);
        byte[] sendBytes = ByteArrayUtils.concat(new byte[] {0x2b, (byte) 0xa9, 0x01, (byte) commandBytes.length}, commandBytes);
        byte[] commandLengthBytes = new byte[] {};
        byte[] commandLengthBytesResult = ByteArrayUtils.concat(sendBytes, commandLengthBytes);

        // Uses the same long 15000 timeout as setEncryptAuthKey.
        bluetoothManager.sendCommandInternal(address, commandLengthBytesResult, 15000, listener);
    }

    /**
     * 获取本机地址
     *
     * @param deviceAddress 设备蓝牙地址
     * @return 本机地址信息
     */
    public String getLocalBtMac(String deviceAddress) {
        // Blocks the calling thread on the latch until queryEqMode reports success or failure; the
        // wait has no timeout.
        StringBuilder localAddress = new StringBuilder();
        CountDownLatch latch = new CountDownLatch(1);
        MbbCommand.getInstance().queryEqMode(deviceAddress, new IRspListener<StringResult>() {
            @Override
            public void onSuccess(StringResult rawResult) {
                String addressCal = reverseMacAddress(rawResult.getResult());
                LogUtils.i(TAG, "getLocalAddress result:%s, code:%d",
                    BluetoothUtils.convertMac(addressCal), rawResult.getErrorCode());
                // The builder is appended inside the callback and read after the latch opens;
                // countDown happening before await returns makes the append visible to the waiting
                // thread.
                localAddress.append(addressCal);
                latch.countDown();
            }

            @Override
            public void onFailed(int errorCode) {
                LogUtils.e(TAG, "getLocalAddress fail: errorCode:%d", errorCode);
                // On failure nothing is appended, so the method returns an empty string; the same
                // happens if the wait is interrupted.
                latch.countDown();
            }
        });
        try {
            latch.await();
        } catch (InterruptedException e) {
            LogUtils.e(TAG, "getLocalAddress fail: InterruptedException: %s", e.getMessage());
        }
        return localAddress.toString();
    }

    /**
     * 反转MacAddress的字节顺序
     *
     * @param address address
     * @return 反转后的地址
     */
    private String reverseMacAddress(String address) {
        // Input that fails checkMac is returned unchanged.
        if (!BluetoothUtils.checkMac(address)) {
            return address;
        }
        // Reads the six two-character groups at offsets 15, 12, 9, 6, 3 and 0, last group first,
        // and rejoins them with colons, reversing the byte order.
        return address.substring(15, 17) + ":" +
            address.substring(12, 14) + ":" +
            address.substring(9, 11) + ":" +
            address.substring(6, 8) + ":" +
            address.substring(3, 5) + ":" +
            address.substring(0, 2);
    }

    /**
     * 解析 AuthMsgResult
     *
     * @param msgArray msg
     * @return AuthMsgResult
     */
    public AuthMsgResult parseAuthMsgResult(byte[] msgArray) {
        AuthMsgResult msgResult = new AuthMsgResult();
        // Tag 0x03 is taken only with a one-byte value and tag 0x04 only with exactly 16 bytes;
        // other entries are skipped, and a missing one leaves that field unset.
        ByteArrayUtils.parseTlv(msgArray, 2, (tag, length, value) -> {
            if (tag == 0x03 && value.length == 1) {
                msgResult.setAuthMsgResult(value[0]);
            } else if (tag == 0x04 && value.length == 16) {
                msgResult.setSalt(value);
            }
        });
        return msgResult;
    }

    /**
     * 解析 ChallengeResult
     *
     * @param msgArray msg
     * @return ChallengeResult
     */
    public ChallengeResult parseChallengeResult(byte[] msgArray) {
        ChallengeResult msgResult = new ChallengeResult();
        ByteArrayUtils.parseTlv(msgArray, 2, (tag, length, value) -> {
            if (tag == 0x06 && value.length == 16) {
                msgResult.setChallenge(value);
            }
        });
        return msgResult;
    }

    /**
     * 解析 ErrorCodeModel
     *
     * @param msgArray msg
     * @return ErrorCodeModel
     */
    public ErrorCodeModel parseClearAuthKeyIndexResult(byte[] msgArray) {
        ErrorCodeModel msgResult = new ErrorCodeModel();
        // Starts at -1 so a reply without a one-byte 0x07 entry reads as error code -1.
        msgResult.setErrorCode(-1);
        ByteArrayUtils.parseTlv(msgArray, 2, (tag, length, value) -> {
            if (tag == 0x07 && value.length == 1) {
                msgResult.setErrorCode(value[0]);
            }
        });
        return msgResult;
    }

    public ErrorCodeModel parseSetEncryptAuthKeyResult(byte[] msgArray) {
        ErrorCodeModel msgResult = new ErrorCodeModel();
        // Same -1 default, here for a missing one-byte 0x05 entry.
        msgResult.setErrorCode(-1);
        ByteArrayUtils.parseTlv(msgArray, 2, (tag, length, value) -> {
            if (tag == 0x05 && value.length == 1) {
                msgResult.setErrorCode(value[0]);
            }
        });
        return msgResult;
    }

    /**
     * 解析 ErrorCodeModel
     *
     * @param msgArray msg
     * @return ErrorCodeModel
     */
    public ErrorCodeModel parseIdAuthRequestResult(byte[] msgArray) {
        // No default is set here, so without a matching entry the error code keeps
        // ErrorCodeModel's own initial value.
        ErrorCodeModel msgResult = new ErrorCodeModel();
        ByteArrayUtils.parseTlv(msgArray, 2, (tag, length, value) -> {
            if (tag == 0x02 && value.length == 1) {
                msgResult.setErrorCode(value[0]);
            } else if (tag == 0x7F && length == 4) {
                msgResult.setErrorCode(ByteArrayUtils.bytesToInt(value[0], value[1], value[2], value[3]));
            }
        });
        return msgResult;
    }

    /**
     * 解析 RSAPublicKeyResult
     *
     * @param msgArray msg
     * @return RSAPublicKeyResult
     */
    public RSAPublicKeyResult parseRsaPublicKeyResult(byte[] msgArray) {
        RSAPublicKeyResult msgResult = new RSAPublicKeyResult();
        ByteArrayUtils.parseTlv(msgArray, 2, (tag, length, value) -> {
            // Only a 0x03 entry of exactly 422 bytes is decoded, as an X.509-encoded RSA public
            // key; a decode failure is logged and leaves the key unset.
            if (tag == 0x03 && value.length == 422) {
                try {
                    final KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    final X509EncodedKeySpec keySpec = new X509EncodedKeySpec(value);
                    msgResult.setPublicKey(keyFactory.generatePublic(keySpec));
                } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                    LogUtils.e(TAG, "parseRsaPublicKeyResult fail!");
                }
            }
        });
        return msgResult;
    }
}
