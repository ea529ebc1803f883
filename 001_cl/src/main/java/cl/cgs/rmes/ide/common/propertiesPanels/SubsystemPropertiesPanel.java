/*
 * Builds a Swing panel that shows and edits the properties of one Subsystem node. The constructor
 * derives type flags from the node's MesNodeType, builds every component, replaces placeholder
 * captions with Keys texts, and then loads values and attaches listeners; that order is required
 * because each later step dereferences components the first one creates. Text edits go through
 * verifier objects that receive ss. The two checkboxes write straight to ss and notify the
 * workspace through wsf.fireAction. The configuration button opens a dialog chosen by node type
 * and copies its results back into ss only when the dialog reports OK.
 */
package cl.cgs.rmes.ide.common.propertiesPanels;

import cl.cgs.rmes.common.FractionMachine;
import cl.cgs.rmes.common.MultipleMachine;
import cl.cgs.rmes.common.SimpleMachineHelperFactory;
import cl.cgs.rmes.common.SimpleMachineUtils;
import cl.cgs.rmes.common.StockpileMachine;
import cl.cgs.rmes.common.Subsystem;
import cl.cgs.rmes.historicCore.interfacesRf.MesNodeType;
import cl.cgs.rmes.ide.common.alias.AliasDialog;
import cl.cgs.rmes.ide.common.dialog.FractionConfiguratorDialogRf;
import cl.cgs.rmes.ide.common.dialog.FractionConfiguratorUtils;
import cl.cgs.rmes.ide.common.dialog.FractionInput;
import cl.cgs.rmes.ide.common.dialog.StockpileConfiguratorDialog;
import cl.cgs.rmes.ide.common.pattern.ComunicablePanel;
import cl.cgs.rmes.ide.common.verifier.DoubleMultipleMachVerifier;
import cl.cgs.rmes.ide.common.verifier.MinToWorkVerifier;
import cl.cgs.rmes.ide.common.verifier.NameVerifier;
import cl.cgs.rmes.ide.common.verifier.NickVerifier;
import cl.cgs.rmes.ide.main.WorkspaceFormInterface;
import cl.cgs.rmes.imported.Tuple;
import cl.cgs.rmes.resources.Utilities;
import cl.cgs.rmes.utilities.Keys;
import cl.cgs.rmes.utilities.RmesNumberFormat;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class SubsystemPropertiesPanel extends ComunicablePanel {

	/**
	 * Owner window passed to the alias, fraction and stockpile dialogs this panel opens.
	 */
	private Window parent;
	private WorkspaceFormInterface wsf;
	/**
	 * Node being edited; shared by every verifier, listener and dialog here, and mutated in place
	 * by them rather than through a copy.
	 */
	private Subsystem ss;
	/**
	 * Type flags fixed in the constructor by exact comparison with distinct enum constants, so at
	 * most one of the five is true; a linear node leaves all five false.
	 */
	private boolean isRed;
	private boolean isFrac;
	private boolean isStock;
	private final boolean isStand;
	private final boolean isParallel;

	/**
	 * Needs a non-null ss, since its node type is read at once; a type that getTitle does not
	 * recognise makes construction throw.
	 */
	public SubsystemPropertiesPanel(Window parent, WorkspaceFormInterface wsf,
			Subsystem ss) {
		this.parent = parent;
		this.wsf = wsf;
		this.ss = ss;

		// These flags test exact equality with single constants, whereas getTitle classifies the
		// same type through its predicate methods such as isFraction().
		isFrac = ss.getMesNodeType() == MesNodeType.FRACTION;
		isRed = ss.getMesNodeType() == MesNodeType.REDUNDANT;
		isStock = ss.getMesNodeType() == MesNodeType.STOCKPILE;
		isStand = ss.getMesNodeType() == MesNodeType.STANDBY;
		isParallel = ss.getMesNodeType() == MesNodeType.PARALLEL;

		// Must run first: initI18NResources and initValues both dereference the component fields
		// created here and would throw NullPointerException on a null field otherwise.
		initComponents();
		initI18NResources();

		initValues();
	}

	/**
	 * Overwrites the angle-bracket placeholder captions set in initComponents; the MinToWork
	 * caption is a literal string rather than a Keys entry.
	 */
	private void initI18NResources() {
		labelName.setText(Keys.Nombre);
		labelNick.setText(Keys.Codigo_Equipo);
		labelAlias.setText(Keys.Alias);
		labelImpactName.setText(Keys.Impacto);
		labelMinToWork.setText("MinToWork");
		labelConfiguration.setText(Keys.Configurar);
		buttonConfiguration.setText(Keys.Configurar);
		buttonAliasEdit.setText(Keys.Editar);
		labelCapex.setText(Keys.Capex);
		labelOpexFixed.setText(Keys.Opex_Fijo);
		labelOpexVariable.setText(Keys.Opex_Variable);
		labelCapacidadProductiva.setText(Keys.Capacidad_Productiva_Nominal);
		labelIndiceEscalamiento.setText(Keys.Indice_Escalamiento);

		// The cast holds only because initComponents gives panelMain a titled border; any other
		// border type would throw ClassCastException here.
		TitledBorder border = (TitledBorder) panelMain.getBorder();
		border.setTitle(getTitle());

		labelSimpleMachine.setText(Keys.get("Maquina_Simple"));
		// The checkbox texts are emptied because the label beside each box already carries its
		// caption.
		checkSimpleMachine.setText("");

		labelMakeUp.setText(Keys.get("Nodo_Make_Up"));
		checkMakeUp.setText("");

	}

	/**
	 * Tests the node type's predicates in a fixed order and returns the caption of the first one
	 * that is true. An unmatched type throws a RuntimeException that escapes the constructor, so
	 * no panel is built for that node.
	 */
	private String getTitle() {
		String title = "";
		MesNodeType type = ss.getMesNodeType();
		if (type.isLinear())
			title = Keys.Propiedades_Linea;
		else if (type.isParallel())
			title = Keys.Propiedades_Paralelo;
		else if (type.isStandby())
			title = Keys.Propiedades_Standby;
		else if (type.isRedundantClass())
			title = Keys.Propiedades_Redundancia;
		else if (type.isFraction())
			title = Keys.Propiedades_Fraccionamiento;
		else if (type.isStockpile())
			title = Keys.Propiedades_Stockpile;
		else
			throw new RuntimeException("Tipo de sistema no reconocido: " + type);
		return title;
	}

	/**
	 * Copies the node's current values into the fields, decides which rows and buttons are shown
	 * or enabled, and then wires up the verifiers and checkbox handlers.
	 */
	private void initValues() {
		textName.setText(ss.getName());
		textNick.setText(ss.getNickname());

		// Only a MultipleMachine fills the five cost fields; any other node keeps the "0" text set
		// in initComponents, although the verifiers below are still attached to those fields.
		if (ss instanceof MultipleMachine) {
			MultipleMachine mm = (MultipleMachine) ss;
			textCapex.setText(RmesNumberFormat.format(2, mm.getUserCapex()));
			textOpexFixed.setText(RmesNumberFormat.format(2, mm.getUserOpexFixed()));
			textOpexVariable.setText(RmesNumberFormat.format(2, mm.getUserOpexVariable()));
			textIndiceEscalamiento.setText(RmesNumberFormat.format(2, mm.getUserIndiceEscalamiento()));
			textCapacidadProductiva.setText(RmesNumberFormat.format(2, mm.getUserCapacidadProductiva()));
		}

		// The stored impact is scaled by 100 before formatting, so 0.25 becomes 25, shown next to
		// the "%" label.
		labelImpactValue.setText(RmesNumberFormat.format(2, ss.getImpact() * 100));
		// The MinToWork row is shown only for fraction and redundant nodes, the same two types
		// that get a MinToWorkVerifier further down.
		if (isFrac || isRed)
			textMinToWork.setText(RmesNumberFormat.format(0, ss.getMinToWork()));
		else
			panelMinToWork.setVisible(false);

		// The configuration row is visible for five of the types and hidden for every other type,
		// linear included. A few lines below, the button is disabled for parallel, standby and
		// redundant, so only fraction and stockpile nodes can open a dialog.
		panelConfiguration.setVisible(isFrac || isStock || isParallel || isStand || isRed);

		// Each text field registers one verifier object three times: as focus listener, key
		// listener and InputVerifier.
		NameVerifier tvName = new NameVerifier(wsf, this, ss, textName);
		textName.addFocusListener(tvName);
		textName.addKeyListener(tvName);
		textName.setInputVerifier(tvName);

		// The nick verifier also receives labelWarning, the red label in the alias row.
		NickVerifier tvNick = new NickVerifier(wsf, ss, textNick, labelWarning);
		textNick.addFocusListener(tvNick);
		textNick.addKeyListener(tvNick);
		textNick.setInputVerifier(tvNick);

		// Each cost field gets its own DoubleMultipleMachVerifier with a distinct integer from 4
		// to 8. If fields are added or reordered, keep every number paired with its own field.
		DoubleMultipleMachVerifier tvMMCapex = new DoubleMultipleMachVerifier(ss, textCapex, 4);
		textCapex.addFocusListener(tvMMCapex);
		textCapex.addKeyListener(tvMMCapex);
		textCapex.setInputVerifier(tvMMCapex);

		DoubleMultipleMachVerifier tvMMOpexFixed = new DoubleMultipleMachVerifier(ss, textOpexFixed, 5);
		textOpexFixed.addFocusListener(tvMMOpexFixed);
		textOpexFixed.addKeyListener(tvMMOpexFixed);
		textOpexFixed.setInputVerifier(tvMMOpexFixed);

		DoubleMultipleMachVerifier tvMMOpexVariable = new DoubleMultipleMachVerifier(ss, textOpexVariable, 6);
		textOpexVariable.addFocusListener(tvMMOpexVariable);
		textOpexVariable.addKeyListener(tvMMOpexVariable);
		textOpexVariable.setInputVerifier(tvMMOpexVariable);

		DoubleMultipleMachVerifier tvMMIndiceEscalamiento = new DoubleMultipleMachVerifier(ss, textIndiceEscalamiento, 7);
		textIndiceEscalamiento.addFocusListener(tvMMIndiceEscalamiento);
		textIndiceEscalamiento.addKeyListener(tvMMIndiceEscalamiento);
		textIndiceEscalamiento.setInputVerifier(tvMMIndiceEscalamiento);

		DoubleMultipleMachVerifier tvMMCapacidadProductiva = new DoubleMultipleMachVerifier(ss, textCapacidadProductiva, 8);
		textCapacidadProductiva.addFocusListener(tvMMCapacidadProductiva);
		textCapacidadProductiva.addKeyListener(tvMMCapacidadProductiva);
		textCapacidadProductiva.setInputVerifier(tvMMCapacidadProductiva);

		if (isFrac || isRed) {
			MinToWorkVerifier rvMinToWork = new MinToWorkVerifier(ss, textMinToWork);
			textMinToWork.addFocusListener(rvMinToWork);
			textMinToWork.addKeyListener(rvMinToWork);
			textMinToWork.setInputVerifier(rvMinToWork);
		}

		// Clears the "<Warning>" placeholder so the panel opens with no warning text.
		labelWarning.setText("");

		// Parallel, standby and redundant nodes have no configuration dialog
		if (isParallel || isStand || isRed)
			buttonConfiguration.setEnabled(false);

		// The initial state is set before the listener is added, and setSelected fires no
		// ActionEvent, so loading the value does not write back to ss or call fireAction.
		checkSimpleMachine.setSelected(ss.isSimpleMachine());
		// The overlap check runs on every click, unchecking included. On success the flag mirrors
		// the box and listeners are told through "simpleMachineChanged".
		checkSimpleMachine.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				List<Tuple> tuples = SimpleMachineUtils.getAllTuples(ss);
				if (SimpleMachineHelperFactory.get().check(tuples)) {
					ss.setSimpleMachine(checkSimpleMachine.isSelected());
					wsf.fireAction("simpleMachineChanged", ss, checkSimpleMachine.isSelected());
				} else {
					// On failure the flag is forced false and the box is unchecked and disabled
					// for the rest of this panel's life. No fireAction is sent in this branch, and
					// the warning dialog has a null parent.
					ss.setSimpleMachine(false);
					checkSimpleMachine.setSelected(false);
					checkSimpleMachine.setEnabled(false);	
					Utilities.showWarn(null, Keys.get("El_subsistema_no_puede_ser_Maquina_Simple_por_presencia_de_traslape_en_niveles_inferiores"));
				}				
			}
		});

		checkMakeUp.setSelected(ss.isMakeUp());
		// Make-up has no validity check: every click writes the box state to ss and fires
		// "makeUpChanged".
		checkMakeUp.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				ss.setMakeUp(checkMakeUp.isSelected());
				wsf.fireAction("makeUpChanged", ss, checkMakeUp.isSelected());
			}
		});
	}

	/**
	 * Does nothing; checkbox and configuration changes reach ss inside their own handlers instead.
	 */
	@Override
	public void updateChanges() {
	}

	/**
	 * Updates only the displayed text, as a plain decimal integer, and not through
	 * RmesNumberFormat as initValues does; ss is not touched here.
	 */
	public final void updateMinToWork(int minToWork) {
		textMinToWork.setText(Integer.toString(minToWork));
	}

	/**
	 * Builds the fixed widget tree. Each property is a row panel with maximum 3000x25, minimum
	 * 25x25 and preferred 400x25, stacked vertically in panelMain, which sits inside a scroll
	 * pane. Captions set here are placeholders that initI18NResources replaces.
	 */
	private void initComponents() {

		scroll = new JScrollPane();
		panelMain = new JPanel();
		panelName = new JPanel();
		jLabel1 = new JLabel();
		labelName = new JLabel();
		jLabel3 = new JLabel();
		textName = new JTextField();
		panelNickname = new JPanel();
		jLabel2 = new JLabel();
		labelNick = new JLabel();
		jLabel4 = new JLabel();
		textNick = new JTextField();
		panelAlias = new JPanel();
		labelAlias = new JLabel();
		buttonAliasEdit = new JButton();
		labelWarning = new JLabel();
		panelImpact = new JPanel();
		labelImpactName = new JLabel();
		labelImpactValue = new JLabel();
		jLabel8 = new JLabel();
		panelMinToWork = new JPanel();
		labelMinToWork = new JLabel();
		textMinToWork = new JTextField();
		panelConfiguration = new JPanel();
		labelConfiguration = new JLabel();
		buttonConfiguration = new JButton();
		panelCapex = new JPanel();
		labelCapex = new JLabel();
		textCapex = new JTextField();
		panelOpexFixed = new JPanel();
		labelOpexFixed = new JLabel();
		textOpexFixed = new JTextField();
		panelOpexVariable = new JPanel();
		labelOpexVariable = new JLabel();
		textOpexVariable = new JTextField();
		panelIndiceEscalamiento = new JPanel();
		labelIndiceEscalamiento = new JLabel();
		textIndiceEscalamiento = new JTextField();
		panelCapacidadProductiva = new JPanel();
		labelCapacidadProductiva = new JLabel();
		textCapacidadProductiva = new JTextField();
		panelSimpleMachine = new javax.swing.JPanel();
		labelSimpleMachine = new javax.swing.JLabel();
		checkSimpleMachine = new javax.swing.JCheckBox();
		panelMakeup = new javax.swing.JPanel();
		labelMakeUp = new javax.swing.JLabel();
		checkMakeUp = new javax.swing.JCheckBox();

		// Axis 1 is BoxLayout.Y_AXIS, so the scroll pane fills this panel from top to bottom.
		setLayout(new BoxLayout(this, 1));

		panelMain.setBorder(BorderFactory
				.createTitledBorder("<Propiedades>"));
		// Axis 3 is BoxLayout.PAGE_AXIS, which stacks the row panels vertically.
		panelMain.setLayout(new BoxLayout(panelMain, 3));

		panelName.setMaximumSize(new Dimension(3000, 25));
		panelName.setMinimumSize(new Dimension(25, 25));
		panelName.setPreferredSize(new Dimension(400, 25));
		// Axis 2 is BoxLayout.LINE_AXIS; the name and nick rows use it so their text fields can
		// stretch across the width.
		panelName.setLayout(new BoxLayout(panelName, 2));

		// Zero-height label used only as a 6-pixel horizontal spacer before the caption; jLabel3
		// is the matching 4-pixel gap after it.
		jLabel1.setMaximumSize(new Dimension(6, 0));
		jLabel1.setMinimumSize(new Dimension(6, 0));
		jLabel1.setPreferredSize(new Dimension(6, 0));
		panelName.add(jLabel1);

		labelName.setText("<Nombre>");
		labelName.setMaximumSize(new Dimension(160, 20));
		labelName.setMinimumSize(new Dimension(160, 20));
		labelName.setPreferredSize(new Dimension(160, 20));
		panelName.add(labelName);

		jLabel3.setMaximumSize(new Dimension(4, 0));
		jLabel3.setMinimumSize(new Dimension(4, 0));
		jLabel3.setPreferredSize(new Dimension(4, 0));
		panelName.add(jLabel3);

		textName.setColumns(35);
		// An unbounded maximum width with a fixed 18-pixel height lets the field grow sideways
		// only, down to at least 220 pixels.
		textName.setMaximumSize(new Dimension(Integer.MAX_VALUE, 18));
		textName.setMinimumSize(new Dimension(220, 18));
		panelName.add(textName);

		panelMain.add(panelName);

		panelNickname.setMaximumSize(new Dimension(3000, 25));
		panelNickname.setMinimumSize(new Dimension(25, 25));
		panelNickname.setPreferredSize(new Dimension(400, 25));
		panelNickname.setLayout(new BoxLayout(panelNickname, 2));

		jLabel2.setMaximumSize(new Dimension(6, 0));
		jLabel2.setMinimumSize(new Dimension(6, 0));
		jLabel2.setPreferredSize(new Dimension(6, 0));
		panelNickname.add(jLabel2);

		labelNick.setText("<Codigo_Equipo>");
		labelNick.setMaximumSize(new Dimension(160, 20));
		labelNick.setMinimumSize(new Dimension(160, 20));
		labelNick.setPreferredSize(new Dimension(160, 20));
		panelNickname.add(labelNick);

		jLabel4.setMaximumSize(new Dimension(4, 0));
		jLabel4.setMinimumSize(new Dimension(4, 0));
		jLabel4.setPreferredSize(new Dimension(4, 0));
		panelNickname.add(jLabel4);

		textNick.setColumns(35);
		textNick.setMaximumSize(new Dimension(Integer.MAX_VALUE, 18));
		textNick.setMinimumSize(new Dimension(220, 18));
		panelNickname.add(textNick);

		panelMain.add(panelNickname);

		// From the alias row on, rows use a left-aligned FlowLayout, so their components keep
		// preferred sizes instead of stretching.
		panelAlias.setMaximumSize(new Dimension(3000, 25));
		panelAlias.setMinimumSize(new Dimension(25, 25));
		panelAlias.setPreferredSize(new Dimension(400, 25));
		panelAlias.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelAlias.setText("<Alias>");
		labelAlias.setMaximumSize(new Dimension(160, 20));
		labelAlias.setMinimumSize(new Dimension(160, 20));
		labelAlias.setPreferredSize(new Dimension(160, 20));
		panelAlias.add(labelAlias);

		buttonAliasEdit.setText("<Editar>");
		buttonAliasEdit.setMaximumSize(new Dimension(77, 21));
		buttonAliasEdit.setMinimumSize(new Dimension(77, 21));
		buttonAliasEdit.setPreferredSize(new Dimension(77, 21));
		buttonAliasEdit.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonAliasEditActionPerformed(evt);
			}
		});
		panelAlias.add(buttonAliasEdit);

		// Red warning text shares the alias row; initValues clears its placeholder and passes the
		// label to NickVerifier.
		labelWarning
				.setForeground(Color.red);
		labelWarning.setText("<Warning>");
		labelWarning.setToolTipText("");
		panelAlias.add(labelWarning);

		panelMain.add(panelAlias);

		panelImpact.setMaximumSize(new Dimension(3000, 25));
		panelImpact.setMinimumSize(new Dimension(25, 25));
		panelImpact.setPreferredSize(new Dimension(400, 25));
		panelImpact.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelImpactName.setText("<Impacto>");
		labelImpactName.setMaximumSize(new Dimension(160, 20));
		labelImpactName.setMinimumSize(new Dimension(160, 20));
		labelImpactName.setPreferredSize(new Dimension(160, 20));
		panelImpact.add(labelImpactName);

		labelImpactValue.setText("<Impacto>");
		labelImpactValue.setToolTipText("");
		// Null sizes make the impact label size itself from its text.
		labelImpactValue.setMaximumSize(null);
		labelImpactValue.setMinimumSize(null);
		labelImpactValue.setPreferredSize(null);
		panelImpact.add(labelImpactValue);

		jLabel8.setText("%");
		panelImpact.add(jLabel8);

		panelMain.add(panelImpact);

		panelMinToWork.setMaximumSize(new Dimension(3000, 25));
		panelMinToWork.setMinimumSize(new Dimension(25, 25));
		panelMinToWork.setPreferredSize(new Dimension(400, 25));
		panelMinToWork.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelMinToWork.setText("<MinToWork>");
		labelMinToWork.setMaximumSize(new Dimension(160, 20));
		labelMinToWork.setMinimumSize(new Dimension(160, 20));
		labelMinToWork.setPreferredSize(new Dimension(160, 20));
		panelMinToWork.add(labelMinToWork);

		textMinToWork.setColumns(10);
		// Alignment 4 is SwingConstants.RIGHT, right-aligning the number.
		textMinToWork.setHorizontalAlignment(4);
		// Default text that stays in place when initValues does not overwrite it, for example the
		// MinToWork field on a row that is hidden.
		textMinToWork.setText("0");
		textMinToWork.setMinimumSize(new Dimension(69, 19));
		panelMinToWork.add(textMinToWork);

		panelMain.add(panelMinToWork);

		panelConfiguration.setMaximumSize(new Dimension(3000, 25));
		panelConfiguration.setMinimumSize(new Dimension(25, 25));
		panelConfiguration.setPreferredSize(new Dimension(400, 25));
		panelConfiguration.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelConfiguration.setText("<Configurar>");
		labelConfiguration.setMaximumSize(new Dimension(160, 20));
		labelConfiguration.setMinimumSize(new Dimension(160, 20));
		labelConfiguration.setPreferredSize(new Dimension(160, 20));
		panelConfiguration.add(labelConfiguration);

		buttonConfiguration.setText("<Configurar>");
		// Only a preferred size is set on this button; the FlowLayout row honours it.
		buttonConfiguration.setPreferredSize(new Dimension(99, 21));
		buttonConfiguration.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				buttonConfigurationActionPerformed(evt);
			}
		});
		panelConfiguration.add(buttonConfiguration);

		panelMain.add(panelConfiguration);

		panelCapex.setMaximumSize(new Dimension(3000, 25));
		panelCapex.setMinimumSize(new Dimension(25, 25));
		panelCapex.setPreferredSize(new Dimension(400, 25));
		panelCapex.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelCapex.setText("<Capex>");
		labelCapex.setMaximumSize(new Dimension(160, 20));
		labelCapex.setMinimumSize(new Dimension(160, 20));
		labelCapex.setPreferredSize(new Dimension(160, 20));
		panelCapex.add(labelCapex);

		textCapex.setColumns(10);
		textCapex.setHorizontalAlignment(4);
		textCapex.setText("0");
		textCapex.setMinimumSize(new Dimension(69, 19));
		panelCapex.add(textCapex);

		panelMain.add(panelCapex);

		panelOpexFixed.setMaximumSize(new Dimension(3000, 25));
		panelOpexFixed.setMinimumSize(new Dimension(25, 25));
		panelOpexFixed.setPreferredSize(new Dimension(400, 25));
		panelOpexFixed.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelOpexFixed.setText("<Opex Fijo>");
		labelOpexFixed.setMaximumSize(new Dimension(160, 20));
		labelOpexFixed.setMinimumSize(new Dimension(160, 20));
		labelOpexFixed.setPreferredSize(new Dimension(160, 20));
		panelOpexFixed.add(labelOpexFixed);

		textOpexFixed.setColumns(10);
		textOpexFixed.setHorizontalAlignment(4);
		textOpexFixed.setText("0");
		textOpexFixed.setMinimumSize(new Dimension(69, 19));
		panelOpexFixed.add(textOpexFixed);

		panelMain.add(panelOpexFixed);

		panelOpexVariable.setMaximumSize(new Dimension(3000, 25));
		panelOpexVariable.setMinimumSize(new Dimension(25, 25));
		panelOpexVariable.setPreferredSize(new Dimension(400, 25));
		panelOpexVariable.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelOpexVariable.setText("<Opex Variable>");
		labelOpexVariable.setMaximumSize(new Dimension(160, 20));
		labelOpexVariable.setMinimumSize(new Dimension(160, 20));
		labelOpexVariable.setPreferredSize(new Dimension(160, 20));
		panelOpexVariable.add(labelOpexVariable);

		textOpexVariable.setColumns(10);
		textOpexVariable.setHorizontalAlignment(4);
		textOpexVariable.setText("0");
		textOpexVariable.setMinimumSize(new Dimension(69, 19));
		panelOpexVariable.add(textOpexVariable);

		panelMain.add(panelOpexVariable);

		panelIndiceEscalamiento.setMaximumSize(new Dimension(3000, 25));
		panelIndiceEscalamiento.setMinimumSize(new Dimension(25, 25));
		panelIndiceEscalamiento.setPreferredSize(new Dimension(400, 25));
		panelIndiceEscalamiento.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelIndiceEscalamiento.setText("<Indice Escalamiento>");
		labelIndiceEscalamiento.setMaximumSize(new Dimension(160, 20));
		labelIndiceEscalamiento.setMinimumSize(new Dimension(160, 20));
		labelIndiceEscalamiento.setPreferredSize(new Dimension(160, 20));
		panelIndiceEscalamiento.add(labelIndiceEscalamiento);

		textIndiceEscalamiento.setColumns(10);
		textIndiceEscalamiento.setHorizontalAlignment(4);
		textIndiceEscalamiento.setText("0");
		textIndiceEscalamiento.setMinimumSize(new Dimension(69, 19));
		panelIndiceEscalamiento.add(textIndiceEscalamiento);

		panelMain.add(panelIndiceEscalamiento);

		panelCapacidadProductiva.setMaximumSize(new Dimension(3000, 25));
		panelCapacidadProductiva.setMinimumSize(new Dimension(25, 25));
		panelCapacidadProductiva.setPreferredSize(new Dimension(400, 25));
		panelCapacidadProductiva.setLayout(new FlowLayout(FlowLayout.LEFT));

		labelCapacidadProductiva.setText("<Capacidad Productiva>");
		labelCapacidadProductiva.setMaximumSize(new Dimension(160, 20));
		labelCapacidadProductiva.setMinimumSize(new Dimension(160, 20));
		labelCapacidadProductiva.setPreferredSize(new Dimension(160, 20));
		panelCapacidadProductiva.add(labelCapacidadProductiva);

		textCapacidadProductiva.setColumns(10);
		textCapacidadProductiva.setHorizontalAlignment(4);
		textCapacidadProductiva.setText("0");
		textCapacidadProductiva.setMinimumSize(new Dimension(69, 19));
		panelCapacidadProductiva.add(textCapacidadProductiva);

		panelMain.add(panelCapacidadProductiva);

		// Fully qualified names here refer to the same AWT and Swing types that are imported
		// above.
		panelSimpleMachine.setMaximumSize(new java.awt.Dimension(3000, 25));
		panelSimpleMachine.setMinimumSize(new java.awt.Dimension(25, 25));
		panelSimpleMachine.setPreferredSize(new java.awt.Dimension(400, 25));
		panelSimpleMachine.setLayout(new java.awt.FlowLayout(
				java.awt.FlowLayout.LEFT));

		labelSimpleMachine.setText("<Maquina Simple>");
		labelSimpleMachine.setMaximumSize(new java.awt.Dimension(160, 20));
		labelSimpleMachine.setMinimumSize(new java.awt.Dimension(160, 20));
		labelSimpleMachine.setPreferredSize(new java.awt.Dimension(160, 20));
		panelSimpleMachine.add(labelSimpleMachine);
		panelSimpleMachine.add(checkSimpleMachine);

		panelMain.add(panelSimpleMachine);

		panelMakeup.setMaximumSize(new java.awt.Dimension(3000, 25));
		panelMakeup.setMinimumSize(new java.awt.Dimension(25, 25));
		panelMakeup.setPreferredSize(new java.awt.Dimension(400, 25));
		panelMakeup.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

		labelMakeUp.setText("<Make Up>");
		labelMakeUp.setMaximumSize(new java.awt.Dimension(160, 20));
		labelMakeUp.setMinimumSize(new java.awt.Dimension(160, 20));
		labelMakeUp.setPreferredSize(new java.awt.Dimension(160, 20));
		panelMakeup.add(labelMakeUp);
		panelMakeup.add(checkMakeUp);

		panelMain.add(panelMakeup);

		// The scroll pane wraps panelMain, so rows beyond the visible height can be scrolled to.
		scroll.setViewportView(panelMain);

		add(scroll);
	}

	/**
	 * Opens the alias editor owned by parent for ss; nothing is read back from the dialog here.
	 */
	private void buttonAliasEditActionPerformed(ActionEvent evt) {
		AliasDialog dialog = new AliasDialog(parent, ss);
		dialog.showMe();
	}

	/**
	 * Fraction nodes: the dialog edits a FractionInput built from fm, and the machine is changed
	 * only after OK, through FractionConfiguratorUtils.configure. The cast assumes a FRACTION node
	 * is a FractionMachine, and likewise a STOCKPILE node a StockpileMachine.
	 */
	private void buttonConfigurationActionPerformed(ActionEvent evt) {
		if (isFrac) {
			FractionMachine fm = (FractionMachine) ss;
			FractionInput input = new FractionInput(fm);
			FractionConfiguratorDialogRf dialog = new FractionConfiguratorDialogRf(parent, input);
			dialog.showMe();
			if (dialog.isOk()) {
				FractionConfiguratorUtils.configure(fm, input);
				// Fraction-model inputs show 0; otherwise the input's own value is shown, so a
				// MinToWork of 2 displays "2".
				int minToWork = input.isFractionModel() ? 0 : input.getMinToWork();
				updateMinToWork(minToWork);
			}			
		}else if (isStock) {
			// Stockpile results are copied field by field into sp only when the dialog reports OK;
			// Cancel leaves sp unchanged.
			StockpileMachine sp= (StockpileMachine) ss;
			StockpileConfiguratorDialog dialog= new StockpileConfiguratorDialog(parent,sp);
			dialog.showMe();
			if(dialog.isOk()){
				sp.setUp(dialog.getUp());
				sp.setQ0(dialog.getQ0());
				sp.setQMax(dialog.getQMax());
				sp.setInStream(dialog.getInStream());
				sp.setOutStream(dialog.getOutStream());
			}
			
		}else if (isParallel) {
			
		}else if(isStand){
			
		}else if(isRed){
			
		}
	}

	/**
	 * Component fields assigned in initComponents; jLabel1 to jLabel4 are spacers and jLabel8
	 * holds the "%" sign after the impact value.
	 */
	private JButton buttonAliasEdit;
	private JButton buttonConfiguration;
	private JCheckBox checkMakeUp;
	private JCheckBox checkSimpleMachine;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel3;
	private JLabel jLabel4;
	private JLabel jLabel8;
	private JLabel labelAlias;
	private JLabel labelCapacidadProductiva;
	private JLabel labelCapex;
	private JLabel labelConfiguration;
	private JLabel labelImpactName;
	private JLabel labelImpactValue;
	private JLabel labelIndiceEscalamiento;
	private JLabel labelMakeUp;
	private JLabel labelMinToWork;
	private JLabel labelName;
	private JLabel labelNick;
	private JLabel labelOpexFixed;
	private JLabel labelOpexVariable;
	private JLabel labelSimpleMachine;
	private JLabel labelWarning;
	private JPanel panelAlias;
	private JPanel panelCapacidadProductiva;
	private JPanel panelCapex;
	private JPanel panelConfiguration;
	private JPanel panelImpact;
	private JPanel panelIndiceEscalamiento;
	private JPanel panelMain;
	private JPanel panelMakeup;
	private JPanel panelMinToWork;
	private JPanel panelName;
	private JPanel panelNickname;
	private JPanel panelOpexFixed;
	private JPanel panelOpexVariable;
	private JPanel panelSimpleMachine;
	private JScrollPane scroll;
	private JTextField textCapacidadProductiva;
	private JTextField textCapex;
	private JTextField textIndiceEscalamiento;
	private JTextField textMinToWork;
	private JTextField textName;
	private JTextField textNick;
	private JTextField textOpexFixed;
	private JTextField textOpexVariable;
}
