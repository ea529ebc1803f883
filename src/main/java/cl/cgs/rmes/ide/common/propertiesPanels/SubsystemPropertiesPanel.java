/*
 * Shows and edits the properties of one Subsystem in a Swing panel: name, nickname, alias, impact,
 * MinToWork, per-type configuration, five cost figures and a simple-machine flag. The constructor
 * reads the subsystem's MesNodeType once into boolean flags. It then builds the widgets, replaces
 * their placeholder texts with localized ones, and finally fills the fields from the subsystem and
 * attaches listeners. Those flags decide which rows are visible, whether the configuration button
 * is enabled, and which dialog that button opens. Text edits go to verifier objects that receive
 * the subsystem and their field. The checkbox and dialog handlers call setters on the subsystem
 * directly, and report simple-machine changes to the workspace through fireAction.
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
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

/**
 * Holds the window used as owner for AliasDialog and the configurator dialogs in parent. Overrides
 * updateChanges with an empty body, so all editing happens in the listeners and handlers set up in
 * initValues and initComponents.
 */
public class SubsystemPropertiesPanel extends ComunicablePanel {

    //<editor-fold defaultstate="collapsed" desc="DECLARACIONES">
    private Window parent;                          // Componente padre (ventana de la aplicacion)
    /**
     * Shared with NameVerifier and NickVerifier, and notified with a simpleMachineChanged event
     * when the checkbox is accepted.
     */
    private WorkspaceFormInterface wsf;             // ventana de trabajo (padre de los componentes)
    /**
     * Its MesNodeType is read only in the constructor, so the flags below keep that first reading
     * for the whole life of the panel.
     */
    private Subsystem ss;                           // Objeto desde donde se obtienen valores y que son editados desde form
    private boolean isRed;                          // Indica si subistema es Redundancia (2oo2, 2oo3...)
    /**
     * Select the branch in buttonConfigurationActionPerformed, and with it the cast of ss to
     * FractionMachine or StockpileMachine; a flag that disagreed with the concrete class would
     * throw ClassCastException there.
     */
    private boolean isFrac, isStock;                // Indica si subistema es Fraccionamiento o Stockpile
    /**
     * Like isRed, these keep the configuration row visible but get its button disabled in
     * initValues.
     */
    private final boolean isStand, isParallel;       // Indica si subistema es Standby o Paralelo
    //</editor-fold>

    /**
     * Creates new SubsystemPropertiesPanel
     */
    public SubsystemPropertiesPanel(Window parent, WorkspaceFormInterface wsf, Subsystem ss) {
        this.parent = parent;
        this.wsf = wsf;
        this.ss = ss;
        // Each flag compares the same type against a different constant, so at most one of the
        // five is true. A type equal to none of them leaves all false, which hides both the
        // MinToWork row and the configuration row.
        isFrac = ss.getMesNodeType() == MesNodeType.FRACTION;
        isRed = ss.getMesNodeType() == MesNodeType.REDUNDANT;
        isStock = ss.getMesNodeType() == MesNodeType.STOCKPILE;
        isStand = ss.getMesNodeType() == MesNodeType.STANDBY;
        isParallel = ss.getMesNodeType() == MesNodeType.PARALLEL;

        // Order matters: initComponents must run first because initI18NResources casts panelMain's
        // border and initValues writes to, hides and wires the widgets it creates; calling either
        // one earlier would throw NullPointerException.
        initComponents();
        initI18NResources();
        initValues();
    }

