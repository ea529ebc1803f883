package cl.cgs.rmesdata.module;

import cl.cgs.lib.suitermes.core.SuiteContext;
import cl.cgs.lib.suitermes.util.modules.IModule;
import cl.cgs.rmes.common.Workspace;
import cl.cgs.rmes.resources.ModalSuite;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.gui.RMDSuiteMainFrame;

import java.awt.EventQueue;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Modulo de datos (RMESdata) de la suite: abre la ventana de datos sobre el espacio de trabajo
 * activo y entrega a la suite su barra de menu y su panel principal.
 */
public class RMDModule implements IModule {

	private SuiteContext suiteContext;

	@Override
	public String getId() {
		return "cl.cgs.rmesdata";
	}

	@Override
	public void setSuiteContext(SuiteContext suiteContext) {
		this.suiteContext = suiteContext;
	}

	@Override
	public AbstractAction getActionModule() {
		return new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The frame is built later on the Swing event thread, not inside the action call.
				EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						Workspace ws = suiteContext.getActiveWorkspace();
						// Without an active workspace the module only warns and builds nothing.
						if (ws == null) {
							ModalSuite.showWarn(null, Keys.get("Debe_abrir_un_espacio_de_trabajo"));
							return;
						}
						RMDSuiteMainFrame frame = new RMDSuiteMainFrame(new RMDSuiteContext(suiteContext), ws, suiteContext);
						// The action's listeners receive the translated "DATA FILL" key with the
						// menu bar as old value and the main panel as new value.
						firePropertyChange(Keys.get("DATA FILL"), frame.getJMenuBar(), frame.getMainPanel());
					}
				});
			}
		};
	}
}
