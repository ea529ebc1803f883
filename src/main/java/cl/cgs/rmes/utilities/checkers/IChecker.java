package cl.cgs.rmes.utilities.checkers;

/**
 * Compares an actual value with the expected one and throws when they differ.
 */
public interface IChecker<T> {

    /**
     * Returning normally means the values matched; a mismatch is reported only through
     * CheckException.
     */
    void check(T actual, T expected) throws CheckException;
}