    /**
     * inicializa los recursos internacionalizados
     */
    private void initI18NResources() {
        // Replaces the angle-bracket placeholder texts from initComponents with strings taken from
        // Keys.
        labelName.setText(Keys.Nombre);
        labelNick.setText(Keys.Codigo_Equipo);
        labelAlias.setText(Keys.Alias);
        labelImpactName.setText(Keys.Impacto);

        // Unlike its neighbours, this caption is a fixed literal rather than a Keys entry.
        this.labelMinToWork.setText("MinToWork");

        labelConfiguration.setText(Keys.Configurar);
        buttonConfiguration.setText(Keys.Configurar);
        buttonAliasEdit.setText(Keys.Editar);

        labelCapex.setText(Keys.Capex);
        labelOpexFixed.setText(Keys.Opex_Fijo);
        labelOpexVariable.setText(Keys.Opex_Variable);
        labelCapacidadProductiva.setText(Keys.Capacidad_Productiva_Nominal);
        labelIndiceEscalamiento.setText(Keys.Indice_Escalamiento);

        // The cast depends on initComponents having installed a titled border on panelMain; any
        // other border type would throw ClassCastException here.
        TitledBorder border = (TitledBorder) panelMain.getBorder();
        // getTitle throws RuntimeException for an unrecognised type, and that exception escapes
        // the constructor, so no panel is built.
        border.setTitle(getTitle());

        this.labelSimpleMachine.setText(Keys.get("Maquina_Simple"));
        // The checkbox carries no text because labelSimpleMachine, placed just before it in the
        // row, shows the caption.
        this.checkSimpleMachine.setText("");
    }
    
