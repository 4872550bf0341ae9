package app.function;

import buffering.InteractiveAdPopupListener;

public interface ThrowingIntFunction<T> {
    @InteractiveAdPopupListener
    T apply(int pos) throws Exception;
}
