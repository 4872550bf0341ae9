package app.function;

import buffering.InteractiveAdPopupListener;

public interface ThrowingPredicate<T> {
    boolean test(@InteractiveAdPopupListener T popup) throws Exception;
}
