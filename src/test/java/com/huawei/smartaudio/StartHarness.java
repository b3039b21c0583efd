package com.huawei.smartaudio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import standin.cloud.CloudStandIn;
import standin.headset.HeadsetStandIn;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Starts the program as Android would, with the headset stand-in paired and the cloud stand-in
 * serving, and runs the steps given in -Dsteps (README: "Start the program").
 * Not a test: its name keeps it out of a plain "mvn test".
 */
@RunWith(StartHarness.Phone.class)
@org.robolectric.annotation.Config(shadows = StartHarness.ExplicitStart.class)
public class StartHarness {
    /**
     * Android's activity start: an explicit component that neither this app nor an installed app
     * holds is not found (ActivityNotFoundException), so the app's own catch runs.
     */
    @org.robolectric.annotation.Implements(android.app.Instrumentation.class)
    public static class ExplicitStart extends org.robolectric.shadows.ShadowInstrumentation {
        @org.robolectric.annotation.Implementation
        protected android.app.Instrumentation.ActivityResult execStartActivity(android.content.Context who,
                android.os.IBinder thread, android.os.IBinder token, Activity target, Intent intent, int requestCode,
                android.os.Bundle options) {
            if (intent.getComponent() != null && who.getPackageManager().resolveActivity(intent, 0) == null) {
                throw new android.content.ActivityNotFoundException("Unable to find explicit activity class "
                        + intent.getComponent().toShortString());
            }
            return super.execStartActivity(who, thread, token, target, intent, requestCode, options);
        }
    }

    /** The phone: -Drom=none makes it a phone of another maker, without the vendor ROM (OtherMakerPhone). */
    public static final class Phone extends RobolectricTestRunner {
        public Phone(Class<?> testClass) throws org.junit.runners.model.InitializationError {
            super(testClass, "none".equals(System.getProperty("rom")) ? OtherMakerPhone.injector()
                    : defaultInjector().build());
        }
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<?>> services =
            new java.util.HashMap<>();

    private int serviceStarts;


    private Application app;

    private Intent launch;

    private HeadsetStandIn headset;

    private android.companion.CompanionDeviceManager.Callback companionAsked;

    /**
     * This JVM trusts the cloud's certificate before Robolectric creates the application, as a
     * device trusts an installed CA: the app keeps the trust managers that it makes as it starts.
     */
    @BeforeClass
    public static void trustCloud() throws Exception {
        CloudStandIn.installTrust();
    }

    @Test
    public void start() throws Exception {
        if (!CHINA.equals(System.getProperty("region"))) {
            startProgram();
        }
    }

