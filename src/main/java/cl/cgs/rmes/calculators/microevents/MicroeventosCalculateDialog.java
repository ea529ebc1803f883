/*
 * Modal dialog for choosing the interval of a microevent calculation. It starts from the context's
 * selected interval, or from a default derived from the chain's root subsystem when none is set,
 * and edits it in an IntervalPanel. Accept reads the edited interval back and marks the dialog as
 * confirmed; Close or the window's close button leave it unconfirmed. Callers call showMe, which
 * returns only after disposal, then check isOk before reading getInterval.
 */
package cl.cgs.rmes.calculators.microevents;

import cl.cgs.rmes.historicCore.interfacesRf.IInterval;
import cl.cgs.rmes.ide.common.calendar.IntervalPanel;
import cl.cgs.rmes.ide.common.calendar.exception.CalendarException;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class MicroeventosCalculateDialog extends JDialog {

	IntervalPanel intervalPanel;

	private MicroeventosContext context;
	private IInterval interval = null;
	private boolean ok;

	private JButton buttonAccept;
	private JButton buttonClose;
	private JPanel panelButton;
	private JPanel panelDates;

	public MicroeventosCalculateDialog(Window window, MicroeventosContext context) {
		// Application modality is what makes setVisible(true) in showMe block the caller until
		// dispose runs.
		super(window, Keys.get("Calcular"), Dialog.ModalityType.APPLICATION_MODAL);

		this.context = context;
		interval = context.getSelectedInterval();

		// Creamos los controles
		initComponents();
		// Must run after initComponents: it replaces the button text set there and adds the
		// interval panel to panelDates, which only exists once initComponents has run.
		InitValues();
	}

	private void InitValues() {
		buttonAccept.setText(Keys.Aceptar);
		interval = (interval == null) ? Utilities.getDataIntervalOrDefault(context.getChain().getRootSubsystem()) : interval;
		// The panel is built from the interval chosen above and the chain's workday time.
		intervalPanel = new IntervalPanel(interval, false, context.getChain().getWorkdayTime());
		panelDates.add(intervalPanel);
	}

	public void showMe() {
		this.setSize(500, 250);
		// A null reference component centers the dialog on the screen.
		this.setLocationRelativeTo(null);
		this.setVisible(true);
	}

	public boolean isOk() {
		return ok;
	}

	public IInterval getInterval() {
		return interval;
	}

	/**
	 * This method is called from within the constructor to initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		panelDates = new javax.swing.JPanel();
		panelButton = new javax.swing.JPanel();
		buttonAccept = new javax.swing.JButton();
		buttonClose = new javax.swing.JButton();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

		getContentPane().add(panelDates, java.awt.BorderLayout.CENTER);

		panelButton.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));

		buttonAccept.setText("Aceptar");
		buttonAccept.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonAcceptActionPerformed(evt);
			}
		});

		panelButton.add(buttonAccept);

		buttonClose.setText("Cerrar");
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});

		panelButton.add(buttonClose);

		getContentPane().add(panelButton, java.awt.BorderLayout.SOUTH);

		pack();
	}

	private void buttonAcceptActionPerformed(java.awt.event.ActionEvent evt) {
		try {
			// If the panel holds an invalid interval, the CalendarException skips both the ok flag
			// and dispose, so the dialog stays open with a warning and the earlier interval is
			// kept.
			interval = intervalPanel.getInterval();
			ok = true;
			dispose();
		} catch (CalendarException e) {
			Utilities.showWarn(this, Keys.Intervalo_incorrecto);
		}
	}

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		// Closing always reports cancellation, even if an interval was edited.
		ok = false;
		dispose();
	}

}
