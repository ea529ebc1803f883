package cl.cgs.rmesdata.gui.dialog;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmesdata.gui.RMDMainPanel;
import cl.cgs.rmesdata.transform.persistence.RMDDataManager;

import java.awt.BorderLayout;
import java.awt.Window;

import javax.swing.JDialog;

/**
 * Ventana de RMESdata dentro de RMES: muestra el panel principal (detenciones, rendimientos y
 * novedades de la cadena) y queda registrada en el RMDDataManager mientras esta abierta.
 */
public class RMDMainDialog extends JDialog {

	private static final long serialVersionUID = 1L;

	private final RMDMainPanel mainPanel;

	public RMDMainDialog(Window parent, Chain chain) {
		super(parent, Keys.get("RMESdata"), ModalityType.MODELESS);
		mainPanel = new RMDMainPanel(this, chain);
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(mainPanel, BorderLayout.CENTER);
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// Registers before pack, so the manager sees this dialog as soon as it is built, not only
		// once shown.
		RMDDataManager.getInstance().setPluginMainForm(this);
		pack();
		setLocationRelativeTo(parent);
	}

	public RMDMainPanel getMainPanel() {
		return mainPanel;
	}

	@Override
	public void dispose() {
		// Clears the registration only if it still points to this dialog, so disposing an older
		// window never unregisters a newer one that replaced it.
		if (RMDDataManager.getInstance().getPluginMainForm() == this) {
			RMDDataManager.getInstance().setPluginMainForm(null);
		}
		super.dispose();
	}
}