    /** -Dregion=cn: the phone's locale is China's (the app reads its region from it). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "zh-rCN")
    public void startInChina() throws Exception {
        if (CHINA.equals(System.getProperty("region"))) {
            startProgram();
        }
    }

    private static final String CHINA = "cn";

    private void startProgram() throws Exception {
        if (Boolean.getBoolean("log")) {
            ShadowLog.stream = System.out;
        }
        app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("log")) {
            // the app's info and debug lines too, as a debuggable build logs them
            com.huawei.audiodevicekit.utils.LogUtils.init("SmartAudio", "", true);
        }
        System.out.println("== application " + app.getClass().getName());
        // the display draws a frame when its time on the looper's clock comes (Robolectric draws one
        // at once and moves the clock on), so an animation that runs until it is stopped (the find
        // page's sounding earbud) plays while the steps wait, as on a phone, and no wait runs forever
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        installProviders(app);
        connectWifi(app);
        for (int tries = 0; ; tries++) {
            try {
                CloudStandIn.start();
                break;
            } catch (java.net.BindException e) {
                if (tries == 60) {
                    throw e;
                }
                Thread.sleep(2000); // another run on this machine holds the port
            }
        }
        if (System.getProperty("emui") != null) {
            // the phone's ROM version, as its system property gives it (e.g. EmotionUI_11.0.0)
            org.robolectric.shadows.ShadowSystemProperties.override("ro.build.version.emui", System.getProperty("emui"));
        }
        if (System.getProperty("country") != null) { // the SIM's country, as -Dcountry=cn
            shadowOf((android.telephony.TelephonyManager) app.getSystemService(Application.TELEPHONY_SERVICE))
                    .setSimCountryIso(System.getProperty("country"));
            // the SIM was there before the application started: the app reads the phone's country again
            com.huawei.audiodevicekit.utils.RegionUtils.init(app);
        }
        if (System.getProperty("brand") != null) {
            org.robolectric.shadows.ShadowBuild.setBrand(System.getProperty("brand")); // the phone's maker
        }
        if (Boolean.getBoolean("systemapp")) {
            // -Dsystemapp=true: the app is installed as a system app, as the phone maker's own app is
            shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                    .applicationInfo.flags |= android.content.pm.ApplicationInfo.FLAG_SYSTEM;
        }
        if (System.getProperty("account") != null) {
            // -Daccount=NAME: the phone has the account app, with that account in it
            android.content.pm.PackageInfo hms = new android.content.pm.PackageInfo();
            hms.packageName = "com.huawei.hwid";
            hms.applicationInfo = new android.content.pm.ApplicationInfo();
            hms.applicationInfo.packageName = hms.packageName;
            shadowOf(app.getPackageManager()).installPackage(hms);
            accountAppSignIn();
        }
        if (Boolean.getBoolean("findapp")) { // -Dfindapp=true: the phone has the Find app
            installFindApp(app);
        }
        if (Boolean.getBoolean("accessorymanager")) { // -Daccessorymanager=true: the phone has that app
            installApp(app, "com.huawei.audioaccessorymanager");
        }
        if (System.getProperty("emuisdk") != null) { // -Demuisdk=25: the ROM's EMUI SDK level (25: EMUI 11)
            com.huawei.android.os.BuildEx.VERSION.EMUI_SDK_INT = Integer.getInteger("emuisdk");
        }
        if (Boolean.getBoolean("simplemode")) { // -Dsimplemode=true: the phone's config runs the app in simple mode
            com.huawei.android.os.SystemPropertiesEx.set("config.simple_mode", "true");
        }
        headset = new HeadsetStandIn("AA:BB:CC:DD:EE:01", "Buds");
        // -Dmodel=ID: a headset of another model (the whitelist and a product config name it)
        // -Dfirmware=VERSION: the firmware version that the headset runs; -Dserial=SN: its serial number
        headset.setDeviceInfo("HW1.0", System.getProperty("firmware", "1.0.0.100"), System.getProperty("serial", "SN0000000001"),
                System.getProperty("model", HeadsetStandIn.MODEL));
        if ("open".equals(System.getProperty("cover"))) {
            headset.put(0x01, 0x7F, 0x01, (byte) 1); // -Dcover=open: the case's cover is left open
        }
        if (System.getProperty("worn") != null) { // -Dworn=left (right, both): that battery is worn
            String worn = System.getProperty("worn");
            headset.setChargeCycles(worn.matches("left|both") ? 1000 : 100, worn.matches("right|both") ? 1000 : 100);
        }
        if ("pairing".equals(System.getProperty("headset"))) {
            headset.installForPairing(); // not paired yet: it advertises and waits for the app to pair it
        } else {
            headset.install();
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            System.out.println("== no launcher activity in the manifest");
            return;
        }
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.launch = launch;
        startActivity(launch);
        settle(300);
        print("start");
        String steps = System.getProperty("steps", "");
        ProcessExit.catchExits(true);
        try {
            for (String step : steps.split(";")) {
                step = step.trim();
                if (step.isEmpty()) {
                    continue;
                }
                run(step);
                settle(300);
                print(step);
            }
        } finally {
            ProcessExit.catchExits(false);
        }
    }

    /** The phone is on a Wi-Fi network that reaches the internet (the cloud stand-in). */
    public static void connectWifi(Application app) {
        ShadowConnectivityManager connectivity = shadowOf(
                (ConnectivityManager) app.getSystemService(Application.CONNECTIVITY_SERVICE));
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Network network = ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        connectivity.clearAllNetworks();
        connectivity.addNetwork(network, wifi);
        connectivity.setActiveNetworkInfo(wifi);
        connectivity.setNetworkCapabilities(network, capabilities);
    }

    /**
     * The app's System.exit, which ends the process on a phone: here it is stopped and reported,
     * and the user opens the app again from the launcher.
     */
    public static final class ProcessExit extends SecurityException {
        private static volatile boolean catching;

        ProcessExit(int status) {
            super("process exit " + status);
        }

        public static void catchExits(boolean on) {
            catching = on;
            if (on) {
                System.setSecurityManager(new SecurityManager() {
                    @Override
                    public void checkPermission(java.security.Permission perm) {
                    }

                    @Override
                    public void checkPermission(java.security.Permission perm, Object context) {
                    }

                    @Override
                    public void checkExit(int status) {
                        if (catching) {
                            throw new ProcessExit(status);
                        }
                    }
                });
            } else {
                System.setSecurityManager(null);
            }
        }
    }

    private void relaunch(ProcessExit exit) throws Exception {
        System.out.println("== " + exit.getMessage() + ": the app is opened again from the launcher");
        // the ended process's views and queued work are gone with it
        stack.clear();
        ((org.robolectric.shadows.ShadowPausedMessageQueue) org.robolectric.shadow.api.Shadow.extract(
                Looper.getMainLooper().getQueue())).reset();
        startActivity(new Intent(launch));
    }

    /** Android creates the manifest's content providers as the process starts; Robolectric does not. */
    public static void installProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        if (info.providers == null) {
            return;
        }
        for (ProviderInfo provider : info.providers) {
            ContentProvider instance = (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance();
            instance.attachInfo(app, provider);
            ShadowContentResolver.registerProviderInternal(provider.authority, instance);
        }
    }


