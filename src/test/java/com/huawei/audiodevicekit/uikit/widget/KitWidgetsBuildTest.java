/*
 * Finds every concrete View class in the kit's uikit and apng source folders and builds each one
 * the way a layout inflater does, through its (Context, AttributeSet) constructor, then measures
 * it. viewClasses walks the source tree, turns each file path into a class name, loads the class
 * and keeps View subclasses that are not abstract. The test gathers each constructor failure with
 * its cause and asserts the list is empty, so one run reports all the broken views together. A
 * further count check stops the test from passing when the scan finds too few classes.
 */
package com.huawei.audiodevicekit.uikit.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.huawei.audiodevicekit.utils.ContextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Every view of the kit builds as a layout inflater builds it (context and attributes) and measures:
 * its layouts carry the views that its code looks up, and its styles and art resolve.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KitWidgetsBuildTest {
    /**
     * The path is relative, so it resolves against the working directory, which has to be the
     * module root. Its length is also used to cut this prefix off each file path.
     */
    private static final String SOURCES = "src/main/java/";

    @Test
    public void everyKitViewBuildsAndMeasures() throws Exception {
        // The application is set as ContextUtils' context before any view is constructed.
        ContextUtils.setContext(RuntimeEnvironment.getApplication());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> failures = new ArrayList<>();
        int built = 0;
        for (Class<?> type : viewClasses("com/huawei/audiodevicekit/uikit", "com/huawei/audiodevicekit/apng")) {
            try {
                // A view without this constructor throws NoSuchMethodException, which is not
                // caught, so the test fails on the first such class.
                Constructor<?> constructor = type.getDeclaredConstructor(Context.class, AttributeSet.class);
                // Lets constructors that are not public be called.
                constructor.setAccessible(true);
                // Passing null attributes makes each view fall back to its defaults, as when it is
                // built without XML.
                View view = (View) constructor.newInstance(activity, null);
                view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
                built++;
            } catch (InvocationTargetException e) {
                // Only exceptions thrown inside a constructor arrive wrapped in
                // InvocationTargetException. Their cause is recorded under the class's simple
                // name, and the loop goes on.
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        // Comparing with an empty list makes the failure message print every collected entry.
        assertEquals(List.of(), failures);
        // Requires more than 30 views to have been built, so a scan that finds only a few classes
        // cannot pass.
        assertTrue(built > 30);
    }

    private static List<Class<?>> viewClasses(String... folders) throws IOException, ClassNotFoundException {
        List<Class<?>> views = new ArrayList<>();
        for (String folder : folders) {
            List<Path> files;
            try (Stream<Path> walk = Files.walk(Paths.get(SOURCES, folder))) {
                // Drops R.java and R$….java files, which the regex matches, so generated resource
                // classes are never loaded.
                files = walk.filter(path -> path.toString().endsWith(".java"))
                    .filter(path -> !path.getFileName().toString().matches("R(\\$.*)?\\.java")).collect(Collectors.toList());
            }
            for (Path file : files) {
                // For example, src/main/java/com/huawei/audiodevicekit/apng/Foo.java becomes
                // com.huawei.audiodevicekit.apng.Foo. This mapping assumes '/' separators and one
                // top-level class named after each file.
                String name = file.toString().substring(SOURCES.length()).replace(".java", "").replace('/', '.');
                Class<?> type = Class.forName(name);
                // Only concrete View subclasses are kept, since abstract classes cannot be
                // instantiated.
                if (View.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    views.add(type);
                }
            }
        }
        return views;
    }
}
