/*
 * A tree action that runs a detention propagation from the selected subsystem over the global
 * interval of its data. It then logs the failure count and prints the propagation data cached for
 * that subsystem.
 */
package cl.cgs.rmes.ide.main.action;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.historicCore.propagation.RmesPropagation;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationData;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationException;
import cl.cgs.rmes.historicCore.propagation.RmesPropagationVisitorImpl;
import cl.cgs.rmes.historicCore.util.HistoricUtilitiesRf;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import org.apache.log4j.Logger;

/**
 * Arbol de navegacion: propaga las detenciones bajo el subsistema seleccionado en todo el rango de
 * sus datos y deja en el log las fallas que resultan para el.
 */
public class NTPropagationAction extends AbstractAction {

	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(NTPropagationAction.class);

	private final WorkspaceFormConnector connector;

	public NTPropagationAction(WorkspaceFormConnector connector) {
		super(Utilities.getString("Propagacion"));
		this.connector = connector;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		WorkspaceFormInterface wsf = connector.getWorkspaceFormInterface();
		if (wsf == null || wsf.getWorkspace() == null) {
			Utilities.showWarn(connector.getWindow(), Keys.Sin_espacio_de_trabajo);
			return;
		}
		Subsystem ss = wsf.getSelectedSubsystemOnTree();
		if (ss == null) {
			return;
		}
		// A null interval means there is no data to bound the propagation, so the user is warned
		// and nothing runs.
		IInterval interval = HistoricUtilitiesRf.findGlobalInterval(ss);
		if (interval == null) {
			Utilities.showWarn(connector.getWindow(), Utilities.getString("Sin_datos"));
			return;
		}
		try {
			RmesPropagation propagation = new RmesPropagation();
			propagation.propagate(ss, interval);
			// The result is read back from the visitor's cache for the selected subsystem; the
			// cast relies on propagate having used that visitor implementation.
			RmesPropagationData data = ((RmesPropagationVisitorImpl) propagation.getVisitor()).getCache(ss);
			// With no cached entry nothing is logged or printed, and no message is shown.
			if (data != null) {
				logger.info(ss.getName() + ": " + data.getFailures().size() + " fallas propagadas");
				HistoricUtilitiesRf.printPropagationData(data, ss.getName(), interval);
			}
		} catch (RmesPropagationException ex) {
			Utilities.showException(connector.getWindow(), ex);
		}
	}
}