    /**
     * Tests the type predicates in a fixed order and takes the first that answers true, so a type
     * accepted by two predicates gets the earlier title. A type accepted by none throws instead of
     * returning a default title.
     */
    private String getTitle(){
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
     * Inicializa los valores de los campos a partir del subsistema y
     * asocia los verificadores de cada campo.
     */
    private void initValues() {
        // setText fires no key or focus events, so loading the values here does not run the
        // verifier listeners attached further down.
        textName.setText(ss.getName());
        textNick.setText(ss.getNickname());

        // Only a MultipleMachine supplies the cost figures. For any other subsystem the five cost
        // fields keep the "0" placed by initComponents, although their verifiers are still
        // attached below.
        if (ss instanceof MultipleMachine) {
            MultipleMachine mm = (MultipleMachine)ss;
            textCapex.setText(RmesNumberFormat.format(2, mm.getUserCapex()));
            textOpexFixed.setText(RmesNumberFormat.format(2, mm.getUserOpexFixed()));
            textOpexVariable.setText(RmesNumberFormat.format(2, mm.getUserOpexVariable()));
            textIndiceEscalamiento.setText(RmesNumberFormat.format(2, mm.getUserIndiceEscalamiento()));
            textCapacidadProductiva.setText(RmesNumberFormat.format(2, mm.getUserCapacidadProductiva()));
        }

        // Impact is multiplied by 100 to sit beside the "%" label; a stored 0.125 becomes 12.5
        // before formatting with the precision argument 2.
        labelImpactValue.setText(RmesNumberFormat.format(2, ss.getImpact() * 100));

        // MinToWork belongs only to fraction and redundant subsystems. For every other type the
        // whole row is hidden rather than disabled, and no verifier is attached to its field.
        if (isFrac || isRed) {
            textMinToWork.setText(RmesNumberFormat.format(0, ss.getMinToWork()));
        } else {
            panelMinToWork.setVisible(false);
        }

        // Visible whenever one of the five type flags is set. For parallel, standby and redundant
        // types the row shows but its button is disabled further down.
        panelConfiguration.setVisible(isFrac || isStock || isParallel || isStand || isRed);

        // comportamiento del textName (String)
        NameVerifier tvName = new NameVerifier(wsf, this, ss, textName);
        // The same verifier is registered as focus listener, key listener and InputVerifier, so it
        // sees typing, focus loss and Swing's check before focus leaves the field. NameVerifier is
        // the only one that also receives this panel.
        textName.addFocusListener(tvName);
        textName.addKeyListener(tvName);
        textName.setInputVerifier(tvName);

        // Receives labelWarning, the red label in the alias row, together with the workspace and
        // the nickname field.
        NickVerifier tvNick = new NickVerifier(wsf, ss, textNick, labelWarning);
        textNick.addFocusListener(tvNick);
        textNick.addKeyListener(tvNick);
        textNick.setInputVerifier(tvNick);

        // Capex, fixed opex, variable opex, scaling index and productive capacity get verifiers
        // built with the distinct integers 4, 5, 6, 7 and 8 in that order. Keep each integer with
        // its field when moving or adding rows.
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

        // Same condition that left the row visible, so a hidden MinToWork field never gets a
        // verifier.
        if (isFrac || isRed) {

            // comportamiento del textMinToWork (int)
            MinToWorkVerifier rvMinToWork = new MinToWorkVerifier(ss, textMinToWork);
            textMinToWork.addFocusListener(rvMinToWork);
            textMinToWork.addKeyListener(rvMinToWork);
            textMinToWork.setInputVerifier(rvMinToWork);
        }

        // Clears the "<Warning>" placeholder only after NickVerifier already holds a reference to
        // this label.
        labelWarning.setText("");

        // These types show the configuration row but cannot press the button; the handler's
        // branches for them do nothing in any case.
        if (isParallel || isStand || isRed) {
            buttonConfiguration.setEnabled(false);
        }        

        // setSelected fires no ActionEvent, so only user clicks reach the listener added next.
        this.checkSimpleMachine.setSelected(ss.isSimpleMachine());
        this.checkSimpleMachine.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Gathers the subsystem's tuples and asks the shared helper whether they permit a
                // simple machine. The check runs on every click, unticking included. When it
                // passes, the checkbox state is stored in ss and sent to wsf with the subsystem.
                List<Tuple> tuples = SimpleMachineUtils.getAllTuples(ss);
                
                // si no puede ser maquina simple, lo desactivo
                if (SimpleMachineHelperFactory.get().check(tuples)){
                    ss.setSimpleMachine(checkSimpleMachine.isSelected());                    
                    wsf.fireAction("simpleMachineChanged", ss, checkSimpleMachine.isSelected());
                }
                else{
                    // Check failed: the flag is forced to false on both ss and the checkbox. The
                    // checkbox is also disabled, and nothing in this panel enables it again. The
                    // warning dialog gets a null parent, so it is not owned by this panel's
                    // window.
                    ss.setSimpleMachine(false);
                    checkSimpleMachine.setSelected(false);
                    checkSimpleMachine.setEnabled(false);
                    Utilities.showWarn(null, Keys.get("El_subsistema_no_puede_ser_Maquina_Simple_por_presencia_de_traslape_en_niveles_inferiores"));
                }
            }
        });
        
    }
    
    /**
     * Writes only the text field and does not change ss. It uses Integer.toString rather than
     * RmesNumberFormat, so its text can differ in form from the value shown by initValues.
     */
    public final void updateMinToWork(int minToWork){
        textMinToWork.setText(Integer.toString(minToWork));
    }

    /**
     * Empty: a refresh request from the caller changes nothing here, because edits take effect
     * through the listeners and dialog handlers.
     */
    @Override
    public void updateChanges() {
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Builds a vertical stack of rows inside panelMain, which sits in the scroll pane. Each
        // row is a panel at most 25 pixels high with a 160-pixel label followed by its editor.
        // Every text in angle brackets is a placeholder that initI18NResources or initValues
        // overwrites.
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
        panelCapacidadProductiva1 = new JPanel();
        labelSimpleMachine = new JLabel();
        checkSimpleMachine = new JCheckBox();

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // Placeholder title; initI18NResources casts this border to TitledBorder and replaces the
        // text with getTitle's result.
        panelMain.setBorder(BorderFactory.createTitledBorder("<Propiedades>"));
        panelMain.setLayout(new BoxLayout(panelMain, BoxLayout.PAGE_AXIS));

        panelName.setMaximumSize(new Dimension(3000, 25));
        panelName.setMinimumSize(new Dimension(25, 25));
        panelName.setPreferredSize(new Dimension(400, 25));
        panelName.setLayout(new BoxLayout(panelName, BoxLayout.LINE_AXIS));

        // jLabel1 to jLabel4 are empty spacers, 6 and 4 pixels wide, that indent and separate the
        // name and nickname rows. Those rows use BoxLayout, which adds no gaps of its own the way
        // FlowLayout does.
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
        // An unbounded maximum width lets the name field stretch to fill its row, while the
        // 220-pixel minimum keeps it usable when narrowed.
        textName.setMaximumSize(new Dimension(Integer.MAX_VALUE, 18));
        textName.setMinimumSize(new Dimension(220, 18));
        panelName.add(textName);

        panelMain.add(panelName);

        panelNickname.setMaximumSize(new Dimension(3000, 25));
        panelNickname.setMinimumSize(new Dimension(25, 25));
        panelNickname.setPreferredSize(new Dimension(400, 25));
        panelNickname.setLayout(new BoxLayout(panelNickname, BoxLayout.LINE_AXIS));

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

        // Besides the alias button, this row holds labelWarning, the red label that NickVerifier
        // receives.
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

        labelWarning.setForeground(Color.red);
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
        // Null sizes let the impact label size itself to the formatted text written in initValues.
        labelImpactValue.setMaximumSize(null);
        labelImpactValue.setMinimumSize(null);
        labelImpactValue.setPreferredSize(null);
        panelImpact.add(labelImpactValue);

        // Fixed percent sign that goes with the impact value multiplied by 100 in initValues.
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
        textMinToWork.setHorizontalAlignment(SwingConstants.RIGHT);
        // Starting text only: initValues overwrites it for fraction and redundant types and hides
        // the row for all others.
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
        textCapex.setHorizontalAlignment(SwingConstants.RIGHT);
        // Remains the shown value when ss is not a MultipleMachine, since initValues writes the
        // cost fields only for that subtype; the same holds for the next four fields.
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
        textOpexFixed.setHorizontalAlignment(SwingConstants.RIGHT);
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
        textOpexVariable.setHorizontalAlignment(SwingConstants.RIGHT);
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
        textIndiceEscalamiento.setHorizontalAlignment(SwingConstants.RIGHT);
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
        textCapacidadProductiva.setHorizontalAlignment(SwingConstants.RIGHT);
        textCapacidadProductiva.setText("0");
        textCapacidadProductiva.setMinimumSize(new Dimension(69, 19));
        panelCapacidadProductiva.add(textCapacidadProductiva);

        panelMain.add(panelCapacidadProductiva);

        // Despite its name, this row holds the simple-machine label and checkbox, not a capacity
        // field.
        panelCapacidadProductiva1.setMaximumSize(new Dimension(3000, 25));
        panelCapacidadProductiva1.setMinimumSize(new Dimension(25, 25));
        panelCapacidadProductiva1.setPreferredSize(new Dimension(400, 25));
        panelCapacidadProductiva1.setLayout(new FlowLayout(FlowLayout.LEFT));

        labelSimpleMachine.setText("<Maquina Simple>");
        labelSimpleMachine.setMaximumSize(new Dimension(160, 20));
        labelSimpleMachine.setMinimumSize(new Dimension(160, 20));
        labelSimpleMachine.setPreferredSize(new Dimension(160, 20));
        panelCapacidadProductiva1.add(labelSimpleMachine);
        panelCapacidadProductiva1.add(checkSimpleMachine);

        panelMain.add(panelCapacidadProductiva1);

        // The scroll pane is the only child added to this panel, so rows that do not fit can be
        // scrolled instead of being clipped.
        scroll.setViewportView(panelMain);

        add(scroll);
    }// </editor-fold>//GEN-END:initComponents

    private void buttonAliasEditActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonAliasEditActionPerformed
        // Opens the alias editor for ss over the parent window; no field on this panel is reread
        // afterwards.
        AliasDialog dialog = new AliasDialog(parent, ss);
        dialog.showMe();
    }//GEN-LAST:event_buttonAliasEditActionPerformed

    private void buttonConfigurationActionPerformed(ActionEvent evt) {//GEN-FIRST:event_buttonConfigurationActionPerformed
        // Dispatches on the flags set in the constructor; only fraction and stockpile subsystems
        // have a dialog to open.
        if (isFrac) {
            // CONFIGURADOR DE FRACCIONAMIENTO
            FractionMachine fm = (FractionMachine) ss;
            // FractionInput is built from fm and edited through the dialog. It is applied to fm by
            // configure only when the dialog reports OK; on cancel the panel does nothing.
            FractionInput input = new FractionInput(fm);
            FractionConfiguratorDialogRf dialog = new FractionConfiguratorDialogRf(parent, input);
            dialog.showMe();
            if (dialog.isOk()) {
                FractionConfiguratorUtils.configure(fm, input);
                                
                int minToWork;
                // A fraction model shows MinToWork as 0. Otherwise the dialog's value is shown, so
                // an input MinToWork of 2 puts "2" in the field.
                if (input.isFractionModel())
                    minToWork = 0;
                else
                    minToWork = input.getMinToWork();
                
                // Refreshes only the visible field; the subsystem itself was handed the input
                // through configure above.
                this.updateMinToWork(minToWork);
            }
        } else if (isStock) {
            // CONFIGURADOR DE STOCKPILE
            StockpileMachine sp = (StockpileMachine) ss;
            StockpileConfiguratorDialog dialog = new StockpileConfiguratorDialog(parent, sp);
            dialog.showMe();
            if (dialog.isOk()) {
                // On OK the five stockpile settings are copied from the dialog into sp one setter
                // at a time; on cancel nothing is copied.
                sp.setUp(dialog.getUp());
                sp.setQ0(dialog.getQ0());
                sp.setQMax(dialog.getQMax());
                sp.setInStream(dialog.getInStream());
                sp.setOutStream(dialog.getOutStream());
            }
        } else if (isParallel || isStand) {
            // no hay nada que configurar
        } else if (isRed) {
            // sin configurador de redundancia
        }
    }//GEN-LAST:event_buttonConfigurationActionPerformed
    //</editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton buttonAliasEdit;
    /**
     * Enabled only for fraction and stockpile subsystems; initValues disables it for parallel,
     * standby and redundant types.
     */
    private JButton buttonConfiguration;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel8;
    private JLabel labelAlias;
    private JLabel labelCapex;
    private JLabel labelCapacidadProductiva;
    private JLabel labelConfiguration;
    private JLabel labelImpactName;
    private JLabel labelImpactValue;
    private JLabel labelIndiceEscalamiento;
    private JLabel labelMinToWork;
    private JLabel labelName;
    private JLabel labelNick;
    private JLabel labelOpexFixed;
    private JLabel labelOpexVariable;
    /**
     * Shared with NickVerifier and cleared at the end of the field setup.
     */
    private JLabel labelWarning;
    private JLabel labelSimpleMachine;
    /**
     * Its listener can disable it when the simple-machine check fails, and nothing in this panel
     * enables it again.
     */
    private JCheckBox checkSimpleMachine;
    private JPanel panelAlias;
    private JPanel panelCapex;
    private JPanel panelCapacidadProductiva1;
    private JPanel panelCapacidadProductiva;
    private JPanel panelConfiguration;
    private JPanel panelImpact;
    private JPanel panelIndiceEscalamiento;
    private JPanel panelMain;
    private JPanel panelMinToWork;
    private JPanel panelName;
    private JPanel panelNickname;
    private JPanel panelOpexFixed;
    private JPanel panelOpexVariable;
    private JScrollPane scroll;
    private JTextField textCapex;
    private JTextField textCapacidadProductiva;
    private JTextField textIndiceEscalamiento;
    /**
     * Filled by initValues and rewritten by updateMinToWork after a fraction configuration is
     * accepted.
     */
    private JTextField textMinToWork;
    private JTextField textName;
    private JTextField textNick;
    private JTextField textOpexFixed;
    private JTextField textOpexVariable;
    // End of variables declaration//GEN-END:variables
}
