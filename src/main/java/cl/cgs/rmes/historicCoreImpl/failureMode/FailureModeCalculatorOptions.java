package cl.cgs.rmes.historicCoreImpl.failureMode;

/**
 * Options of the failure-mode calculator. The calculation has no adjustable option yet; the
 * calculator creates a default instance when none is set.
 */
public class FailureModeCalculatorOptions {
}
