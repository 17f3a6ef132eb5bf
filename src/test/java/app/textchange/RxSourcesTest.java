/*
 * Checks two reactive sources on their own. One is a text-change stream over an EditText, which
 * must report the text already present and then each edit until it is disposed. The other is a
 * ValueSingle subclass, whose two hooks must run in a fixed order before its value is emitted.
 * Both tests record what the callbacks see into lists and compare the lists at the end.
 */
package app.textchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.single.ValueSingle;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RxSourcesTest {

    @Test
    public void textChangesStartWithTheCurrentTextAndStopOnDispose() {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        view.setText("a");
        List<String> texts = new ArrayList<>();
        Disposable subscription = TextViewTextChanges.create(view).subscribe(event -> {
            assertSame(view, event.view());
            texts.add(event.editable().toString());
        });

        view.append("b");
        subscription.dispose();
        // Only the append made while subscribed may be recorded, so this append after dispose()
        // must leave texts at two entries.
        view.append("c");

        assertEquals(List.of("a", "ab"), texts);
    }

    @Test
    public void valueSinglePreparesThenEmitsItsValue() {
        List<String> calls = new ArrayList<>();
        ValueSingle<String> single = new ValueSingle<String>() {
            @Override
            protected void prepareSubscription(Observer<? super String> observer) {
                calls.add("prepare");
            }

            @Override
            protected String computeValue() {
                calls.add("compute");
                return "value";
            }
        };

        TestObserver<String> observer = single.test();

        observer.assertValue("value");
        // The hook that prepares the observer must have run before the value was computed.
        assertEquals(List.of("prepare", "compute"), calls);
    }
}
