/*
 * Modal dialog that lets the user build a list of intervals for a chain with an
 * IntervalsChooserPanel, optionally preloaded through loadIntervals. The caller shows it with
 * showMe, which blocks until it closes, then checks isOk and reads getIntervalList or
 * getFullUserInterval. Accept first checks that the list is not empty, warning and staying open
 * otherwise. On success it hides the dialog rather than disposing it, so the chooser's state stays
 * readable afterwards.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.periods.intervalchooser.IntervalsChooserPanel;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class SimpleIntervalListDialog extends javax.swing.JDialog {

	private final Chain chain;
	private IntervalsChooserPanel intervalsChooser;
	private boolean ok = false;
	private JButton buttonClose;
	private JButton buttonOk;
	private JPanel panelButtons;
	private JPanel panelCenter;

	/**
	 * initValues needs panelCenter from initComponents, and the chooser receives this dialog as
	 * its owner.
	 */
	public SimpleIntervalListDialog(Window window, Chain chain) {
		super(window, Keys.Calcular, Dialog.ModalityType.APPLICATION_MODAL);
		this.chain = chain;
		initComponents();
		initI18NResources();
		this.initValues();
	}

	private void initI18NResources() {
		setIconImage((new ImageIcon((getClass().getResource("/icons/mes-logo-64.png")))).getImage());
		buttonClose.setText(Keys.Cerrar);
		buttonOk.setText(Keys.Aceptar);
	}

	private void initValues() {
		intervalsChooser = new IntervalsChooserPanel(this, chain);
		panelCenter.add(intervalsChooser, BorderLayout.CENTER);
	}

	public void showMe() {
		setSize(750, 600);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Exposes the centre panel, which uses BorderLayout and holds the chooser in its centre, so
	 * callers can add components around it.
	 */
	public JPanel getPanelCenter() {
		return panelCenter;
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public List<IInterval> getIntervalList() {
		return intervalsChooser.getIntervals();
	}

	/**
	 * Delegates to the chooser's historic panel; call it after construction, since the chooser is
	 * created in initValues.
	 */
	public void loadIntervals(List<IInterval> loadedIntervals, IInterval fullInterval) {
		intervalsChooser.getPanelHistoric().loadIntervals(loadedIntervals, fullInterval);
	}

	public IInterval getFullUserInterval() {
		return intervalsChooser.getFullUserInterval();
	}

	/**
	 * Only emptiness is tested; the contents of each interval are left to the chooser.
	 */
	private void check() throws CheckException {
		List<IInterval> intervals = this.getIntervalList();
		if (intervals.isEmpty()) {
			throw new CheckException(Keys.get("Configure_los_intervalos_para_el_calculo"));
		}
	}

	/**
	 * Carries the localized text shown to the user when validation fails.
	 */
	private class CheckException extends Exception {

		private String userMsg;

		public CheckException(String userMsg) {
			super(userMsg);
			this.userMsg = userMsg;
		}

		public String getUserMsg() {
			return userMsg;
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		panelCenter = new JPanel();
		panelButtons = new JPanel();
		buttonOk = new JButton();
		buttonClose = new JButton();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		panelCenter.setLayout(new BorderLayout());
		getContentPane().add(panelCenter, BorderLayout.CENTER);

		panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

		buttonOk.setText("<Aceptar>");
		buttonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonOkActionPerformed(evt);
			}
		});
		panelButtons.add(buttonOk);

		// Text is replaced by Keys.Cerrar in initI18NResources.
		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelButtons.add(buttonClose);

		getContentPane().add(panelButtons, BorderLayout.SOUTH);

		pack();
	}

	/**
	 * Close disposes, unlike accept, which only hides the dialog.
	 */
	private void buttonCloseActionPerformed(ActionEvent evt) {
		ok = false;
		this.dispose();
	}

	private void buttonOkActionPerformed(ActionEvent evt) {
		try {
			this.check();
			ok = true;
			// Hiding ends the modal block in showMe while the chooser remains readable through
			// getIntervalList.
			this.setVisible(false);
		} catch (CheckException ex) {
			Utilities.showWarn(this, ex.getUserMsg());
		}

	}
}
