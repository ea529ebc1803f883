/*
 * Modal dialog that collects the settings for a multiple-cluster report and returns them as a
 * fresh KpiClusterReportMultipleInput. The constructor builds the widgets, replaces their
 * placeholder texts with localized ones and pre-fills them from the model's current input, adding
 * one row per KPI with an include check box and a goals button. The goals button opens a nested
 * modal chooser over the model's LOS nodes, then writes the selected goal's rows into the
 * context's goals manager for that node and KPI. The caller opens the dialog with showMe, which
 * blocks, and afterwards reads isOk and getInput.
 */
package cl.cgs.kpicluster.uicore.auto.multiple;

import cl.cgs.kpicluster.uicore.auto.KpiClusterAutoUtils;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterContext;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterGoalsAuxFinalValue;
import cl.cgs.rmes.calculators.kpicluster.KpiClusterLosNode;
import cl.cgs.rmes.historicCore.indicator.IIndicator;
import cl.cgs.rmes.historicCore.propagationRf.Interval;
import cl.cgs.rmes.ide.goals.Goal;
import cl.cgs.rmes.ide.goals.GoalRow;
import cl.cgs.rmes.ide.goals.RmesGoalManager;
import cl.cgs.rmes.ide.goals.RmesGoalManagerLoader;
import cl.cgs.rmes.ide.goals.tablemodel.UtilitiesGoals;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.ASimpleListModel;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.LimitedCharacterRow;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Date;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

public class KpiClusterReportMultipleInputDialog extends JDialog {

	/**
	 * Owner window, reused as the parent of the LOS node chooser and passed to the goal selector.
	 */
	private Window window;
	/**
	 * Supplies the starting input, the LOS node list shown by the chooser and the context whose
	 * goals the KPI rows edit.
	 */
	private KpiClusterReportMultipleOutputModel model;
	/**
	 * Set true only by the accept button; it stays false after Cancel or closing the window, so
	 * callers must check it before using input.
	 */
	private boolean ok;
	/**
	 * Built only when the user accepts; it is null before that and is set to null again by Cancel.
	 */
	private KpiClusterReportMultipleInput input;
	/**
	 * The order of this array fixes the order of the KPI rows, and the accept handler relies on
	 * that order to read each row back by index.
	 */
	private IIndicator[] kpis;

	/**
	 * One horizontal row per KPI: a label column fixed at 250 pixels wide, then an include check
	 * box and a goals button.
	 */
	private class PerformanceKpiPanel extends JPanel {
		private JPanel panelKey, panelValue;
		private JLabel label;
		private JCheckBox check;
		private JButton button;

		public PerformanceKpiPanel(IIndicator kpi, boolean isChecked) {
			super();
			setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));

			panelKey = new JPanel(new FlowLayout(FlowLayout.LEFT));
			panelKey.setMaximumSize(new Dimension(250, 32767));
			panelKey.setMinimumSize(new Dimension(10, 10));
			panelKey.setPreferredSize(new Dimension(250, 25));
			panelValue = new JPanel(new FlowLayout(FlowLayout.LEFT));

			label = new JLabel(KpiClusterAutoUtils.getTitle(kpi));
			panelKey.add(label);
			add(panelKey);

			check = new JCheckBox(Keys.get("Incluir"), isChecked);
			button = new JButton(Keys.get("Metas"));
			panelValue.add(check);
			panelValue.add(button);

			add(panelValue);

