package app.function;

import buffering.InteractiveAdPopupListener;

public interface ThrowingTriFunction<T1,T2,T3,R> {
    @InteractiveAdPopupListener
    R apply(@InteractiveAdPopupListener T1 popup1, @InteractiveAdPopupListener T2 popup2, @InteractiveAdPopupListener T3 popup3) throws Exception;
}
