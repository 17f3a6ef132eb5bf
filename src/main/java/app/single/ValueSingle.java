/*
 * Emits one computed value to each subscriber. prepareSubscription must call onSubscribe first;
 * computeValue is then sent through onNext, with no completion signal from this class.
 */
package app.single;

import io.reactivex.Observable;
import io.reactivex.Observer;

public abstract class ValueSingle<T> extends Observable<T> {
    protected abstract void prepareSubscription(Observer<? super T> observer);

    protected abstract T computeValue();

    @Override
    protected final void subscribeActual(Observer<? super T> observer) {
        prepareSubscription(observer);

        observer.onNext(computeValue());
    }
}
