/*
 * Calls ApiHelper.downloadZipFile three times against the server that CloudStandIn starts. Every
 * DownloadCallback call is recorded as a string in a queue, so the test can wait for events in
 * order. A real package gives start, progress 100 and finish, and the file's bytes match the
 * source file. An empty address gives start and fail before the call returns. A package the server
 * lacks gives a 404 failure.
 */
package com.huawei.audiodevicekit.net.retrofit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import app.download.DownloadCallback;
import standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Under the real start, a package download (as the firmware update starts it) goes through the
 * app's HTTPS client to the cloud stand-in, reports its progress and finishes with the file on
 * disk; an empty address fails at once.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiHelperTest {
    /**
     * Gives each test a fresh directory, which is deleted afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @After
    public void stopCloud() {
        CloudStandIn.stop();
    }

    @Test
    public void packageIsDownloadedWithProgressToTheEnd() throws Exception {
        CloudStandIn cloud = CloudStandIn.start();
        // The blocking queue lets the test thread wait for callbacks that may arrive from download
        // threads. A poll with a timeout returns null after 20 s, which fails the assertion.
        LinkedBlockingQueue<String> events = new LinkedBlockingQueue<>();
        DownloadCallback callback = new DownloadCallback() {
            @Override
            public void onStart() {
                events.add("start");
            }

            @Override
            public void onProgress(int progress) {
                events.add("progress " + progress);
            }

            @Override
            public void onFinish(String path, String fileName) {
                events.add("finish " + path + " " + fileName);
            }

            @Override
            public void onFail(String errorInfo) {
                events.add("fail " + errorInfo);
            }

            // Both onFail overloads record the same text, so the assertions hold whichever one is
            // called.
            @Override
            public void onFail(File file, String errorInfo) {
                events.add("fail " + errorInfo);
            }
        };

        ApiHelper.downloadZipFile(cloud.base() + "/files/device_resources.zip", dir.getRoot().getPath(), "res.zip",
            callback);

        File saved = new File(dir.getRoot(), "res.zip");
        assertEquals("start", events.poll(20, TimeUnit.SECONDS));
        // The next event after start must be progress 100, so any earlier report below 100 fails
        // here.
        assertEquals("progress 100", events.poll(20, TimeUnit.SECONDS));
        // The expected path is the canonical form of the saved file, so it matches only if the
        // callback reports that same form.
        assertEquals("finish " + saved.getCanonicalPath() + " res.zip", events.poll(20, TimeUnit.SECONDS));
        // This relative path is resolved against the working directory of the test run.
        assertArrayEquals(Files.readAllBytes(new File("stubs/host/standin/cloud/data/files/device_resources.zip")
            .toPath()), Files.readAllBytes(saved.toPath()));

        ApiHelper.downloadZipFile("", dir.getRoot().getPath(), "none.zip", callback);
        // The poll has no timeout: the empty address must have been reported before
        // downloadZipFile returned, or poll returns null.
        assertEquals("start", events.poll());
        assertEquals("fail Empty download url", events.poll());

        // a package the cloud does not have is a failure, not a file
        ApiHelper.downloadZipFile(cloud.base() + "/files/none.zip", dir.getRoot().getPath(), "none.zip", callback);
        assertEquals("start", events.poll());
        // A missing package ends in onFail carrying the HTTP status, not in onFinish.
        assertEquals("fail Download failed: 404", events.poll(20, TimeUnit.SECONDS));
    }
}
