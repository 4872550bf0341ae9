package app.function;

import buffering.InteractiveAdPopupListener;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(@InteractiveAdPopupListener T1 popup1, @InteractiveAdPopupListener T2 popup2) throws Exception;
}
