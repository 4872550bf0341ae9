package app.function;

import buffering.InteractiveAdPopupListener;

public interface ThrowingQuadFunction<T1,T2,T3,T4,R> {
    @InteractiveAdPopupListener
    R apply(@InteractiveAdPopupListener T1 popup1, @InteractiveAdPopupListener T2 popup2, @InteractiveAdPopupListener T3 popup3, @InteractiveAdPopupListener T4 popup4) throws Exception;
}
