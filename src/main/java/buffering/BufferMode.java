/*
 * Six named buffering modes, used as the value of BufferModeHint.
 */
package buffering;

public enum BufferMode {
    PASS_THROUGH, FULL, SPECIAL, UNBOUNDED_IN, ERROR, NONE
}
