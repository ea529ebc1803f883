/*
 * Modal dialog that lets the user edit one interval through an IntervalPanel and reports whether
 * it was accepted. Construction builds the frame and buttons, sets localized texts, then places
 * the panel, which starts from the given interval or from the limits interval of the chain's root
 * subsystem. The caller runs showMe, which blocks until the dialog closes, then reads isOk and
 * getInterval. Accept copies the panel's value into the interval field; a value the panel cannot
 * produce keeps the dialog open with a warning.
 */
package cl.cgs.rmes.utilities.components;

import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.date.DateUtilities;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Dialog de configuración de intervalo. */
public class SimpleIntervalDialog extends javax.swing.JDialog {

	private IntervalPanel intervalPanel;
	private boolean ok = false;
	/**
	 * Last interval known to be valid; getInterval returns it when the panel's current input
	 * cannot be read.
	 */
	private IInterval interval;
	private JButton buttonClose;
	private JButton buttonOk;
	private JPanel mainPanel;
	private JPanel panelButtons;

	public SimpleIntervalDialog(Window window, Chain chain) {
		this(window, DateUtilities.getLimitsInterval(chain.getRootSubsystem()));
	}

	/**
	 * The order matters: initValues adds the panel to mainPanel, which initComponents creates.
	 */
	public SimpleIntervalDialog(Window window, IInterval interval) {
		super(window, Keys.Calcular, Dialog.ModalityType.APPLICATION_MODAL);
		this.interval = interval;
		initComponents();
		initI18NResources();
		this.initValues();
	}

	private void initI18NResources() {
		setIconImage((new ImageIcon((getClass().getResource("/icons/mes-logo-64.png")))).getImage());
		buttonOk.setText(Keys.Aceptar);
		buttonClose.setText(Keys.Cerrar);
	}

	private void initValues() {
		intervalPanel = new IntervalPanel(interval);
		mainPanel.add(intervalPanel);
	}

	/**
	 * Fixed size replaces the packed size, and a null owner centres the dialog on the screen; as
	 * the dialog is application modal, setVisible blocks until it is disposed.
	 */
	public void showMe() {
		setSize(550, 160);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	/**
	 * Updates both the panel and the fallback field so they agree.
	 */
	public void setInterval(IInterval newInterval) {
		intervalPanel.setInterval(newInterval);
		this.interval = newInterval;
	}

	/**
	 * Returns the panel's live value, even if the user cancelled; callers should check isOk first.
	 */
	public IInterval getInterval() {
		try {
			return intervalPanel.getInterval();
		} catch (CalendarException ex) {
			Logger.getLogger(SimpleIntervalDialog.class.getName()).log(Level.SEVERE, null, ex);
			return interval;
		}
	}

	public boolean isOk() {
		return ok;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		mainPanel = new JPanel();
		panelButtons = new JPanel();
		buttonOk = new JButton();
		buttonClose = new JButton();

		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		getContentPane().add(mainPanel, BorderLayout.CENTER);

		panelButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

		// Text is replaced by Keys.Aceptar in initI18NResources.
		buttonOk.setText("<Aceptar>");
		buttonOk.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonOkActionPerformed(evt);
			}
		});
		panelButtons.add(buttonOk);

		buttonClose.setText("<Cancelar>");
		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelButtons.add(buttonClose);

		getContentPane().add(panelButtons, BorderLayout.SOUTH);

		// Packs before the interval panel exists; showMe sets the final size.
		pack();
	}

	/**
	 * Closing from the window frame also leaves ok false, since it starts false and only accept
	 * sets it.
	 */
	private void buttonCloseActionPerformed(ActionEvent evt) {
		ok = false;
		this.dispose();
	}

	private void buttonOkActionPerformed(ActionEvent evt) {
		try {
			// If the panel's input is invalid, CalendarException skips the ok flag and dispose, so
			// the dialog stays open for correction.
			this.setInterval(intervalPanel.getInterval());
			ok = true;
			this.dispose();
		} catch (CalendarException ex) {
			Utilities.showWarn(this, Keys.get("Intervalo_incorrecto"));
		}
	}
}