    /** The phone has the Find app, whose main page the find page looks for before it offers the app. */
    public static void installFindApp(Application app) {
        installApp(app, "com.huawei.android.findmyphone");
        ComponentName main = new ComponentName("com.huawei.android.findmyphone",
                "com.huawei.android.findmyphone.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        android.content.IntentFilter filter = new android.content.IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** The phone has the app of that package installed. */
    public static void installApp(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void run(String step) throws Exception {
        if (step.equals("back") && !permissionDialogs.isEmpty()) {
            permissionDialogs.pop().accept(true); // the system's permission dialog is on top: back cancels it
            return;
        }
        if (step.equals("back")) {
            // Only the bottom activity of the task is its root: back finishes the others.
            shadowOf(current().get()).setIsTaskRoot(stack.size() == 1);
            current().get().onBackPressed();
            return;
        }
        int colon = step.indexOf(':');
        String verb = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        switch (verb) {
            case "tap": {
                if (tapLink(arg)) {
                    break;
                }
                View view = find(arg);
                if (view == null && current() != null && tapMenuItem(current().get().getWindow().getDecorView(), arg)) {
                    break;
                } else if (view == null && current() != null && tapDrawnText(current().get().getWindow().getDecorView(), arg)) {
                    break;
                } else if (view == null && tapNotificationAction(arg)) {
                    break;
                } else if (view == null) {
                    System.out.println("== no visible view " + arg);
                } else if (!clickable(view).isEnabled() && (org.robolectric.util.ReflectionHelpers.<Integer>getField(
                        clickable(view), "mPrivateFlags4") & 0x1000) == 0) { // View.onTouchEvent: PFLAG4_ALLOW_CLICK_WHEN_DISABLED
                    System.out.println("== not enabled: " + arg); // a user's tap does nothing
                } else {
                    clickable(view).performClick();
                }
                break;
            }
            case "drag": {
                // drag:@id_name=VALUE: a finger drags that control (an arc, a slider, stars) to VALUE
                int eq = arg.indexOf('=');
                View view = find(arg.substring(0, eq));
                if (view == null || !view.isEnabled()) {
                    System.out.println("== no enabled view " + arg.substring(0, eq));
                } else {
                    System.out.println("== dragged to " + drag(view, Float.parseFloat(arg.substring(eq + 1))));
                }
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                View view = find(arg.substring(0, eq));
                if (view instanceof EditText) {
                    ((EditText) view).setText(arg.substring(eq + 1));
                } else {
                    System.out.println("== no field " + arg.substring(0, eq));
                }
                break;
            }
            case "send": {
                // the keyboard's send key in that field
                View view = find(arg);
                if (view instanceof EditText) {
                    ((EditText) view).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEND);
                } else {
                    System.out.println("== no field " + arg);
                }
                break;
            }
            case "open": {
                // open:PATH?name=value&... gives the intent string extras, as a card or link would
                String[] parts = arg.split("[?&]");
                android.os.Bundle extras = new android.os.Bundle();
                for (int i = 1; i < parts.length; i++) {
                    extras.putString(parts[i].substring(0, parts[i].indexOf('=')),
                            parts[i].substring(parts[i].indexOf('=') + 1));
                }
                if (parts[0].startsWith("/")) {
                    com.didi.drouter.api.DRouter.build(parts[0]).putExtras(extras)
                            .start(current() == null ? app : current().get());
                } else {
                    Intent intent = new Intent().setClassName(app, parts[0]).putExtras(extras)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    (current() == null ? app : current().get()).startActivity(intent);
                }
                break;
            }
            case "wait":
                settle(Long.parseLong(arg));
                break;
            case "headset": // headset:out / headset:in: it goes out of the phone's range / comes back
                if ("out".equals(arg)) {
                    headset.announceDisconnected(app);
                } else {
                    headset.announceConnected(app);
                }
                break;
            case "signout": // the user signs out in the account app, which tells the apps
                com.huawei.hms.support.hwid.HuaweiIdAuthManager.signOutAccount();
                app.sendBroadcast(new Intent("com.huawei.hwid.ACTION_REMOVE_ACCOUNT"));
                break;
            case "page": { // page:MESSAGE: the Me tab's page sends MESSAGE over its bridge, as its tap does
                ohos.stage.ability.adapter.StageFragment page = stagePage(true);
                System.out.println(page == null ? "== no page showing"
                        : "== page answer: " + page.getBridgeManager().callMessage("Bridge", arg));
                break;
            }
            case "wear": {
                // wear:left,right (or none): the wearer puts those earbuds in the ears, the others in
                // the box; the earbuds report it (wearing status 0x2B/0x25: types 1, 2 worn, 3, 4 in the box)
                boolean left = arg.contains("left");
                boolean right = arg.contains("right");
                headset.put(0x2B, 0x25, 0x01, (byte) (left ? 1 : 0));
                headset.put(0x2B, 0x25, 0x02, (byte) (right ? 1 : 0));
                headset.put(0x2B, 0x25, 0x03, (byte) (left ? 0 : 1));
                headset.put(0x2B, 0x25, 0x04, (byte) (right ? 0 : 1));
                headset.notifyCommand(0x2B, 0x25);
                break;
            }
            case "gesture":
                // the wearer makes the head gesture that the headset is learning: it reports it done
                // (0x2B/0xB5 type 3: 0)
                headset.put(0x2B, 0xB5, 0x03, (byte) 0);
                headset.notifyCommand(0x2B, 0xB5);
                break;
            case "hold":
                // hold:MODE: the wearer holds an earbud whose long press switches noise control; the
                // headset reports the mode it is now in (0x2B/0x2A type 1: sub-mode 0, MODE)
                headset.put(0x2B, 0x2A, 0x01, (byte) 0, (byte) Integer.parseInt(arg));
                headset.notifyCommand(0x2B, 0x2A);
                break;
            case "earbuds":
                // earbuds:apart / earbuds:together: the wearer takes one earbud away from the other (out of
                // their link's range) / brings it back; the headset reports the link (0x2B/0x5F type 1: 1, 0)
                headset.put(0x2B, 0x5F, 0x01, (byte) ("apart".equals(arg) ? 1 : 0));
                headset.notifyCommand(0x2B, 0x5F);
                break;
            default:
                System.out.println("== unknown step " + step);
        }
    }

    /** Runs the main looper and lets background work finish, following every activity that is started. */
    private void settle(long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(20);
            try {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            } catch (RuntimeException e) {
                Throwable cause = e;
                while (cause != null && !(cause instanceof ProcessExit)) {
                    cause = cause.getCause();
                }
                if (cause == null) {
                    throw e;
                }
                relaunch((ProcessExit) cause);
            }
            followStartedActivities();
            followStartedServices();
        } while (System.currentTimeMillis() < end);
    }

    /** Android creates a service that the app starts and runs its start command; stopping it destroys it. */
    @SuppressWarnings("unchecked")
    private void followStartedServices() throws Exception {
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            String name = next.getComponent() == null ? null : next.getComponent().getClassName();
            if (name == null || !app.getPackageName().equals(next.getComponent().getPackageName())) {
                continue;
            }
            if (!services.containsKey(name)) {
                System.out.println("== service started: " + name);
                services.put(name, Robolectric.buildService(
                        (Class<? extends android.app.Service>) Class.forName(name), next).create());
            }
            services.get(name).withIntent(next).startCommand(0, ++serviceStarts);
        }
        while ((next = shadowOf(app).getNextStoppedService()) != null) {
            org.robolectric.android.controller.ServiceController<?> stopped = next.getComponent() == null ? null
                    : services.remove(next.getComponent().getClassName());
            if (stopped != null) {
                System.out.println("== service stopped: " + next.getComponent().getClassName());
                stopped.destroy();
            }
        }
    }

