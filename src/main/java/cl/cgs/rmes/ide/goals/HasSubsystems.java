package cl.cgs.rmes.ide.goals;

import cl.cgs.rmes.common.Subsystem;

import java.util.List;

/**
 * A model whose rows are subsystems.
 */
public interface HasSubsystems {

    List<Subsystem> getSsList();
}
