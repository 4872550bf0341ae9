package app.function;

import buffering.InteractiveAdPopupListener;

public interface ThrowingHexaFunction<T1,T2,T3,T4,T5,T6,R> {
    @InteractiveAdPopupListener
    R apply(@InteractiveAdPopupListener T1 popup1, @InteractiveAdPopupListener T2 popup2, @InteractiveAdPopupListener T3 popup3, @InteractiveAdPopupListener T4 popup4, @InteractiveAdPopupListener T5 popup5, @InteractiveAdPopupListener T6 popup6) throws Exception;
}
