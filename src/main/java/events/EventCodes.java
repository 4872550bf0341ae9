package events;

public interface EventCodes {
    int PUSH = 0x9;
    int CODE_1 = 0x1;
    int CODE_2 = 0x2;
    int CODE_3 = 0x3;
    int CODE_4 = 0x4;
    int CODE_5 = 0x5;
    int CODE_6 = 0x6;
    int CODE_7 = 0x7;
    int CODE_8 = 0x8;
    int CODE_16 = 0x10;
}
