/*
 * Runs a two-step report dialog: a calculation card, where a RaeCalculatePanel collects input, and
 * a report card that shows the RaeReportPanel it returns. The panel uses a CardLayout, and the
 * button handlers move between the cards through showCard. Calculate builds and shows the report;
 * Go Back and drillIn return to the calculation card and clear what the report left behind. The
 * shared RaeContext saves data, and it is saved and closed when the window is closing.
 */
package cl.cgs.rae.ui;

import cl.cgs.rae.model.RaeContext;
import cl.cgs.rmes.common.Chain;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.style.ButtonSuite;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class RaeMainPanel extends JPanel {

	private final Window window;
	private final Chain chain;
	/**
	 * Null until the first calculation returns a report, and replaced on each later one.
	 */
	RaeReportPanel raeReportPanel;
	RaeCalculatePanel raeCalculatePanel;
	private final RaeContext context;

	public static final String CARD_REPORT = "CARD_REPORT";
	public static final String CARD_CALCULATE = "CARD_CALCULATE";
	private JButton buttonCalculate;
	private JButton buttonClose;
	private JButton buttonClose2;
	private JButton buttonExport;
	private JButton buttonGoBack;
	private JButton buttonSave;
	private Box.Filler filler1;
	private JPanel panelCalculate;
	private JPanel panelCalculateButtons;
	private JPanel panelHint;
	private JPanel panelMainCalculate;
	private JPanel panelMainreport;
	private JPanel panelReportButtons;
	private JPanel panelReports;

	/**
	 * The order matters: the buttons and panels must exist before i18n sets their text, and both
	 * panels must be built before initCards registers them.
	 */
	public RaeMainPanel(Window window, RaeContext context) {

		this.window = window;
		this.context = context;

		chain = context.getChain();

		initComponents();
		i18n();
		init();
		initValues();
		initCards();

	}

	private void init() {
	}

	/**
	 * The last setText on a button wins, so buttonGoBack ends up with the "Volver" text.
	 */
	private void i18n() {
		buttonExport.setText(Keys.Exportar);
		buttonGoBack.setText(Keys.Calcular);
		buttonCalculate.setText(Keys.Calcular);
		buttonGoBack.setText(Keys.get("Volver"));
		buttonSave.setText(Keys.Guardar);
		buttonClose.setText(Keys.Cerrar);
		buttonClose2.setText(Keys.Cerrar);
	}

	private void initValues() {

		raeCalculatePanel = new RaeCalculatePanel(window, this, context);
		panelMainCalculate.add(raeCalculatePanel);

		// Only the window's own close action reaches this listener; the close buttons call
		// dispose, which does not fire windowClosing, so they skip saveAndClose.
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				super.windowClosing(e);
				context.saveAndClose(window);
			}
		});

	}

	/**
	 * initComponents added both panels under the name "card2". Adding them again moves each one
	 * under its own card name, which showCard needs to switch between them.
	 */
	private void initCards() {
		add(panelReports, CARD_REPORT);
		add(panelCalculate, CARD_CALCULATE);
		showCard(CARD_CALCULATE);
	}

	/**
	 * Only the two card constants switch the view; any other string leaves the current card,
	 * though updateUI still runs.
	 */
	private void showCard(String card) {

		CardLayout layout = (CardLayout) this.getLayout();

		switch (card) {
			case CARD_REPORT -> {
				layout.show(this, card);
			}
			case CARD_CALCULATE -> {
				layout.show(this, card);
			}
		}

		updateUI();
	}

	/**
	 * Styles the report buttons and hides both close buttons, leaving the window's own close
	 * action as the only way out.
	 */
	public void setSuite() {
		ButtonSuite style = new ButtonSuite();
		style.setMargin(panelMainreport);
		style.paintCalculateButton(buttonCalculate);
		style.paintExportButton(buttonExport);
		style.paintBeforeButton(buttonGoBack);
		style.paintSaveButton(buttonSave);
		style.setPanelButtonsDimension(panelReportButtons);

		buttonClose.setVisible(false);
		buttonClose2.setVisible(false);
	}

	/**
	 * The wait cursor covers the call to calculate. If it returns null, the report card is not
	 * shown and the user stays on the calculation card.
	 */
	private void update() {

		this.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		raeReportPanel = raeCalculatePanel.calculate();
		if (raeReportPanel != null) {
			panelMainreport.removeAll();
			panelMainreport.add(raeReportPanel);

			// Outside suite mode the window is cast to JDialog, so it must be one. The title
			// appends the selected configuration, or nothing when none is selected.
			if (!context.isSuite()) {
				((JDialog) window)
						.setTitle(Keys.get("Reporte_Automatico_Ejecutivo") + ": "
								+ (raeCalculatePanel.getSelectedConfiguration() != null
										? raeCalculatePanel.getSelectedConfiguration()
										: ""));
			}
			// Hint labels pile up in panelHint until goBack or drillIn clears it.
			if (raeReportPanel.getHintLabel() != null) {
				panelHint.add(raeReportPanel.getHintLabel());
			}
			showCard(CARD_REPORT);
		}
		this.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Only reachable from the report card, which is shown only after update has stored a non-null
	 * report.
	 */
	private void export() {
		if (!raeReportPanel.istxtOk()) {
			Utilities.showWarn(this, Keys.get("El_resumen_ejecutivo_supera_el_tamanho_permitido"));
		} else {
			raeReportPanel.export();
		}
	}

	/**
	 * Resets the interval and the context's null-data flags, so the next calculation starts
	 * without the previous report's state.
	 */
	private void goBack() {

		raeCalculatePanel.resetInterval();
		if (!context.isSuite()) {
			((JDialog) window).setTitle(Keys.get("Reporte_Automatico_Ejecutivo"));
		}
		context.setIntervalNullGoalList(null);
		context.setIntervalNullGoalList(null);
		context.setHasNullPeriods(false);
		context.setHasNullPeriodsGoal(false);
		context.setHasNullOEE(false);
		panelHint.removeAll();
		showCard(CARD_CALCULATE);
	}

	/**
	 * Hands the subsystem to the calculation panel and drops the current report and hint, so the
	 * user lands back on the calculation card.
	 */
	public void drillIn(Subsystem ss) {
		raeCalculatePanel.drillInUpdate(ss);
		panelHint.removeAll();
		panelMainreport.removeAll();
		showCard(CARD_CALCULATE);
	}

	@SuppressWarnings("unchecked")
	private void initComponents() {

		panelReports = new JPanel();
		panelMainreport = new JPanel();
		panelReportButtons = new JPanel();
		panelHint = new JPanel();
		// Minimum and preferred width of 100 with an unbounded maximum keeps a gap between the
		// hint and the buttons.
		filler1 = new Box.Filler(new Dimension(100, 0), new Dimension(100, 0), new Dimension(32767, 0));
		buttonGoBack = new JButton();
		buttonExport = new JButton();
		buttonClose2 = new JButton();
		panelCalculate = new JPanel();
		panelMainCalculate = new JPanel();
		panelCalculateButtons = new JPanel();
		buttonSave = new JButton();
		buttonCalculate = new JButton();
		buttonClose = new JButton();

		setLayout(new CardLayout());

		panelReports.setLayout(new BorderLayout());

		panelMainreport.setLayout(new BoxLayout(panelMainreport, BoxLayout.LINE_AXIS));
		panelReports.add(panelMainreport, BorderLayout.CENTER);

		// Right-aligned flow: hint, spacer, then Go Back, Export and Close in adding order.
		panelReportButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));
		panelReportButtons.add(panelHint);
		panelReportButtons.add(filler1);

		buttonGoBack.setText("<Volver>");
		buttonGoBack.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonGoBackActionPerformed(evt);
			}
		});
		panelReportButtons.add(buttonGoBack);

		buttonExport.setText("<Exportar>");
		buttonExport.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonExportActionPerformed(evt);
			}
		});
		panelReportButtons.add(buttonExport);

		buttonClose2.setText("<Cerrar>");
		buttonClose2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonClose2ActionPerformed(evt);
			}
		});
		panelReportButtons.add(buttonClose2);

		panelReports.add(panelReportButtons, BorderLayout.SOUTH);

		// Registered under a temporary name; initCards adds it again under CARD_REPORT.
		add(panelReports, "card2");

		panelCalculate.setLayout(new BorderLayout());

		panelMainCalculate.setLayout(new BoxLayout(panelMainCalculate, BoxLayout.LINE_AXIS));
		panelCalculate.add(panelMainCalculate, BorderLayout.CENTER);

		panelCalculateButtons.setLayout(new FlowLayout(FlowLayout.RIGHT));

		buttonSave.setText("<Guardar>");
		buttonSave.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonSaveActionPerformed(evt);
			}
		});
		panelCalculateButtons.add(buttonSave);

		buttonCalculate.setText("<Calcular>");
		buttonCalculate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonCalculateActionPerformed(evt);
			}
		});
		panelCalculateButtons.add(buttonCalculate);

		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});
		panelCalculateButtons.add(buttonClose);

		panelCalculate.add(panelCalculateButtons, BorderLayout.SOUTH);

		add(panelCalculate, "card2");
	}

	private void buttonCalculateActionPerformed(ActionEvent evt) {
		update();
	}

	private void buttonGoBackActionPerformed(ActionEvent evt) {
		goBack();
	}

	private void buttonExportActionPerformed(ActionEvent evt) {
		export();
	}

	/**
	 * Disposes the window without calling context.saveAndClose.
	 */
	private void buttonCloseActionPerformed(ActionEvent evt) {
		window.dispose();
	}

	private void buttonClose2ActionPerformed(ActionEvent evt) {
		window.dispose();
	}

	/**
	 * Saves through the context but keeps the window open, then confirms to the user.
	 */
	private void buttonSaveActionPerformed(ActionEvent evt) {
		context.saveOnly();
		Utilities.showInfo(window, Keys.get("Datos_guardados_correctamente"));
	}

}
