package cl.cgs.rmes.historicCoreImpl.failureMode;

import cl.cgs.rmes.historicCore.metricRf.MacroEventDefault;

/**
 * The macro event the failure-mode calculator is processing: its start and end (RMES dates) and
 * its failures. One instance is reused for every event, so reset must be called when a new event
 * starts.
 */
public class FailureModeCalculatorEvent extends MacroEventDefault {

    /**
     * Forgets the failures of the previous event; start and end are set by the caller.
     */
    public void reset() {
        // Clears the list returned by getFails; start and end keep the previous event's values
        // until they are set again.
        getFails().clear();
    }
}
