package cl.cgs.rmes.historicCore.metricRf;

/**
 * Receives the failures of a node grouped in events: initEvent, processFail zero or more times,
 * then finishEvent, repeated per event; postProcess once at the end.
 */
public interface IEventProcessor extends MacroEventProcessor {
}
