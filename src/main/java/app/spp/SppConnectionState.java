/*
 * Runs an RFCOMM (SPP) link through a fixed chain of states. The chain checks that A2DP and HFP
 * report usable states, creates the socket and connects it under a 4-second timeout, opens
 * buffered streams, starts the device's channels, then reads incoming bytes until the link breaks.
 * Each state's execute does its step and calls switchState, which moves the connection on and at
 * once runs the current state's execute on the same thread, so one call walks the chain until a
 * state stops or blocks. Failures lead to DISCONNECTED, which schedules a limited number of
 * reconnects.
 */
package app.spp;

import android.bluetooth.BluetoothSocket;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.huawei.audiodevicekit.brabevia.layer.bluetooth.BluetoothManager;
import com.huawei.audiodevicekit.kitutils.utils.BluetoothUtils;
import com.huawei.audiodevicekit.kitutils.utils.CloseableUtils;
import com.huawei.audiodevicekit.utils.AppUtils;
import com.huawei.audiodevicekit.utils.LogUtils;
import com.huawei.audiodevicekit.utils.ByteArrayUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.bluetooth.profile.A2dpHelper;
import app.bluetooth.profile.BluetoothException;
import app.bluetooth.profile.HfpHelper;

/**
 * SPP 连接状态机
 */

public enum SppConnectionState {
    /**
     * First state: reads the A2DP and HFP connection states for the device's address, and -1 from
     * either, including after a BluetoothException, counts as a failed check handled by onFailure.
     */
    ENVIRONMENT_CHECK {

        // Re-enters this state through switchState, so the check runs again only if the connection
        // is still in ENVIRONMENT_CHECK; otherwise whatever state is current runs.
        private void retryEnvironmentCheck(SppConnection conn) {
            LogUtils.d("SPPDevice", "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
                + "] Trying to re-check, times === " + conn.getReadCounter().get());
            switchState(conn, ENVIRONMENT_CHECK, ENVIRONMENT_CHECK);
        }

        @Override
        public void onFailure(SppConnection conn, String reason) {

            LogUtils.w("SPPDevice", "[%s] Environment check failed", BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()));

            // Retries only a failed environment check with auto-reconnect on, up to three times
            // counted by readCounter; the delay uses the count before incrementing, giving 0, 666
            // and 1332 ms for counts 0, 1 and 2.
            if ("EnvCheckFailed".equals(reason) && conn.getDevice().isAutoReconnect() && conn.getReadCounter().get() < 3) {
                final SppConnectionState self = this;
                conn.getScheduler().schedule(() -> {
                    retryEnvironmentCheck(conn);

                }, conn.getReadCounter().get() * 666L, TimeUnit.MILLISECONDS);
                conn.getReadCounter().incrementAndGet();
            } else {
                // Moves to DISCONNECTED only if nothing changed the state meanwhile; the onFailure
                // below then runs for whichever state is current, which for DISCONNECTED resets
                // counters and cancels connecting.
                synchronized (this) {
                    if (conn.getState() == ENVIRONMENT_CHECK) {
                        conn.setState(DISCONNECTED);
                    }
                }
                conn.getState().onFailure(conn, "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()) + "] Disconnected");
            }
        }

