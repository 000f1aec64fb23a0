package b8;

/**
 * The HTTP protocol versions that a status line names.
 */
public enum t_2 {
    HTTP_1_0,
    HTTP_1_1
}
