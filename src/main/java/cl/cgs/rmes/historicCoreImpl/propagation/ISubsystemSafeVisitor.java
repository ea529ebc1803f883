package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IMesNodeSafeVisitor;

/**
 * Visitante de subsistemas que puede detener el recorrido lanzando VisitException.
 */
public interface ISubsystemSafeVisitor extends IMesNodeSafeVisitor<Subsystem> {
}