			// The goals button first asks for a LOS node; it only touches the goals if the chooser
			// was closed with a selection. Because both dialogs are application-modal, setVisible
			// blocks until the chooser is disposed, so isOk is read after the user has decided.
			button.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {

					// ventana para seleccion de uno de los LOS leidos
					KpiClusterLosNodeChooserDialog dlosnode = new KpiClusterLosNodeChooserDialog();
					dlosnode.setVisible(true);
					if (dlosnode.isOk()) {
						KpiClusterContext context = model.getContext();
						KpiClusterLosNode losNode = dlosnode.getLosNode();
						context.getKpiManager().getSelectedKpis();

						// Goals are loaded fresh from the context's chain on each click and handed
						// to the single-goal selector, which returns the goal whose rows are
						// copied below.
						RmesGoalManagerLoader loader = new RmesGoalManagerLoader();
						RmesGoalManager goalManager = loader.loadGoals(context.getChain());
						Goal goal = UtilitiesGoals.getGoalFromSelectorSingle(window, check, context.getChain(),
								goalManager);

						// The list for this node and KPI is cleared and refilled in place, so any
						// entries it held before are dropped. Each goal row adds one value: its
						// target plus an Interval built from the row's start and end times. For
						// example, a goal with three rows leaves exactly three values in the list.
						List<KpiClusterGoalsAuxFinalValue> listGoals = context.getGoalsManager().getGoals(losNode, kpi);
						listGoals.clear();
						for (GoalRow goalRow : goal.getGoalRowList()) {
							KpiClusterGoalsAuxFinalValue value = new KpiClusterGoalsAuxFinalValue();
							value.setValue(goalRow.getMeta());
							value.setInterval(
									new Interval(new Date(goalRow.getFechaInicio()), new Date(goalRow.getFechaTermino())));
							listGoals.add(value);
						}

					}
				}
			});

			// Caps the row height at 30 so that BoxLayout stacks the rows instead of stretching
			// them to fill the panel.
			setMaximumSize(new Dimension(32767, 30));
			setMinimumSize(new Dimension(10, 10));
		}

		public JCheckBox getCheck() {
			return check;
		}
	}
	
	/**
	 * Selector de LOS Node
	 */
	private class KpiClusterLosNodeChooserDialog extends JDialog {

		private JList list;
		private JButton buttonOk, buttonClose;
		private boolean ok = false;
		private KpiClusterLosNode losNode = null;

		public KpiClusterLosNodeChooserDialog() {
			super(window, Keys.get("Seleccione_un_Cluster"), ModalityType.APPLICATION_MODAL);

			list = new JList(new ASimpleListModel() {

				@Override
				public int getSize() {
					return model.getLosNodes().size();
				}

				@Override
				public Object getElementAt(int index) {
					return model.getLosNodes().get(index);
				}
			});

			list.setCellRenderer(new DefaultListCellRenderer() {

				// The default renderer would show the node's toString; this shows its name
				// instead, or empty text for a null value.
				@Override
				public Component getListCellRendererComponent(JList<?> list, Object value, int index,
						boolean isSelected, boolean cellHasFocus) {
					JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected,
							cellHasFocus);
					String strValue = "";
					if (value != null)
						strValue = ((KpiClusterLosNode) value).getName();
					label.setText(strValue);
					return label;
				}
			});

			// A left double-click accepts the clicked selection the same way the OK button does.
			list.addMouseListener(new MouseAdapter() {
				@Override
				public void mouseClicked(MouseEvent e) {
					if (SwingUtilities.isLeftMouseButton(e) && e.getClickCount() == 2) {
						ok = true;
						losNode = (KpiClusterLosNode) list.getSelectedValue();
						dispose();
					}
				}
			});

			buttonOk = new JButton(Keys.Aceptar);
			buttonOk.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					ok = true;
					losNode = (KpiClusterLosNode) list.getSelectedValue();
					dispose();

				}
			});

			// Close clears both results, so the caller sees ok false and a null node.
			buttonClose = new JButton(Keys.Cerrar);
			buttonClose.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					ok = false;
					losNode = null;
					dispose();
				}
			});

			getContentPane().setLayout(new BorderLayout());
			getContentPane().add(new JScrollPane(list), BorderLayout.CENTER);
			getContentPane().add(new JPanel() {
				{
					setLayout(new FlowLayout(FlowLayout.CENTER));
					add(buttonOk);
					add(buttonClose);
				}
			}, BorderLayout.SOUTH);
			// The chooser's size is fixed and it is centred on the screen, not on the owner
			// window.
			setSize(400, 300);
			setLocationRelativeTo(null);
		}

		/**
		 * Meaningful only after setVisible has returned, that is, after the chooser has been
		 * disposed.
		 */
		public boolean isOk() {
			return ok;
		}

		public KpiClusterLosNode getLosNode() {
			return losNode;
		}
	}

	/**
	 * The order of the three init calls is required. initComponents creates every widget and field
	 * that the other two dereference, initI18NResources overwrites the placeholder texts, and
	 * initValues adds the KPI rows and the starting values last.
	 */
	public KpiClusterReportMultipleInputDialog(Window window, KpiClusterReportMultipleOutputModel model,
			IIndicator[] kpis) {
		super(window, Utilities.getString("Reporte_Automatico_multiples_Flotas"),
				ModalityType.APPLICATION_MODAL);
		this.window = window;
		this.model = model;
		this.kpis = kpis;

		initComponents();

		initI18NResources();

		initValues();
	}

	private void initI18NResources() {
		buttonAceptar.setText(Keys.Aceptar);
		buttonClose.setText(Keys.Cancelar);
		labelTiemposMedios.setText(Keys.Tiempos_Medios);
		labelNombreReporte.setText(Keys.get("Nombre_Reporte"));
		// The row number is appended to the looked-up text by string concatenation. If the key
		// resolves to "S", the three labels read "S1", "S2" and "S3".
		labelSubtitulo1.setText(Keys.get("Subtitulo")+1);
		labelSubtitulo2.setText(Keys.get("Subtitulo")+2);
		labelSubtitulo3.setText(Keys.get("Subtitulo")+3);
		labelArea.setText(Keys.get("Area"));
		chkMTBF.setText(Keys.MTBF);
		chkMTBS.setText(Keys.MTBS);
		chkMTTR.setText(Keys.MTTR);
		chkMTTS.setText(Keys.MTTS);
	}

	/**
	 * Pre-fills every control from the model's input, but the report name always starts with the
	 * localized default rather than any earlier title.
	 */
	private void initValues() {

		KpiClusterReportMultipleInput inputFromModel = model.getInput();

		JPanel panel;
		// The 20-pixel bottom border separates the KPI rows from the mean-time options below them.
		panelPerformanceKpisArea.setBorder(new EmptyBorder(1, 1, 20, 1));
		// Rows are added in the same order as kpis, and nothing else is added to this panel. That
		// keeps component index i matching kpis[i] when the dialog is accepted.
		for (IIndicator kpi : kpis) {

			boolean isChecked = inputFromModel.getGoal(kpi);
			panel = new PerformanceKpiPanel(kpi, isChecked);
			panelPerformanceKpisArea.add(panel);
		}

		chkMTBF.setSelected(inputFromModel.hasMTBF());
		chkMTBS.setSelected(inputFromModel.hasMTBS());

		chkMTTR.setSelected(inputFromModel.hasMTTR());
		chkMTTS.setSelected(inputFromModel.hasMTTS());

		// The documents are replaced before setText, so the initial texts are also inserted
		// through the LimitedCharacterRow documents created with 100.
		txtFieldNombreReporte.setDocument(new LimitedCharacterRow(100));
		txtFieldArea.setDocument(new LimitedCharacterRow(100));
		txtFieldSubtitulo1.setDocument(new LimitedCharacterRow(100));
		txtFieldSubtitulo2.setDocument(new LimitedCharacterRow(100));
		txtFieldSubtitulo3.setDocument(new LimitedCharacterRow(100));

		txtFieldNombreReporte.setText(Keys.get("Reporte_de_Cluster_Multiple") );
		txtFieldArea.setText(inputFromModel.getArea());
		txtFieldSubtitulo1.setText(inputFromModel.getSubt1());
		txtFieldSubtitulo2.setText(inputFromModel.getSubt2());
		txtFieldSubtitulo3.setText(inputFromModel.getSubt3());
	}

	/**
	 * Because the dialog is application-modal, setVisible blocks until a button or the window
	 * close disposes it. Once it returns, isOk and getInput hold the outcome.
	 */
	public void showMe() {
		setSize(700, 500);
		setLocationRelativeTo(null);
		setVisible(true);
	}

	public boolean isOk() {
		return ok;
	}

	public KpiClusterReportMultipleInput getInput() {
		return input;
	}

	/**
	 * Builds the fixed layout: buttons at the bottom, and in the centre a vertical stack of the
	 * KPI rows, the mean-times check boxes, then the title, three subtitle and area rows. Each row
	 * has a 250-pixel label column followed by a text field column.
	 */
	private void initComponents() {

		buttonPanel = new JPanel();
		buttonAceptar = new JButton();
		buttonClose = new JButton();
		optionPanel1 = new JPanel();
		panelPerformanceKpisArea = new JPanel();
		panelMtbs = new JPanel();
		jPanel4 = new JPanel();
		labelTiemposMedios = new JLabel();
		jPanel5 = new JPanel();
		chkMTBF = new JCheckBox();
		chkMTTR = new JCheckBox();
		chkMTBS = new JCheckBox();
		chkMTTS = new JCheckBox();
		panelTitle = new JPanel();
		jPanel20 = new JPanel();
		labelNombreReporte = new JLabel();
		jPanel21 = new JPanel();
		txtFieldNombreReporte = new JTextField();
		panelSubtitle01 = new JPanel();
		jPanel23 = new JPanel();
		labelSubtitulo1 = new JLabel();
		jPanel24 = new JPanel();
		txtFieldSubtitulo1 = new JTextField();
		panelSubtitle02 = new JPanel();
		jPanel26 = new JPanel();
		labelSubtitulo2 = new JLabel();
		jPanel27 = new JPanel();
		txtFieldSubtitulo2 = new JTextField();
		panelSubtitle03 = new JPanel();
		jPanel29 = new JPanel();
		labelSubtitulo3 = new JLabel();
		jPanel30 = new JPanel();
		txtFieldSubtitulo3 = new JTextField();
		panelArea = new JPanel();
		jPanel32 = new JPanel();
		labelArea = new JLabel();
		jPanel33 = new JPanel();
		txtFieldArea = new JTextField();

		// Closing with the window button only disposes, so ok keeps its initial false and input
		// stays null.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		buttonPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));

		// Placeholder texts in angle brackets are overwritten by initI18NResources right after
		// construction.
		buttonAceptar.setText("<Aceptar>");
		buttonAceptar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonAceptarActionPerformed(evt);
			}
		});

		buttonPanel.add(buttonAceptar);

		buttonClose.setText("<Cerrar>");
		buttonClose.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				buttonCloseActionPerformed(evt);
			}
		});

		buttonPanel.add(buttonClose);

		getContentPane().add(buttonPanel, java.awt.BorderLayout.SOUTH);

		optionPanel1.setLayout(new BoxLayout(optionPanel1, BoxLayout.PAGE_AXIS));

		panelPerformanceKpisArea.setLayout(new BoxLayout(panelPerformanceKpisArea, BoxLayout.PAGE_AXIS));

		optionPanel1.add(panelPerformanceKpisArea);

		// The maximum heights (60 here, 26 for the text rows) stop BoxLayout from stretching these
		// rows vertically when the dialog is taller than its content.
		panelMtbs.setMaximumSize(new Dimension(32767, 60));
		panelMtbs.setLayout(new BoxLayout(panelMtbs, BoxLayout.LINE_AXIS));

		jPanel4.setMaximumSize(new Dimension(250, 32767));
		jPanel4.setPreferredSize(new Dimension(250, 25));
		jPanel4.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelTiemposMedios.setText("<Tiempos_Medios>");
		jPanel4.add(labelTiemposMedios);

		panelMtbs.add(jPanel4);

		jPanel5.setLayout(new FlowLayout(FlowLayout.LEFT));

		chkMTBF.setText("<MTBF>");
		jPanel5.add(chkMTBF);

		chkMTTR.setText("<MTTR>");
		jPanel5.add(chkMTTR);

		chkMTBS.setText("<MTBS>");
		jPanel5.add(chkMTBS);

		chkMTTS.setText("<MTTS>");
		jPanel5.add(chkMTTS);

		panelMtbs.add(jPanel5);

		optionPanel1.add(panelMtbs);

		panelTitle.setMaximumSize(new Dimension(32767, 26));
		panelTitle.setMinimumSize(new Dimension(162, 10));
		panelTitle.setPreferredSize(new Dimension(710, 26));
		panelTitle.setLayout(new BoxLayout(panelTitle, BoxLayout.LINE_AXIS));

		jPanel20.setMaximumSize(new Dimension(250, 32767));
		jPanel20.setPreferredSize(new Dimension(250, 25));
		jPanel20.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelNombreReporte.setText("<Nombre_Reporte>");
		jPanel20.add(labelNombreReporte);

		panelTitle.add(jPanel20);

		jPanel21.setToolTipText("");
		jPanel21.setLayout(new FlowLayout(FlowLayout.LEFT));

		txtFieldNombreReporte.setToolTipText("");
		txtFieldNombreReporte.setPreferredSize(new Dimension(400, 19));
		jPanel21.add(txtFieldNombreReporte);

		panelTitle.add(jPanel21);

		optionPanel1.add(panelTitle);

		panelSubtitle01.setMaximumSize(new Dimension(32767, 26));
		panelSubtitle01.setMinimumSize(new Dimension(117, 10));
		panelSubtitle01.setPreferredSize(new Dimension(710, 26));
		panelSubtitle01.setLayout(new BoxLayout(panelSubtitle01, BoxLayout.LINE_AXIS));

		jPanel23.setMaximumSize(new Dimension(250, 32767));
		jPanel23.setPreferredSize(new Dimension(250, 25));
		jPanel23.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelSubtitulo1.setText("<Subtitulo1>");
		jPanel23.add(labelSubtitulo1);

		panelSubtitle01.add(jPanel23);

		jPanel24.setMaximumSize(new Dimension(32767, 26));
		jPanel24.setMinimumSize(new Dimension(14, 10));
		jPanel24.setPreferredSize(new Dimension(410, 26));
		jPanel24.setLayout(new FlowLayout(FlowLayout.LEFT));

		txtFieldSubtitulo1.setPreferredSize(new Dimension(400, 19));
		jPanel24.add(txtFieldSubtitulo1);

		panelSubtitle01.add(jPanel24);

		optionPanel1.add(panelSubtitle01);

		panelSubtitle02.setMaximumSize(new Dimension(32767, 26));
		panelSubtitle02.setMinimumSize(new Dimension(117, 10));
		panelSubtitle02.setPreferredSize(new Dimension(710, 26));
		panelSubtitle02.setLayout(new BoxLayout(panelSubtitle02, BoxLayout.LINE_AXIS));

		jPanel26.setMaximumSize(new Dimension(250, 32767));
		jPanel26.setPreferredSize(new Dimension(250, 25));
		jPanel26.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelSubtitulo2.setText("<Subtitulo2>");
		jPanel26.add(labelSubtitulo2);

		panelSubtitle02.add(jPanel26);

		jPanel27.setMaximumSize(new Dimension(32767, 26));
		jPanel27.setMinimumSize(new Dimension(14, 10));
		jPanel27.setPreferredSize(new Dimension(410, 26));
		jPanel27.setLayout(new FlowLayout(FlowLayout.LEFT));

		txtFieldSubtitulo2.setPreferredSize(new Dimension(400, 19));
		jPanel27.add(txtFieldSubtitulo2);

		panelSubtitle02.add(jPanel27);

		optionPanel1.add(panelSubtitle02);

		panelSubtitle03.setMaximumSize(new Dimension(32767, 26));
		panelSubtitle03.setMinimumSize(new Dimension(117, 10));
		panelSubtitle03.setPreferredSize(new Dimension(710, 26));
		panelSubtitle03.setLayout(new BoxLayout(panelSubtitle03, BoxLayout.LINE_AXIS));

		jPanel29.setMaximumSize(new Dimension(250, 32767));
		jPanel29.setPreferredSize(new Dimension(250, 25));
		jPanel29.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelSubtitulo3.setText("<Subtitulo3>");
		jPanel29.add(labelSubtitulo3);

		panelSubtitle03.add(jPanel29);

		jPanel30.setLayout(new FlowLayout(FlowLayout.LEFT));

		txtFieldSubtitulo3.setPreferredSize(new Dimension(400, 19));
		jPanel30.add(txtFieldSubtitulo3);

		panelSubtitle03.add(jPanel30);

		optionPanel1.add(panelSubtitle03);

		panelArea.setMaximumSize(new Dimension(32767, 26));
		panelArea.setMinimumSize(new Dimension(77, 10));
		panelArea.setPreferredSize(new Dimension(710, 26));
		panelArea.setLayout(new BoxLayout(panelArea, BoxLayout.LINE_AXIS));

		jPanel32.setMaximumSize(new Dimension(250, 32767));
		jPanel32.setPreferredSize(new Dimension(250, 25));
		jPanel32.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelArea.setText("<Area>");
		jPanel32.add(labelArea);

		panelArea.add(jPanel32);

		jPanel33.setLayout(new FlowLayout(FlowLayout.LEFT));

		txtFieldArea.setPreferredSize(new Dimension(400, 19));
		jPanel33.add(txtFieldArea);

		panelArea.add(jPanel33);

		optionPanel1.add(panelArea);

		getContentPane().add(optionPanel1, java.awt.BorderLayout.CENTER);

		// pack computes a size from these preferences, but showMe later replaces it with a fixed
		// 700 by 500.
		pack();
	}

	private void buttonCloseActionPerformed(java.awt.event.ActionEvent evt) {
		ok = false;
		input = null;
		dispose();
	}

	/**
	 * Builds a new input from the current state of the widgets rather than editing the model's
	 * input, and then disposes the dialog so the blocked showMe call returns.
	 */
	private void buttonAceptarActionPerformed(java.awt.event.ActionEvent evt) {
		ok = true;

		input = new KpiClusterReportMultipleInput();

		for (int i = 0; i < kpis.length; i++) {
			IIndicator kpi = kpis[i];
			// The cast and the index depend on the rows having been added in kpis order, with no
			// other components in this panel. Inserting another component there would shift the
			// indices and make the cast fail.
			input.setGoal(kpi, ((PerformanceKpiPanel) panelPerformanceKpisArea.getComponent(i)).getCheck().isSelected());
		}

		input.setMtbf(chkMTBF.isSelected());
		input.setMtbs(chkMTBS.isSelected());
		input.setMttr(chkMTTR.isSelected());
		input.setMtts(chkMTTS.isSelected());

		// Text fields return their current contents, which may be empty; the values are stored as
		// typed, without trimming.
		input.setReportTitle(txtFieldNombreReporte.getText());
		input.setArea(txtFieldArea.getText());
		input.setSubt1(txtFieldSubtitulo1.getText());
		input.setSubt2(txtFieldSubtitulo2.getText());
		input.setSubt3(txtFieldSubtitulo3.getText());

		dispose();
	}

	private JButton buttonAceptar;
	private JButton buttonClose;
	private JPanel buttonPanel;
	private JCheckBox chkMTBF;
	private JCheckBox chkMTBS;
	private JCheckBox chkMTTR;
	private JCheckBox chkMTTS;
	private JPanel jPanel20;
	private JPanel jPanel21;
	private JPanel jPanel23;
	private JPanel jPanel24;
	private JPanel jPanel26;
	private JPanel jPanel27;
	private JPanel jPanel29;
	private JPanel jPanel30;
	private JPanel jPanel32;
	private JPanel jPanel33;
	private JPanel jPanel4;
	private JPanel jPanel5;
	private JLabel labelArea;
	private JLabel labelNombreReporte;
	private JLabel labelSubtitulo1;
	private JLabel labelSubtitulo2;
	private JLabel labelSubtitulo3;
	private JLabel labelTiemposMedios;
	private JPanel optionPanel1;
	private JPanel panelArea;
	private JPanel panelMtbs;
	private JPanel panelPerformanceKpisArea;
	private JPanel panelSubtitle01;
	private JPanel panelSubtitle02;
	private JPanel panelSubtitle03;
	private JPanel panelTitle;
	private JTextField txtFieldArea;
	private JTextField txtFieldNombreReporte;
	private JTextField txtFieldSubtitulo1;
	private JTextField txtFieldSubtitulo2;
	private JTextField txtFieldSubtitulo3;

}
