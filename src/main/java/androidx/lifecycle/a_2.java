package androidx.lifecycle;

/**
 * The lifecycle library's ViewModel under the short name the code extends.
 */
public abstract class a_2 extends ViewModel {
}
