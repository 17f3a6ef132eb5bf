package app.single;

import qc.k_2;
import qc.n_2;

/**
 * Single that emits one computed value to each subscriber; subclasses supply setup and the value.
 */
public abstract class ValueSingle<T> extends k_2<T> {
    protected abstract void prepareSubscription(n_2<? super T> observer);

    protected abstract T computeValue();

    @Override
    protected final void B(n_2<? super T> observer) {
        // Setup runs before the value is computed and delivered to the observer.
        prepareSubscription(observer);

        observer.e(computeValue());
    }
}
