package app.function;

import buffering.InteractiveAdPopupListener;

public interface ThrowingBiFunction<T1, T2, R> {
    @InteractiveAdPopupListener
    R apply(@InteractiveAdPopupListener T1 popup1, @InteractiveAdPopupListener T2 popup2) throws Exception;
}
