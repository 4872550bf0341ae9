package app.function;

import buffering.InteractiveAdPopupListener;

public interface ThrowingFunction<T,R> {
    R apply(@InteractiveAdPopupListener T popup) throws Exception;
}