        @Override
        public void execute(SppConnection conn) {
            // Environment check
            conn.getDevice().setConnectionStage(1);
            // Starts at -1 so that an exception from the A2DP query leaves both values at -1 and
            // the check fails.
            int a2dpState = -1;
            int hfpState;
            try {
                a2dpState = A2dpHelper.getInstance().getConnectionState(conn.getDevice().getBluetoothDevice().getAddress());
                hfpState = HfpHelper.getInstance().getConnectionState(conn.getDevice().getBluetoothDevice().getAddress());
            } catch (BluetoothException e) {
                hfpState = -1;
            }
            // Both queries must have succeeded; a device with neither profile connected goes to
            // DISCONNECTED, and so to its reconnect handling, with profileConnected cleared, while
            // either profile connected lets the socket be created.
            if (a2dpState != -1 && hfpState != -1) {
                // 2: connected
                if (a2dpState != 2 && hfpState != 2) {
                    LogUtils.d("SPPDevice", "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
                        + "] Neither a2dp nor hfp connected");
                    conn.getDevice().setProfileConnected(false);
                    switchState(conn, ENVIRONMENT_CHECK, DISCONNECTED);
                } else {
                    LogUtils.i("SPPDevice", "[%s] Environment check successful",
                        BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()));
                    switchState(conn, ENVIRONMENT_CHECK, CREATE_SOCKET);
                }
            } else {
                onFailure(conn, "EnvCheckFailed");
            }
        }
    },
    /**
     * Closes any streams and socket left from a previous round before replacing the socket, so a
     * reconnect starts fresh; any failure here goes straight to DISCONNECTED.
     */
    CREATE_SOCKET {
        @Override
        public void onFailure(SppConnection conn, String reason) {

            LogUtils.w("SPPDevice", "[%s] Create rfComm socket failed: %s",
                BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()), reason);
            switchState(conn, CREATE_SOCKET, DISCONNECTED);
        }

        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void execute(SppConnection conn) {
            conn.getDevice().setConnectionStage(1);
            // Close previous socket, create new
            CloseableUtils.close(conn.getBufferedInput(), "mBufferedInStream");
            CloseableUtils.close(conn.getInputStream(), "mInStream");
            CloseableUtils.close(conn.getOutputStream(), "mOutStream");
            CloseableUtils.close(conn.getSocket(), "mSocket");
            LogUtils.d("SPPDevice", "CREATE_SOCKET---stopBleScan");
            // Discovery is stopped before the socket is created and connected, since an ongoing
            // inquiry slows RFCOMM connections on Android.
            BluetoothManager.getInstance().getAdapter().cancelDiscovery();
            try {
                // The socket targets the service record whose UUID comes from the device's config;
                // creating it does not connect, which happens in CONNECT_SOCKET.
                conn.setSocket(conn.getDevice().getBluetoothDevice().createRfcommSocketToServiceRecord(conn.getDevice().getDeviceConfig().toUuid()));
            } catch (IOException e) {
                onFailure(conn, "CreateSocketFailed");
                return;
            }
            if (conn.getSocket() != null) {
                LogUtils.i("SPPDevice", "[%s] Create rfComm socket successful",
                    BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()));
                switchState(conn, CREATE_SOCKET, CONNECT_SOCKET);
            } else {
                onFailure(conn, "CreateSocketFailed");
            }
        }
    },
    CONNECT_SOCKET {

        // Runs on the scheduler 4 s after connect began; closing the socket makes the blocked
        // connect() in execute throw, so the failure is reported from there. Does nothing if the
        // connection already left CONNECT_SOCKET.
        private void onConnectTimeout(SppConnection conn) {
            if (conn.getState() == CONNECT_SOCKET) {
                LogUtils.e("SPPDevice", "[%s] Socket connection time out, close then re-try",
                    BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()));
                try {
                    if (conn.getSocket() != null) {
                        conn.getSocket().close();
                    } else {
                        onFailure(conn, "connect time out: mSocket == null]");
                    }
                } catch (IOException e1) {
                    onFailure(conn, "connect time out: [" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
                        + "] CloseSocketFailed");
                }
            }
        }

        @Override
        public void onFailure(SppConnection conn, String reason) {

            LogUtils.w("SPPDevice", "[%s] Connect rfComm socket failed: %s",
                BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()), reason);
            try {
                if (conn.getSocket() != null) {
                    conn.getSocket().close();
                }
            } catch (IOException e1) {
                LogUtils.e("SPPDevice", "[%s] %s", BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()), "CloseSocketFailed");
            }
            // profileConnected becomes true only when the reason, which carries the exception
            // message, contains "Connect refused"; any other reason, including an empty one, sets
            // it false.
            conn.getDevice().setProfileConnected(!TextUtils.isEmpty(reason) && reason.contains("Connect refused"));
            switchState(conn, CONNECT_SOCKET, DISCONNECTED);
        }

        @Override
        public void execute(SppConnection conn) {
            // Connect socket, if success, switch to new state
            conn.getDevice().setConnectionStage(1);
            final SppConnectionState self = this;
            try {
                // The timeout future is kept in the heartbeat-future slot so both the success and
                // error paths can cancel it; connect() blocks until it succeeds, fails or the
                // timeout closes the socket.
                conn.setHeartbeatFuture(conn.getScheduler().schedule(() -> {
                    onConnectTimeout(conn);
                }, 4000L, TimeUnit.MILLISECONDS));
                conn.getSocket().connect();
                LogUtils.i("SPPDevice", "[%s] Connect rfComm socket successful",
                    BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()));
                conn.getHeartbeatFuture().cancel(true);
                switchState(conn, CONNECT_SOCKET, CREATE_STREAM);
            } catch (IOException e) {
                conn.getHeartbeatFuture().cancel(true);
                onFailure(conn, "ConnectSocketFailed" + e.getMessage());
            }
        }
    },
    CREATE_STREAM {
        @Override
        public void onFailure(SppConnection conn, String reason) {

            LogUtils.w("SPPDevice", "[%s] Create stream failed: %s", BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()),
                reason);
            switchState(conn, CREATE_STREAM, DISCONNECTED);
        }

        @Override
        public void execute(SppConnection conn) {

            conn.getDevice().setConnectionStage(1);
            try {
                if (conn.getSocket() != null) {
                    conn.setInputStream(conn.getSocket().getInputStream());
                    conn.setOutputStream(conn.getSocket().getOutputStream());
                    // Wraps input in a 2048-byte buffer; the read loop in DATA_CHANNEL_READY reads
                    // only from this wrapper, not from the raw stream.
                    conn.setBufferedInput(new BufferedInputStream(conn.getInputStream(), 2048));
                } else {
                    onFailure(conn, "CreateStreamFailed");
                    return;
                }
            } catch (IOException e) {
                onFailure(conn, "CreateStreamFailed");
                return;
            }
            LogUtils.d("SPPDevice", "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
                + "] Create stream successful");
            switchState(conn, CREATE_STREAM, REGISTER_CHANNELS);
        }
    },
    /**
     * onFailure re-enters this same state rather than disconnecting, which runs startChannels
     * again.
     */
    REGISTER_CHANNELS {
        @Override
        public void onFailure(SppConnection conn, String reason) {
            switchState(conn, REGISTER_CHANNELS, REGISTER_CHANNELS);
        }

        @Override
        public void execute(SppConnection conn) {

            // Stage 2 marks channel registration, between stage 1 set by the earlier steps and
            // stage 3 set once data can flow.
            conn.getDevice().setConnectionStage(2);
            conn.getDevice().startChannels();
            LogUtils.d("SPPDevice", "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
                + "] Register channel successful");
            switchState(conn, REGISTER_CHANNELS, DATA_CHANNEL_READY);
        }
    },
    DATA_CHANNEL_READY {

        @Override
        public void onFailure(SppConnection conn, String reason) {
            LogUtils.e("SPPDevice", "[%s] %s", BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()), reason);
            handleConnectionFailure(conn);
        }

        @Override
        public void execute(SppConnection conn) {

            // Reaching this state counts as a successful connection, so the reconnect counter used
            // by DISCONNECTED starts over.
            conn.getWriteCounter().set(0);

            conn.getDevice().setConnectionStage(3);
            // Socket and stream are captured locally so that, when a read fails, the code can tell
            // whether another path has already replaced them.
            BluetoothSocket curSocket = conn.getSocket();
            BufferedInputStream curInStream = conn.getBufferedInput();
            // execute does not return while the link is up and the state unchanged, so the thread
            // that started the chain stays in this loop.
            while (curSocket.isConnected() && conn.getState() == DATA_CHANNEL_READY) {
                try {
                    // Blocks for one byte, then takes whatever is already buffered: if 0x5A
                    // arrives with 9 more bytes available, the buffer is 10 long and the second
                    // read fills indexes 1 to 9.
                    int curByte = curInStream.read();
                    int availCnt = curInStream.available();
                    byte[] buffer = new byte[availCnt + 1];
                    buffer[0] = (byte) curByte;
                    int bytesRead = curInStream.read(buffer, 1, availCnt);
                    if (bytesRead >= 0) {
                        // realData is used only for logging, and the logged length is bytesRead,
                        // which leaves out the first byte; the whole buffer, first byte included,
                        // goes to deliverData.
                        byte[] realData = ByteArrayUtils.subBytes(buffer, 7);
                        LogUtils.d("SPPDevice", "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
                            + "] (Origin) received length: " + bytesRead + " data: "
                            + ByteArrayUtils.bytesToHex(realData));
                        conn.deliverData(buffer);
                    }
                } catch (IOException e) {
                    // A changed socket, stream or state means another path closed the link on
                    // purpose, so it is only logged; otherwise the break is reported as
                    // ConnectionBroken. Either way the loop ends.
                    if (curSocket != conn.getSocket() || curInStream != conn.getBufferedInput()
                        || conn.getState() != DATA_CHANNEL_READY) {

                        LogUtils.i("SPPDevice", "[%s] DATA_CHANNEL_READY -> IOException, curSocket=%s, sm.socket=%s, sm.progress=%s",
                            BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()), curSocket, conn.getSocket(),
                            conn.getState());
                    } else {
                        onFailure(conn, "ConnectionBroken");
                    }
                    break;
                }
            }
        }
    },
    DISCONNECTED {

        // Runs after the backoff delay. Reconnects only if auto-reconnect is still on, the state
        // is still DISCONNECTED and the app is in the foreground; if the state is still
        // DISCONNECTED otherwise, onFailure ends the attempt, and if another round already moved
        // the state, it only logs.
        private void checkReconnect(SppConnection conn) {
            if (conn.getDevice().isAutoReconnect() && conn.getState() == DISCONNECTED && AppUtils.isAppForeground()) {
                LogUtils.i("SPPDevice", "[%s] Trying to reconnect, times === %s",
                    BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()),
                    conn.getWriteCounter().get());
                conn.startConnect();
            } else if (conn.getState() == DISCONNECTED) {
                onFailure(conn, "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
                    + "] Delay disconnection is timeout, notify upper application");
            } else {
                LogUtils.i("SPPDevice", "[%s] Delayed disconnection period，a new round of connection start",
                    BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()));
            }
        }

        // Final teardown: clears both retry counters, the data channel and the stage, sets the
        // state to DISCONNECTED and cancels connecting, so a later startConnect begins with full
        // retry budgets.
        @Override
        public void onFailure(SppConnection conn, String reason) {

            LogUtils.e("SPPDevice", reason);
            conn.getWriteCounter().set(0);
            conn.getReadCounter().set(0);
            conn.getDevice().clearDataChannel();
            conn.getDevice().setConnectionStage(0);
            conn.setState(DISCONNECTED);
            conn.cancelConnect();
        }

        @Override
        public void execute(SppConnection conn) {

            // The heartbeat interval is set to 0 as soon as the link is treated as lost, before
            // any reconnect decision.
            conn.getDevice().getHeartbeat().setInterval(0);

            if (conn.getDevice().isAutoReconnect()) {

                // At most three reconnects follow in a row, since writeCounter is reset only in
                // DATA_CHANNEL_READY; delays grow linearly as 1500, 3000 and 4500 ms, and the
                // fourth entry gives up through onFailure.
                if (conn.getWriteCounter().get() < 3) {
                    final SppConnectionState state = this;
                    conn.getScheduler().schedule(() -> {
                        checkReconnect(conn);
                    }, conn.getWriteCounter().incrementAndGet() * 1500L, TimeUnit.MILLISECONDS);
                } else {
                    onFailure(conn, "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
                        + "] Disconnected: reach max re-try");
                }
            } else {
                onFailure(conn, "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
                    + "] Disconnected: auto reconnect false");
            }
        }
    };

    /**
     * Called by a state when its step fails; each constant decides whether to retry, re-enter
     * itself or move to DISCONNECTED.
     */
    public abstract void onFailure(SppConnection conn, String reason);

    /**
     * Performs the state's step and usually hands on through switchState or onFailure; the chain
     * stops when a state only schedules work or, for DATA_CHANNEL_READY, when the read loop ends.
     */
    public abstract void execute(SppConnection conn);

    /**
     * Closes the socket, which also ends a pending read, and moves to DISCONNECTED from whatever
     * state is current, but only while conn reports that it is connecting.
     */
    protected void handleConnectionFailure(SppConnection conn) {
        try {
            if (conn.getSocket() != null) {
                conn.getSocket().close();
            }
        } catch (IOException e1) {
            LogUtils.e("SPPDevice", "[%s] unable to close() socket during connection failure",
                BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress()));
        }
        if (conn.isConnecting()) {
            switchState(conn, conn.getState(), DISCONNECTED);
        }
    }

    /**
     * The compare-and-set keeps a late caller, such as a delayed retry, from overriding a newer
     * state. The current state then executes, which is not `to` when the switch was skipped, and
     * it recurses on the caller's thread. The log line is written even when no switch happened.
     */
    protected void switchState(SppConnection conn, SppConnectionState from, SppConnectionState to) {
        synchronized (this) {
            if (conn.getState() == from) {
                conn.setState(to);
            }
        }

        LogUtils.d("SPPDevice", "[" + BluetoothUtils.convertMac(conn.getDevice().getBluetoothDevice().getAddress())
            + "] Switch from " + from.toString() + " to " + to.toString());
        conn.getState().execute(conn);
    }
}