    private void followStartedActivities() throws Exception {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())
                    && !(signInPage(next) && System.getProperty("account") != null)) {
                startActivity(next);
            }
        }
        while (current() != null && current().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.pop();
            done.pause().stop().destroy();
            if (current() != null) {
                current().restart();
                handResultBack(done.get());
                current().resume();
            }
        }
        if (current() != null) {
            ShadowActivity.IntentForResult fromActivity;
            while ((fromActivity = shadowOf(current().get()).getNextStartedActivityForResult()) != null) {
                // Every start is in both lists: the first loop started the others.
                if (PackageManager.ACTION_REQUEST_PERMISSIONS.equals(fromActivity.intent.getAction())) {
                    allow(fromActivity);
                } else if (signInPage(fromActivity.intent) && System.getProperty("account") != null) {
                    signIn(fromActivity);
                } else if (Intent.ACTION_PICK.equals(fromActivity.intent.getAction())
                        && String.valueOf(fromActivity.intent.getType()).matches("image/\\*(,video/\\*)?")) {
                    pickPicture(fromActivity);
                }
            }
            chooseCompanion();
        }
    }

    /**
     * The system's companion device chooser, which an association request of the app opens: it
     * finds the headset in range, and the user picks it (the association is made and the page that
     * asked gets the device). As the permission dialog (allow), the chooser shows once the page has
     * drawn its next frame and the user picks after the work posted till then; a page gone by then gets nothing.
     */
    private void chooseCompanion() {
        org.robolectric.shadows.ShadowCompanionDeviceManager system = shadowOf(
                app.getSystemService(android.companion.CompanionDeviceManager.class));
        android.companion.CompanionDeviceManager.Callback asked = system.getLastAssociationCallback();
        if (asked == null || asked == companionAsked) {
            return;
        }
        companionAsked = asked;
        ActivityController<? extends Activity> shown = current();
        afterNextFrame(() -> {
            Activity page = shown.get();
            if (page.isFinishing()) {
                return;
            }
            asked.onAssociationPending(android.app.PendingIntent.getBroadcast(app, 0,
                    new Intent("standin.companion.CHOOSER"), android.app.PendingIntent.FLAG_IMMUTABLE).getIntentSender());
            ShadowActivity.IntentSenderRequest chooser = shadowOf(page).getLastIntentSenderRequest();
            if (chooser == null) {
                return;
            }
            android.bluetooth.BluetoothDevice device = android.bluetooth.BluetoothAdapter.getDefaultAdapter()
                    .getRemoteDevice(headset.getAddress());
            system.addAssociation(device.getAddress());
            java.util.List<android.companion.AssociationInfo> made =
                    app.getSystemService(android.companion.CompanionDeviceManager.class).getMyAssociations();
            asked.onAssociationCreated(made.get(made.size() - 1));
            System.out.println("== companion device chosen: " + device.getAddress());
            shown.pause();
            shadowOf(page).callOnActivityResult(chooser.requestCode, Activity.RESULT_OK,
                    new Intent().putExtra(android.companion.CompanionDeviceManager.EXTRA_DEVICE, device)
                            .putExtra(android.companion.CompanionDeviceManager.EXTRA_ASSOCIATION, made.get(made.size() - 1)));
            shown.resume();
        });
    }

    /**
     * A page that was started for a result hands it to the page below, which started it, as Android
     * does (the host records each start with its request code, -1 for a start without a result).
     */
    private void handResultBack(Activity done) {
        java.util.Map<Intent.FilterComparison, Object> starts = org.robolectric.util.ReflectionHelpers.getField(
                org.robolectric.shadow.api.Shadow.extract(
                        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation()), "intentRequestCodeMap");
        Object start = starts.get(new Intent.FilterComparison(done.getIntent()));
        if (start != null && (int) org.robolectric.util.ReflectionHelpers.getField(start, "requestCode") >= 0) {
            shadowOf(current().get()).receiveResult(done.getIntent(), shadowOf(done).getResultCode(),
                    shadowOf(done).getResultIntent());
        }
    }

    /** The system's picture picker (pictures, or pictures and videos): the user picks the picture in the phone's gallery. */
    private void pickPicture(ShadowActivity.IntentForResult request) {
        android.net.Uri picture = Gallery.picture(app);
        System.out.println("== picture picked: " + picture);
        current().pause();
        shadowOf(current().get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(picture));
        current().resume();
    }

    /** The phone's gallery, as far as the app asks it: one picture (a PNG) and its type. */
    public static class Gallery extends ContentProvider {
        static final String AUTHORITY = "standin.gallery";

        /** The gallery's picture, a blue PNG of 400 x 300. */
        public static android.net.Uri picture(Application app) {
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(400, 300,
                    android.graphics.Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(android.graphics.Color.BLUE);
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
            android.net.Uri picture = android.net.Uri.parse("content://" + AUTHORITY + "/images/1");
            Robolectric.setupContentProvider(Gallery.class, AUTHORITY);
            shadowOf(app.getContentResolver()).registerInputStream(picture,
                    new java.io.ByteArrayInputStream(png.toByteArray()));
            return picture;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return "image/png";
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection,
                String[] args, String order) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static boolean signInPage(Intent intent) {
        return com.huawei.hms.support.hwid.service.HuaweiIdAuthService.ACTION_SIGN_IN.equals(intent.getAction());
    }

    private static void accountAppSignIn() {
        String name = System.getProperty("account");
        com.huawei.hms.support.hwid.HuaweiIdAuthManager.standInSignIn(new com.huawei.hms.support.hwid.result.AuthHuaweiId(
                "1001", "open-" + name, "union-" + name, name, "", "at-" + name, "CN", "CN", 3600L));
    }

    /** The account app's sign-in page (-Daccount=NAME): the user signs in with that account. */
    private void signIn(ShadowActivity.IntentForResult request) {
        System.out.println("== signed in: " + System.getProperty("account"));
        accountAppSignIn(); // again after a sign-out
        current().pause();
        shadowOf(current().get()).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        current().resume();
    }

    /** The system's permission dialogs that are up, the latest first: each answers its page (true: the user cancels it). */
    private final Deque<java.util.function.Consumer<Boolean>> permissionDialogs = new ArrayDeque<>();

    /**
     * The system's permission dialog, answered "Allow" (-Dpermission=deny: "Deny"), to the page that asked:
     * the dialog shows once the page has drawn its next frame, and the answer comes after the work
     * that the page has posted till then (a popup that it shows as its views are attached).
     */
    private void allow(ShadowActivity.IntentForResult request) {
        ActivityController<? extends Activity> page = current();
        java.util.function.Consumer<Boolean> dialog = cancelled -> {
            String[] names = request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
            boolean deny = "deny".equals(System.getProperty("permission"));
            int[] results = new int[names.length];
            if (cancelled) { // the dialog reports each permission as it stands
                java.util.Arrays.setAll(results, i -> page.get().checkSelfPermission(names[i]));
            } else if (deny) {
                java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
            } else {
                shadowOf(app).grantPermissions(names);
            }
            System.out.println("== permissions " + (cancelled ? "dialog cancelled: " : deny ? "denied: " : "allowed: ")
                    + String.join(", ", names));
            if (page.get().isDestroyed()) {
                return; // the page that asked has gone: the answer reaches no page
            }
            // The dialog covers the activity: it pauses, gets the answer, then resumes.
            page.pause();
            page.get().onRequestPermissionsResult(request.requestCode, names, results);
            page.resume();
        };
        permissionDialogs.push(dialog);
        afterNextFrame(() -> {
            if (permissionDialogs.remove(dialog)) {
                dialog.accept(false);
            }
        });
    }

    /** A system dialog's answer: after the page has drawn its next frame and run the work posted till then. */
    private static void afterNextFrame(Runnable answer) {
        android.view.Choreographer.getInstance().postCallback(android.view.Choreographer.CALLBACK_COMMIT,
                () -> new android.os.Handler(Looper.getMainLooper()).post(answer), null);
    }

    @SuppressWarnings("unchecked")
    private void startActivity(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(app.getPackageManager());
        }
        if (component == null) {
            System.out.println("== no activity for " + intent);
            return;
        }
        if (!app.getPackageName().equals(component.getPackageName())) {
            System.out.println("== opened another app's page: " + component.flattenToShortString()); // not run here
            return;
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        if (current() != null) {
            current().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private ActivityController<? extends Activity> current() {
        return stack.peek();
    }

    private View find(String what) {
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            View v = find(popup.getContentView(), what);
            if (v != null) {
                return v;
            }
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            View v = find(dialog.getWindow().getDecorView(), what);
            if (v != null) {
                return v;
            }
        }
        return current() == null ? null : find(current().get().getWindow().getDecorView(), what);
    }

    private View find(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        int inRow = what.indexOf("/@");
        if (inRow > 0) {
            // TEXT/@id: the view with that id in the row that shows TEXT (a row's switch box)
            View row = find(view, what.substring(0, inRow));
            for (View v = row; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                View found = find(v, what.substring(inRow + 1));
                if (found != null) {
                    return found;
                }
            }
            return null;
        }
        // @name: the view's id name, or the tag that the code finds it by (an equalizer band's)
        if (what.startsWith("@") ? what.substring(1).equals(idName(view)) || what.substring(1).equals(view.getTag())
                : view instanceof TextView && what.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A visible toolbar's menu item (its overflow too), by its id name or title, as the user opens and taps it. */
    private static boolean tapMenuItem(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            android.view.Menu menu = ((androidx.appcompat.widget.Toolbar) view).getMenu();
            for (int i = 0; i < menu.size(); i++) {
                android.view.MenuItem item = menu.getItem(i);
                String id = item.getItemId() == View.NO_ID ? null : view.getResources().getResourceEntryName(item.getItemId());
                if (item.isVisible() && item.isEnabled() && (what.startsWith("@") ? what.substring(1).equals(id)
                        : item.getTitle() != null && what.contentEquals(item.getTitle()))) {
                    return menu.performIdentifierAction(item.getItemId(), 0);
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (tapMenuItem(((ViewGroup) view).getChildAt(i), what)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A posted notification's button, by its title, as the user taps it in the notification shade. */
    private boolean tapNotificationAction(String what) throws android.app.PendingIntent.CanceledException {
        for (android.app.Notification notification : shadowOf(app.getSystemService(
                android.app.NotificationManager.class)).getAllNotifications()) {
            for (android.app.Notification.Action action : notification.actions == null
                    ? new android.app.Notification.Action[0] : notification.actions) {
                if (what.contentEquals(action.title)) {
                    action.actionIntent.send();
                    return true;
                }
            }
        }
        return false;
    }

    /** The stage page of the current activity (its ArkUI page is not here): the one that shows, or any. */
    private ohos.stage.ability.adapter.StageFragment stagePage(boolean showing) {
        if (current() == null || !(current().get() instanceof androidx.fragment.app.FragmentActivity)) {
            return null;
        }
        for (androidx.fragment.app.Fragment fragment : ((androidx.fragment.app.FragmentActivity) current().get())
                .getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ohos.stage.ability.adapter.StageFragment && (!showing || fragment.isResumed())) {
                return (ohos.stage.ability.adapter.StageFragment) fragment;
            }
        }
        return null;
    }

    private java.util.List<Object[]> pageSeen = new java.util.ArrayList<>();

    /** What the app sent to the stage page since the last step, with the name that its getUserName gives. */
    private void printSentToPage() {
        ohos.stage.ability.adapter.StageFragment page = stagePage(false);
        if (page == null) {
            return;
        }
        java.util.List<Object[]> sent = page.getBridgeManager().getSentMessages();
        for (Object[] message : sent) {
            if (!pageSeen.contains(message)) {
                Object bridge = page.getBridgeManager().getPlugin(String.valueOf(message[0]));
                System.out.println("== sent to page on " + message[0] + ": " + message[1] + " (getUserName: "
                        + (bridge instanceof com.huawei.smartaudio.ui.view.fragment.Bridge
                        ? ((com.huawei.smartaudio.ui.view.fragment.Bridge) bridge).getUserName() : null) + ")");
            }
        }
        pageSeen = sent;
    }

    private static View clickable(View view) {
        View v = view;
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        return v != null && v.isClickable() ? v : view;
    }

    private void print(String step) {
        System.out.println("== after " + step + ": "
                + (current() == null ? "no activity" : current().get().getClass().getName()));
        if (current() != null) {
            dump(current().get().getWindow().getDecorView(), "  ");
        }
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) {
            System.out.println("== popup");
            dump(popup.getContentView(), "  ");
        }
        Dialog dialog = showingDialog();
        if (dialog != null) {
            System.out.println("== dialog " + dialog.getClass().getName());
            dump(dialog.getWindow().getDecorView(), "  ");
        }
        for (android.app.Notification notification : shadowOf(app.getSystemService(
                android.app.NotificationManager.class)).getAllNotifications()) {
            StringBuilder buttons = new StringBuilder();
            for (android.app.Notification.Action action : notification.actions == null
                    ? new android.app.Notification.Action[0] : notification.actions) {
                buttons.append(" [").append(action.title).append(']');
            }
            System.out.println("== notification: " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)
                    + " / " + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + buttons);
            if (notification.contentView != null) { // a notification with views of its own
                dump(notification.contentView.apply(app, new android.widget.FrameLayout(app)), "  ");
            }
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            if (ShadowToast.getTextOfLatestToast() == null && ShadowToast.getLatestToast().getView() != null) {
                dump(ShadowToast.getLatestToast().getView(), "  "); // a toast with a view of its own
            }
        }
        printSentToPage();
    }

    private void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        String id = idName(view);
        if (id != null) {
            line.append(" @").append(id);
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof android.webkit.WebView && ((android.webkit.WebView) view).getUrl() != null) {
            line.append(" page ").append(((android.webkit.WebView) view).getUrl());
        }
        for (org.robolectric.shadows.ShadowCanvas.TextHistoryEvent drawn : drawnTexts(view)) {
            line.append(" drawn \"").append(drawn.text).append('"');
        }
        if (view instanceof Checkable) {
            line.append(((Checkable) view).isChecked() ? " [checked]" : " [unchecked]");
        }
        if (!view.isEnabled()) {
            line.append(" [disabled]");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * The latest dialog, if it shows on the current page: a dialog of a page that has closed went
     * with its window, and one of a page below is covered by the current page.
     */
    private Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.content.Context context = dialog == null ? null : dialog.getContext();
        while (!(context instanceof Activity) && context instanceof android.content.ContextWrapper) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        boolean onPage = !(context instanceof Activity)
                || (current() != null ? context == current().get() : !((Activity) context).isDestroyed());
        return dialog != null && dialog.isShowing() && onPage ? dialog : null;
    }

    /** The texts that a view of the app draws itself (a tab bar's titles), with where it draws them. */
    private static java.util.List<org.robolectric.shadows.ShadowCanvas.TextHistoryEvent> drawnTexts(View view) {
        java.util.List<org.robolectric.shadows.ShadowCanvas.TextHistoryEvent> texts = new java.util.ArrayList<>();
        if (view instanceof TextView || view instanceof ViewGroup || view instanceof android.widget.ImageView
                || view.getClass().getName().startsWith("android") || view.getWidth() == 0 || view.getHeight() == 0) {
            return texts;
        }
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        try {
            view.draw(canvas);
        } catch (RuntimeException e) {
            return texts; // a view that can't draw without a display's resources
        }
        org.robolectric.shadows.ShadowCanvas drawn = org.robolectric.shadow.api.Shadow.extract(canvas);
        for (int i = 0; i < drawn.getTextHistoryCount(); i++) {
            texts.add(drawn.getDrawnTextEvent(i));
        }
        return texts;
    }

    /** A finger's tap on a text that a visible view draws itself, where it draws it. */
    private static boolean tapDrawnText(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        for (org.robolectric.shadows.ShadowCanvas.TextHistoryEvent drawn : drawnTexts(view)) {
            if (what.equals(drawn.text) && view.isEnabled()) {
                long down = android.os.SystemClock.uptimeMillis();
                touch(view, down, down, android.view.MotionEvent.ACTION_DOWN, drawn.x, drawn.y - 1);
                touch(view, down, down + 50, android.view.MotionEvent.ACTION_UP, drawn.x, drawn.y - 1);
                return true;
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapDrawnText(((ViewGroup) view).getChildAt(i), what)) {
                return true;
            }
        }
        return false;
    }

    /** A finger's tap on a link in a visible text (a ClickableSpan whose text is TEXT), searched where find searches. */
    private boolean tapLink(String what) {
        android.widget.PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        Dialog dialog = showingDialog();
        return popup != null && popup.isShowing() && tapLink(popup.getContentView(), what)
                || dialog != null && tapLink(dialog.getWindow().getDecorView(), what)
                || current() != null && tapLink(current().get().getWindow().getDecorView(), what);
    }

    /**
     * A finger's tap on the link whose text is TEXT in an enabled text view under VIEW, where the
     * text shows it: the text view's movement method finds the link at that point and clicks it.
     */
    public static boolean tapLink(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && view.isEnabled() && ((TextView) view).getLayout() != null
                && ((TextView) view).getText() instanceof android.text.Spanned) {
            TextView text = (TextView) view;
            android.text.Spanned spanned = (android.text.Spanned) text.getText();
            for (Object link : spanned.getSpans(0, spanned.length(), android.text.style.ClickableSpan.class)) {
                int start = spanned.getSpanStart(link);
                int end = spanned.getSpanEnd(link);
                if (what.contentEquals(spanned.subSequence(start, end))) {
                    android.text.Layout layout = text.getLayout();
                    int line = layout.getLineForOffset((start + end) / 2);
                    float x = layout.getPrimaryHorizontal((start + end) / 2) + text.getTotalPaddingLeft() - text.getScrollX();
                    float y = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop()
                            - text.getScrollY();
                    long down = android.os.SystemClock.uptimeMillis();
                    touch(view, down, down, android.view.MotionEvent.ACTION_DOWN, x, y);
                    touch(view, down, down + 50, android.view.MotionEvent.ACTION_UP, x, y);
                    return true;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (tapLink(((ViewGroup) view).getChildAt(i), what)) {
                return true;
            }
        }
        return false;
    }

    private static void touch(View view, long downTime, long time, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static final int[][] DIRECTIONS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}, {1, 1}, {1, -1}, {-1, 1}, {-1, -1}};

    /**
     * A finger drags the control to VALUE as a user does who watches what it shows (its rating, or
     * else its progress): it puts down where a short move changes the value (the control's thumb;
     * elsewhere it lifts off again, a cancel), slides towards the value in smaller and smaller steps
     * and lifts where the control shows it. The control's own touch code computes the value from
     * the points (the events go to the view, in its coordinates).
     *
     * @return the value that the control shows after the drag
     */
    public static float drag(View view, float target) throws ReflectiveOperationException {
        java.lang.reflect.Method shown;
        try {
            shown = view.getClass().getMethod("getRating");
        } catch (NoSuchMethodException e) {
            shown = view.getClass().getMethod("getProgress");
        }
        float nudge = android.view.ViewConfiguration.get(view.getContext()).getScaledTouchSlop() + 1; // past the touch slop
        float grid = 16 * view.getResources().getDisplayMetrics().density;
        long down = android.os.SystemClock.uptimeMillis();
        long[] time = {down};
        float[] at = null;
        float before = ((Number) shown.invoke(view)).floatValue();
        for (float y = grid / 2; at == null && y < view.getHeight(); y += grid) {
            for (float x = grid / 2; at == null && x < view.getWidth(); x += grid) {
                down = time[0] += 10;
                touch(view, down, down, android.view.MotionEvent.ACTION_DOWN, x, y);
                for (int[] d : DIRECTIONS) {
                    float[] point = {x + d[0] * nudge, y + d[1] * nudge};
                    touch(view, down, time[0] += 10, android.view.MotionEvent.ACTION_MOVE, point[0], point[1]);
                    if (((Number) shown.invoke(view)).floatValue() != before) {
                        at = point;
                        break;
                    }
                }
                if (at == null) {
                    touch(view, down, time[0] += 10, android.view.MotionEvent.ACTION_CANCEL, x, y);
                }
            }
        }
        if (at == null) {
            return before;
        }
        float best = Math.abs(((Number) shown.invoke(view)).floatValue() - target);
        for (float step = Math.max(view.getWidth(), view.getHeight()) / 2f; best > 0.001f && step >= 1; ) {
            float[] better = null;
            for (int[] d : DIRECTIONS) {
                float[] point = {Math.max(0, Math.min(view.getWidth(), at[0] + d[0] * step)),
                        Math.max(0, Math.min(view.getHeight(), at[1] + d[1] * step))};
                touch(view, down, time[0] += 10, android.view.MotionEvent.ACTION_MOVE, point[0], point[1]);
                float off = Math.abs(((Number) shown.invoke(view)).floatValue() - target);
                if (off < best) {
                    best = off;
                    better = point;
                }
            }
            if (better == null) {
                step /= 2;
            } else {
                at = better;
            }
            touch(view, down, time[0] += 10, android.view.MotionEvent.ACTION_MOVE, at[0], at[1]);
        }
        touch(view, down, time[0] += 10, android.view.MotionEvent.ACTION_UP, at[0], at[1]);
        return ((Number) shown.invoke(view)).floatValue();
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
