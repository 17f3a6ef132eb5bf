/*
 * Inflates every layout that the binding mapper registers and compares each binding's class with
 * the class the mapper's source constructs for that layout. It then walks the binding's public
 * view fields, included bindings and view tree for nulls and for tappable or described views that
 * draw nothing. All faults are gathered into one list and reported together, so a single run shows
 * every broken layout. A second test binds a review model into the review row and checks the
 * formatted texts.
 */
package com.evrivo.glamera.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evrivo.elixir.R;
import com.evrivo.glamera.DataBinderMapperImpl;
import com.evrivo.glamera.data.model.api.ProviderReview;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.databinding.ProviderReviewBinding;

/**
 * Every layout the app's DataBinderMapperImpl registers, inflated through DataBindingUtil in a
 * themed AppCompat activity (which hosts the map fragments), gets the binding class the mapper
 * names for it, with every public view and included binding present, and no clickable or described
 * view that shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    /**
     * Built with setup for each test instance. Its content view is the parent that gives inflated
     * layouts their layout params, and its theme resolves the attributes the layouts use.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void everyMapperLayoutInflatesToItsBindingWithEveryView() throws Exception {
        // layoutIds is a non-public static field, so reflection opens it; get(null) works because
        // the field is static.
        Field field = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        field.setAccessible(true);
        SparseIntArray layoutIds = (SparseIntArray) field.get(null);
        // The class each branch of the mapper builds, by layout name: "layout/<name>_0" ... new <Class>(
        Map<String, String> named = new HashMap<>();
        // The expected class for each layout comes from the mapper's source text: the regex pairs
        // each "layout/<name>_0" tag check with the constructor that follows it. The path is
        // relative, so the test needs the module directory as its working directory.
        Matcher branch = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\) \\{\\s*return new (\\w+)\\(")
                .matcher(new String(Files.readAllBytes(Paths.get("src/main/java/com/evrivo/glamera/DataBinderMapperImpl.java"))));
        while (branch.find()) {
            // The captured short name is prefixed with app.databinding. If a name matched twice,
            // the later match wins.
            named.put(branch.group(1), "app.databinding." + branch.group(2));
        }
        // Pins the registered count at 95, so adding or removing a layout fails here until this
        // number changes.
        assertEquals(95, layoutIds.size());
        // Every registered layout must have exactly one parsed branch. Extra or missing matches
        // make the sizes differ.
        assertEquals(layoutIds.size(), named.size());
        // Only used as a parent for layout params; nothing is attached to it.
        ViewGroup parent = activity.findViewById(android.R.id.content);
        List<String> faults = new ArrayList<>();
        for (int i = 0; i < layoutIds.size(); i++) {
            // The resource entry name of the id is the same name the regex captured from the tag,
            // which links the two maps.
            String name = activity.getResources().getResourceEntryName(layoutIds.keyAt(i));
            try {
                // attachToParent is false, so the inflated layouts never pile up inside the
                // activity.
                ViewDataBinding binding = DataBindingUtil.inflate(activity.getLayoutInflater(), layoutIds.keyAt(i), parent, false);
                // A layout with no parsed entry gets null from named.get, which never equals a
                // class name, so it is recorded too.
                if (binding == null || !binding.getClass().getName().equals(named.get(name))) {
                    faults.add(name + ": got " + (binding == null ? null : binding.getClass().getName()));
                } else {
                    missingViews(binding, name, faults);
                    blankViews(binding.getRoot(), name, faults);
                }
            } catch (RuntimeException | Error e) {
                // Catching Error as well keeps one failing layout from hiding the faults of all
                // the others.
                faults.add(name + ": " + e);
            }
        }
        // Comparing the joined list with an empty string puts every fault into the failure message
        // at once.
        assertEquals("", String.join("\n", faults));
    }

    /** Adds to faults each public view or included binding field of the binding that is null. */
    private static void missingViews(ViewDataBinding binding, String path, List<String> faults) throws IllegalAccessException {
        // getFields returns public fields only, so the binding's non-public state is never
        // checked.
        for (Field field : binding.getClass().getFields()) {
            boolean view = View.class.isAssignableFrom(field.getType());
            boolean included = ViewDataBinding.class.isAssignableFrom(field.getType());
            // Skips static fields and fields that are neither views nor bindings; by precedence
            // this reads static || (!view && !included).
            if (Modifier.isStatic(field.getModifiers()) || !view && !included) {
                continue;
            }
            Object value = field.get(binding);
            if (value == null) {
                faults.add(path + "." + field.getName() + " is null");
            } else if (included) {
                // Recurses into an included binding with its field name appended, so a fault names
                // the whole chain, for example "layout.header.title is null".
                missingViews((ViewDataBinding) value, path + "." + field.getName(), faults);
            }
        }
    }

    /** Adds to faults each clickable or described view under view that shows nothing. */
    private static void blankViews(View view, String path, List<String> faults) {
        // A view is reported only when it is blank and also either clickable or carries a content
        // description.
        if (blank(view) && (view.isClickable() || view.getContentDescription() != null)) {
            faults.add(path + ": " + view.getClass().getSimpleName() + " \"" + view.getContentDescription() + "\" shows nothing");
        }
        // The instanceof test in the loop condition gives leaf views zero passes. The same path is
        // passed down, since views are reported by class and description.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            blankViews(((ViewGroup) view).getChildAt(i), path, faults);
        }
    }

    /** No text, no image, no child; fields, check boxes, adapter views and other widgets draw themselves. */
    private static boolean blank(View view) {
        // The order matters: EditText and CompoundButton are TextViews, so they are handled before
        // the length test. Otherwise an empty input field would count as blank.
        if (view instanceof ImageView) return ((ImageView) view).getDrawable() == null;
        if (view instanceof EditText || view instanceof CompoundButton) return false;
        if (view instanceof TextView) return ((TextView) view).length() == 0;
        // Only a childless ViewGroup that is not an adapter view counts as blank; any other plain
        // View never does.
        return view instanceof ViewGroup && !(view instanceof AdapterView) && ((ViewGroup) view).getChildCount() == 0;
    }

    @Test
    public void reviewRowShowsTheVariablesValues() {
        // No parent is given, since the row is only bound and read.
        ProviderReviewBinding row = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_provider_review,
                null, false);
        // Gson fills the model from JSON with the server's capitalised keys, as a real reply
        // would.
        ProviderReview review = new Gson().fromJson("{\"ClientName\":\"Mona Adel\",\"Comment\":\"Lovely cut\","
                + "\"AddedDate\":\"2020-03-05T14:30:00\"}", ProviderReview.class);

        // Generated setVariable returns true only when the binding accepts that variable id, so an
        // unknown id fails here instead of binding nothing.
        assertTrue(row.setVariable(7, review));
        // Bindings apply lazily; this pushes the values into the views now, so the texts can be
        // read.
        row.executePendingBindings();

        assertEquals("Mona Adel", row.author.getText().toString());
        assertEquals("Lovely cut", row.comment.getText().toString());
        // The ISO timestamp shows as a two-digit day, a short month name and a four-digit year,
        // and the time of day is dropped.
        assertEquals("05 Mar 2020", row.date.getText().toString());
    }
}
