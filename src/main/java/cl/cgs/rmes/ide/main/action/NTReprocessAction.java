/*
 * A tree action that reprocesses the imported historic data of the selected subsystem and its
 * subtree, showing a wait cursor meanwhile, then refreshes the workspace info.
 */
package cl.cgs.rmes.ide.main.action;

import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCoreImpl.propagation.ISubsystemVisitor;
import cl.cgs.rmes.ide.main.WorkspaceFormConnector;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.imported.IHistoricData;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Cursor;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Arbol de navegacion: vuelve a procesar los datos historicos del subsistema seleccionado y de todo
 * lo que contiene (tiempos medios y distribucion ajustada).
 */
public class NTReprocessAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final WorkspaceFormConnector connector;

	public NTReprocessAction(WorkspaceFormConnector connector) {
		super(Utilities.getString("Reprocesar"));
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
		connector.getWindow().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		try {
			ss.postOrden(new ISubsystemVisitor() {
				@Override
				public void visit(Subsystem node) {
					// For each visited node the tuples are processed before the distribution is
					// set, and nodes without imported data are skipped.
					IHistoricData hd = node.getImportedData();
					if (hd != null) {
						hd.processTuples();
						hd.setDistribution();
					}
				}
			});
		} finally {
			// The finally block restores the cursor even if a node throws; updateInfo then runs
			// only when every node succeeded.
			connector.getWindow().setCursor(Cursor.getDefaultCursor());
		}
		wsf.updateInfo();
	}
}
