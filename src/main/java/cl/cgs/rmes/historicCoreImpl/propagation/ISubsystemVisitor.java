package cl.cgs.rmes.historicCoreImpl.propagation;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.IMesNodeVisitor;

/**
 * Visitante de subsistemas.
 */
public interface ISubsystemVisitor extends IMesNodeVisitor<Subsystem> {
}
